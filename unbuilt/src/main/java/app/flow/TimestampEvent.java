/*
 * A TimedEvent holding one long time value, fixed at construction.
 */
package app.flow;

public final class TimestampEvent implements TimedEvent {
    public final long timeMillis;

    public TimestampEvent(long time) {
        this.timeMillis = time;
    }
}
