package model;

import app.coroutines.Continuation2;
import app.time.TimeRange;

/**
 * Interface for accessing configuration values.
 */
public interface RemoteConfig {

    /**
     * Get the configured time range.
     * @return TimeRange value
     */
    TimeRange getRange();

    /**
     * Get the boolean flag.
     * @return Boolean value
     */
    Boolean getFlag();

    /**
     * Get the ratio value.
     * @return Double value
     */
    Double getRatio();

    /**
     * Suspend function; the continuation receives its result.
     */
    Object fetch(Continuation2 continuation);
}
