/*
 * Lets a caller get a ql.i_2 flow through getFlow.
 */
package app.flow;

public interface FlowSource {
    ql.i_2 getFlow();
}
