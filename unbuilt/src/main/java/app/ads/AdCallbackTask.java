/*
 * Packs one deferred callback into a Runnable. The constructor stores a selector and two objects,
 * and run() casts both objects to the types its selected case expects and passes them to a single
 * static or instance call. The object keeps no other state, and nothing here calls run(), so the
 * caller decides when and on which thread the callback happens. The same instance can be run more
 * than once and repeats the same call each time.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import b6.r_2;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.b_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.ads.InMobiBanner;
import com.yandex.mobile.ads.mediation.inmobi.imb;

import d.b0_2;
import d.d_2;
import d.m_2;

import io.appmetrica.analytics.billing.impl.j_2;
import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.idsync.impl.p_2;
import io.appmetrica.analytics.idsync.impl.y_2;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import v6.e_2;

import yads.aj3;
import yads.al_2;
import yads.ao;
import yads.aq;
import yads.b02;
import yads.bd0;
import yads.ck2;
import yads.eo0;
import yads.g9_2;
import yads.go;
import yads.hd1;
import yads.hm_2;
import yads.j5_2;
import yads.k82;
import yads.kx0;
import yads.l4_2;
import yads.lk3;
import yads.m82;
import yads.mj3;
import yads.ok2;
import yads.sh;
import yads.tw2;
import yads.ze2;

public final class AdCallbackTask implements Runnable {
    // Selects which callback run() performs.
    public final int kind;
    /**
     * Receiver or first operand of the selected call. Its runtime type must match what the case
     * for kind casts it to, otherwise run() throws ClassCastException; nothing at construction
     * checks this.
     */
    public final Object target;
    /**
     * Second operand, cast per case just as target is. A null passes the cast itself, and what
     * happens next is up to the callee.
     */
    public final Object argument;

    /**
     * Only stores the three values; pairing kind with matching target and argument types is left
     * to the caller.
     */
    public AdCallbackTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case makes exactly one call and returns, so one run() fires one callback and no
        // case falls through to the next.
        switch (this.kind) {
            case 0:
                imb.a((imb) this.target, (InMobiBanner) this.argument);
                return;
            case 1:
                r_2 producer = (r_2) this.target;
                ((e_2) this.argument).a(producer.i());
                return;
            case 2:
                j_2.a((j_2) this.target, (ProductInfo) this.argument);
                return;
            case 3:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) this.target, (Long) this.argument);
                return;
            case 4:
                com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.argument);
                return;
            case 5:
                com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target, (WebView) this.argument);
                return;
            case 6:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.argument);
                return;
            case 7:
                b_2.e((b_2) this.target, (AppLovinNativeAdImpl) this.argument);
                return;
            case 8:
                ImageViewUtils.b((ImageView) this.target, (Bitmap) this.argument);
                return;
            case 9:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
                return;
            case 10:
                m_2 lifecycleOwner = (m_2) this.target;
                b0_2 callback = (b0_2) this.argument;
                // The observer is registered only when the task runs, so it joins the lifecycle in
                // whatever state it has at that moment; the observer is built from both the
                // callback and the owner.
                lifecycleOwner.getLifecycle().addObserver(new d_2(callback, lifecycleOwner));
                return;
            case 11:
                p_2.a((p_2) this.target, (RequestConfig) this.argument);
                return;
            case 12:
                // Unlike case 11, a y_2 is the target and the p_2 instance is the argument; the
                // declared types pick which static p_2.a overload is called.
                p_2.a((y_2) this.target, (p_2) this.argument);
                return;
            case 13:
                ((aj3) this.target).a((mj3) this.argument);
                return;
            case 14:
                ((aj3) this.target).a((Exception) this.argument);
                return;
            case 15:
                ((aj3) this.target).b((String) this.argument);
                return;
            case 16:
                ((al_2) this.target).b((String) this.argument);
                return;
            case 17:
                ao.a((ao) this.target, (g9_2) this.argument);
                return;
            case 18:
                aq.a((aq) this.target, (Bitmap) this.argument);
                return;
            case 19:
                b02.a((b02) this.target, (View) this.argument);
                return;
            case 20:
                ((bd0) this.target).b((kx0) this.argument);
                return;
            case 21:
                ((ck2) this.target).b((tw2) this.argument);
                return;
            case 22:
                ((eo0) this.target).b((ze2) this.argument);
                return;
            case 23:
                go.a((go) this.target, (g9_2) this.argument);
                return;
            case 24:
                hd1.a((hd1) this.target, (Activity) this.argument);
                return;
            case 25:
                hm_2.a((hm_2) this.target, (l4_2) this.argument);
                return;
            case 26:
                hm_2.a((hm_2) this.target, (j5_2) this.argument);
                return;
            case 27:
                lk3.a((ViewGroup) this.target, (View) this.argument);
                return;
            case 28:
                ((m82) this.target).a((k82) this.argument);
                return;
            // Catches kind 29 and every value outside 0 to 28, negatives included, so an
            // unexpected selector still casts to ok2 and sh rather than doing nothing.
            default:
                ok2.a((ok2) this.target, (sh) this.argument);
                return;
        }
    }
}
