/*
 * Anything that can report its value as a Moment.
 */
package app.time;

public interface InstantProvider {
    Moment toInstant();
}
