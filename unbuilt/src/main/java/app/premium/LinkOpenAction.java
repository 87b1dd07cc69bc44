/*
 * Passes a fixed link string to the openUrl callback: mode 0 sends the first link, and any other
 * mode sends the second.
 */
package app.premium;

public final class LinkOpenAction implements bl.a_2 {
    public final int mode;
    public final bl.c_2 openUrl;

    public LinkOpenAction(bl.c_2 openUrl, int mode) {
        this.mode = mode;
        this.openUrl = openUrl;
    }

    @Override
    public final Object invoke() {
        // Whatever openUrl returns is discarded; each branch returns ok.a0_2.a.
        switch (this.mode) {
            case 0:
                this.openUrl.invoke("https://www.paypal.com/donate/?hosted_button_id=YOUR_HOSTED_BUTTON_ID");
                return ok.a0_2.a;
            default:
                this.openUrl.invoke("https://developer.example");
                return ok.a0_2.a;
        }
    }
}
