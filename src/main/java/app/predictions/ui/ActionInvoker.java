/*
 * Adapts a one-argument callback into a no-argument function by binding a fixed string at
 * construction, so a caller that holds only a Function0 can later run the callback with that text.
 */
package app.predictions.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0<Unit> {
    public final Function1 callback;
    public final String text;
    public final int kind;

    public ActionInvoker(Function1 callback, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Unit invoke() {
        // Every kind forwards the text to the callback.
        switch (kind) {
            case 0:
                this.callback.invoke(this.text);
                break;
            default:
                this.callback.invoke(this.text);
                break;
        }
        // The callback's own return value is dropped, and Unit.INSTANCE is returned instead.
        return Unit.INSTANCE;
    }
}
