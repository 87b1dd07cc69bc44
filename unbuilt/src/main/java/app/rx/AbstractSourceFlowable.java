/*
 * Base for operators over one upstream Flowable, held in source after a non-null check.
 */
package app.rx;

public abstract class AbstractSourceFlowable extends reactive.Flowable {
    public final reactive.Flowable source;

    public AbstractSourceFlowable(reactive.Flowable flowable) {
        wj.a_2.requireNonNull(flowable, "source is null");
        this.source = flowable;
    }
}
