/*
 * Forwards many unrelated callback interfaces to static helpers from one class, with the integer
 * type chosen at construction picking the helper. The insets, payload, bundle and
 * component-registration callbacks branch on type with a when. The remaining callbacks always call
 * the same helper whatever the type. An instance serves one role, so its type must suit the
 * interface the caller uses, and a mismatched input fails with a ClassCastException at the cast.
 * The secondary constructor fixes type to 1, the session-event encoding branch of apply.
 */
package app.events

import android.os.Bundle
import android.util.Log
import android.view.View
import app.process.SessionComponents
import app.process.SessionEvent
import app.process.SessionEvents
import com.applovin.impl.d3_2
import com.applovin.impl.k3_2
import com.applovin.impl.m3_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.u2_2
import com.applovin.impl.y4
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.DependencyContainer
import factories.ComponentCreator
import functions.Mapper
import insets.InsetsListener
import insets.InsetsSnapshot
import transforms.PayloadTransformer
import yads.al2
import yads.am1
import yads.c63
import yads.cc2
import yads.cw2
import yads.cy0
import yads.d6_2
import yads.j00
import yads.kq0
import yads.pq0
import yads.uq
import yads.vq

/**
 * type is the only state; each when below reads it, and any value no branch names falls through to
 * that when's else helper.
 */
class MultiDispatcher(val type: Int) : OnFailureListener, ComponentCreator, PayloadTransformer, Mapper, k3_2.a_2,
    pq0, uq, j00, InsetsListener {

    /**
     * Always yields type 1, so apply takes the session-event encoding branch.
     */
    constructor(components: SessionComponents) : this(1)

    override fun onFailure(exception: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception)
    }

    override fun onInitializationCompleted() {
        cw2.a()
    }

    override fun createExtractors_3(): Array<kq0> {
        return al2.a()
    }

    /**
     * Fails at the cast unless value is a non-null Long.
     */
    override fun a(value: Any?): Any? {
        return m3_2.c(value as Long)
    }

    /**
     * Types 26 and 27 each pick their own helper; every other type, including 0, uses cy0.a.
     */
    override fun applyWindowInsets(view: View, windowInsets: InsetsSnapshot) : InsetsSnapshot
     {
        return when (type) {
            26 -> cy0.c(view, windowInsets)
            27 -> cy0.b(view, windowInsets)
            else -> cy0.a(view, windowInsets)
        }
    }

    override fun apply(source: Any): Any {
        return when (type) {
            1 -> {
                // The event is encoded and a debug line is logged before the encoded result is
                // turned into bytes and returned.
                val data = (source as SessionEvent).let {
                    SessionEvents.encoder.encode(it).apply {
                        Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                    }.toByteArray()
                }
                data
            }

            // Every branch other than 1 casts source to y4, and types 0, 2 to 4, 6 and anything
            // above 19 reach the else helper.
            5 -> d3_2.i(source as y4)

            7 -> b_2.O(source as y4)
            8 -> b_2.J(source as y4)
            9 -> b_2.P(source as y4)
            10 -> b_2.I(source as y4)
            11 -> b_2.B(source as y4)
            12 -> b_2.u(source as y4)
            13 -> b_2.z(source as y4)
            14 -> AppLovinNativeAdImpl.u(source as y4)
            15 -> u2_2.t(source as y4)
            16 -> u2_2.w(source as y4)
            17 -> u2_2.v(source as y4)
            18 -> u2_2.x(source as y4)
            19 -> u2_2.z(source as y4)
            else -> u2_2.u(source as y4)
        }
    }

    /**
     * Types 22 to 24 each choose their own reader; every other type falls to d6_2.a.
     */
    override fun fromBundle(bundle: Bundle): vq {
        return when (type) {
            24 -> cc2.b(bundle)
            23 -> c63.b(bundle)
            22 -> am1.a(bundle)
            else -> d6_2.a(bundle)
        }
    }
    /**
     * Only type 3 uses the b registrar entry; all other types use a.
     */
    override fun registerComponents(container: DependencyContainer): Any {
        return when (type) {
            3-> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

}
