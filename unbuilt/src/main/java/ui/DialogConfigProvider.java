/*
 * Builds a new LayoutConfig on each get call, choosing one of several fixed presets by variant and
 * sizing its caps from the current display metrics. Each preset sets size weights, pixel caps for
 * height and width, gravity, window flags, window width and height codes, and one shared Boolean
 * for background, animation and auto-dismiss. Variants 0 and 1 produce the same preset, and so do
 * 4 and every value outside 0 to 6.
 */
package ui;

import android.util.DisplayMetrics;

import app.initializers.Supplier;
import app.layout.LayoutConfig;
import app.ui.Dispatcher;

public final class DialogConfigProvider implements Supplier {
    public final DisplayMetricsProvider metricsProvider;
    /**
     * Selects the preset used in get and is fixed at construction.
     */
    public final int variant;

    public DialogConfigProvider(Dispatcher dispatcher, DisplayMetricsProvider metricsProvider, int variant) {
        this.variant = variant;
        this.metricsProvider = metricsProvider;
    }

    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                // Metrics are read fresh on every call, so the caps follow the current display; on
                // a 1080 by 2400 screen this preset caps height at 1200 and width at 972 pixels.
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.widthWeight = 0.3f;
                config.heightWeight = 0.3f;
                
                config.maxHeightPx = (int) (metrics.heightPixels * 0.5f);
                
                config.maxWidthPx = (int) (metrics.widthPixels * 0.9f);
                
                config.gravity = 48;
                config.windowFlags = 65824;
                config.windowWidth = -1;
                config.windowHeight = -2;
                
                Boolean bool = Boolean.TRUE;
                // One Boolean.TRUE turns on background, animation and auto-dismiss together;
                // presets 2 onward set all three to FALSE the same way.
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            // Field for field the same as preset 0.
            case 1: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.widthWeight = 0.3f;
                config.heightWeight = 0.3f;
                config.maxHeightPx = (int) (metrics.heightPixels * 0.5f);
                config.maxWidthPx = (int) (metrics.widthPixels * 0.9f);
                config.gravity = 48;
                config.windowFlags = 65824;
                config.windowWidth = -1;
                config.windowHeight = -2;
                
                Boolean bool = Boolean.TRUE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            case 2: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                // The height cap uses a double factor, so 2400 pixels gives 1920; the width cap is
                // the full screen width with no scaling.
                config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                config.maxWidthPx = metrics.widthPixels;
                
                config.heightWeight = 1.0f;
                config.widthWeight = 0.5f;
                
                // Presets 2 and 3 share gravity 17 and window flags 327970, while presets 0 and 1
                // use gravity 48 and flags 65824.
                config.gravity = 17;
                config.windowFlags = 327970;
                config.windowHeight = -2;
                config.windowWidth = -2;
                
                Boolean bool = Boolean.FALSE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            // Differs from preset 2 in a 70 percent width cap, 756 pixels on a 1080-wide screen,
            // and in weights of 0.6 for height and 1.0 for width.
            case 3: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                config.maxWidthPx = (int) (metrics.widthPixels * 0.7f);
                
                config.heightWeight = 0.6f;
                config.widthWeight = 1.0f;
                
                config.gravity = 17;
                config.windowFlags = 327970;
                config.windowHeight = -2;
                config.windowWidth = -2;
                
                Boolean bool = Boolean.FALSE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            // Caps both sides at 90 percent, giving height 2160 and width 972 on a 1080 by 2400
            // screen, and uses the window flags shared with presets 5, 6 and the default.
            case 4: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.maxHeightPx = (int) (metrics.heightPixels * 0.9f);
                config.maxWidthPx = (int) (metrics.widthPixels * 0.9f);
                config.heightWeight = 0.8f;
                config.widthWeight = 0.8f;
                
                config.gravity = 17;
                config.windowFlags = 327938;
                config.windowHeight = -2;
                config.windowWidth = -2;
                
                Boolean bool = Boolean.FALSE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            // The same caps as preset 2, but with width weight 0.4 and both window size codes set
            // to -1 instead of -2.
            case 5: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                config.maxWidthPx = metrics.widthPixels;
                config.heightWeight = 1.0f;
                config.widthWeight = 0.4f;
                
                config.gravity = 17;
                config.windowFlags = 327938;
                config.windowHeight = -1;
                config.windowWidth = -1;
                
                Boolean bool = Boolean.FALSE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            // The same caps as preset 3, with width weight 0.9, window width -1, window height -2
            // and the window flags of presets 4 and 5.
            case 6: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.maxHeightPx = (int) (metrics.heightPixels * 0.8);
                config.maxWidthPx = (int) (metrics.widthPixels * 0.7f);
                
                config.heightWeight = 0.6f;
                config.widthWeight = 0.9f;
                
                config.gravity = 17;
                config.windowFlags = 327938;
                config.windowWidth = -1;
                config.windowHeight = -2;
                
                Boolean bool = Boolean.FALSE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
            // Any variant outside 0 to 6 gets exactly the preset 4 values.
            default: {
                DisplayMetrics metrics = (DisplayMetrics) metricsProvider.get();
                LayoutConfig config = new LayoutConfig();
                
                config.maxHeightPx = (int) (metrics.heightPixels * 0.9f);
                config.maxWidthPx = (int) (metrics.widthPixels * 0.9f);
                config.heightWeight = 0.8f;
                config.widthWeight = 0.8f;
                
                config.gravity = 17;
                config.windowFlags = 327938;
                config.windowHeight = -2;
                config.windowWidth = -2;
                
                Boolean bool = Boolean.FALSE;
                config.backgroundEnabled = bool;
                config.animate = bool;
                config.autoDismiss = bool;
                return config;
            }
        }
    }
}
