/*
 * A TimedEvent wrapping one TimestampEvent, set once at construction.
 */
package app.flow;

public final class ValueEvent implements TimedEvent {
    public final TimestampEvent state;

    public ValueEvent(TimestampEvent state) {
        this.state = state;
    }
}
