/*
 * Runnable that calls one of three zm1 host methods with the same stored an1, tf1 and fm1
 * arguments, the method being chosen by the arity field.
 */
package app.dispatch;

import yads.an1;
import yads.fm1;
import yads.tf1;
import yads.zm1;

public final class ThreeArgTask implements Runnable {
    public final int arity;
    public final zm1 host;
    public final an1 primary;
    public final tf1 argument;
    public final fm1 second;

    public ThreeArgTask(zm1 host, an1 primary, tf1 argument, fm1 second, int arity) {
        this.arity = arity;
        this.host = host;
        this.primary = primary;
        this.argument = argument;
        this.second = second;
    }

    @Override
    public final void run() {
        // All three calls take the same three arguments; 0 selects c, 1 selects a and any other
        // value selects b.
        switch (this.arity) {
            case 0:
                this.host.c(this.primary, this.argument, this.second);
                return;
            case 1:
                this.host.a(this.primary, this.argument, this.second);
                return;
            default:
                this.host.b(this.primary, this.argument, this.second);
                return;
        }
    }
}
