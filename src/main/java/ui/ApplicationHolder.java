/*
 * Keeps the Application passed to its constructor in a public final field.
 */
package ui;

import android.app.Application;

public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
