/*
 * A TimedEvent that carries one TimestampEvent, set once at construction.
 */
package app.flow;

public final class CountEvent implements TimedEvent {
    public final TimestampEvent state;

    public CountEvent(TimestampEvent state) {
        this.state = state;
    }
}
