package app.measurement

import android.net.Uri
import android.view.InputEvent
import nl.b0_2
import nl.l0_2
import od.o_2
import r8.a_2
import r8.c_2
import r8.d_2
import r8.e_2
import r8.f_2
import rd.b_2

/**
 * Each working call passes its measurementManager request as a block to b0_2.c and returns the o_2
 * that b_2.h builds from it.
 */
class MeasurementFutures(val measurementManager: c_2) {
    /** Returns ad services measurement api status as Int */
    fun getMeasurementApiStatus(): o_2<Int> {
        return b_2.h(b0_2.c(b0_2.a(l0_2.a), null, {
            measurementManager.getMeasurementApiStatus()
        }, 3))
    }

    /** Registers ad service source  */
    fun registerSource(
        attributionSource: Uri,
        inputEvent: InputEvent?
    ): o_2<Int> {
        return b_2.h(b0_2.c(b0_2.a(l0_2.a), null, {
            // A null inputEvent is passed through unchanged to the manager.
            measurementManager.registerSource(attributionSource, inputEvent)
        }, 3))
    }

    /** Always throws a NullPointerException. */
    fun registerWebSource(
        request: d_2
    ): o_2<Int> {
        throw NullPointerException()
    }

    /** Registers ad service trigger  */
    fun registerTrigger(trigger: Uri): o_2<Int> {
        return b_2.h(b0_2.c(b0_2.a(l0_2.a), null, {
            measurementManager.registerTrigger(trigger)
        }, 3))
    }

    /** Always throws a NullPointerException. */
    fun registerWebTrigger(
        request: e_2
    ): o_2<Int> {
        throw NullPointerException()
    }

    /** Always throws a NullPointerException. */
    fun registerWebRedirect(
        request: f_2
    ): o_2<Int> {
        throw NullPointerException()
    }

    /** Always throws a NullPointerException. */
    fun deleteRegistrations(deletionRequest: a_2): o_2<Int> {
        throw NullPointerException()
    }
}
