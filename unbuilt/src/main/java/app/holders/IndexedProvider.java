/*
 * A Callable that returns one of four shared worker singletons chosen by a fixed index: 0 default,
 * 1 scheduled, 2 config, anything else request.
 */
package app.holders;

import java.util.concurrent.Callable;

public final class IndexedProvider implements Callable {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object call() {
        switch (this.index) {
            case 0:
                return DefaultValueHolder.value;
            case 1:
                return ScheduledValueHolder.value;
            case 2:
                return ConfigValueHolder.value;
            // Any index outside 0 to 2, negatives included, falls through to the request worker.
            default:
                return RequestValueHolder.value;
        }
    }
}
