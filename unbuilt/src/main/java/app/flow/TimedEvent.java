/*
 * A FlowEvent subtype that CountEvent, TimestampEvent and ValueEvent implement.
 */
package app.flow;

public interface TimedEvent extends FlowEvent {
}
