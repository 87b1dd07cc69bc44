/*
 * Routes each invoke call to one of many unrelated bodies, chosen by kind, with target as the
 * captured value and arg as the call's argument. Each branch casts target and arg to the types it
 * needs, so a kind paired with the wrong target or argument fails with ClassCastException at the
 * cast. The largest branch, kind 0, derives a stroke width from the draw scope and node.s and
 * picks a path, rounded-rect or rect strategy. For general paths it renders the border into a
 * bitmap cached in node.r for reuse. Other kinds carry fractional scroll offsets, shut down a job,
 * navigate entries or update view-model state, and any kind above 28 builds a string key.
 */
package app.compose.coroutines

import android.app.Dialog
import android.graphics.Bitmap
import android.util.Log
import app.fcm.FcmTokenManager
import app.gossip.PredictionsUiState
import app.gossip.PredictionsViewModel
import app.predictions.model.PredictionLeague
import app.predictions.model.PredictionMatch
import app.compose.coroutines.b0_2
import app.compose.coroutines.b_2
import app.compose.coroutines.c0_2
import app.compose.coroutines.d0_2
import app.compose.coroutines.j2_2
import app.compose.coroutines.u_2
import app.compose.coroutines.x_2
import app.compose.coroutines.y_2
import app.compose.coroutines.z_2
import app.fling.t2_2
import app.core2.j5_2
import app.core2.k3_2
import app.core2.w2_2
import app.core2.w6_2
import i1.x2_2
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * kind selects the branch of invoke and is fixed at construction; target is the only captured
 * value except for kind 22, which also reads options.
 */
class LambdaDispatch(val kind: Int, val target: Any?) : bl.c_2 {

    /** The navigation options that kind 22 navigates each entry with. */
    var options: i8.x_2? = null

    /**
     * This constructor always selects kind 22 with the navigator as target, and keeps options.
     */
    constructor(navigator: i8.a0_2?, options: i8.x_2?) : this(22, navigator) {
        // The primary constructor leaves options null, so a kind 22 instance built through it
        // passes null options to the navigator.
        this.options = options
    }

    /**
     * Branches that exist only for their effects return Unit; the kinds that delegate to e.b_2 or
     * to another invoke return whatever that call yields.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val node = target as d0_2
            val drawScope = arg as a2.d_2
            val cacheResult: a2.i_2
            // The border is built only when the scaled width is non-negative and c2.d_2.c of the
            // size is positive; otherwise the final else caches z_2(0) and draws nothing.
            if (drawScope.a() * node.s >= 0.0f && c2.d_2.c(drawScope.b.d()) > 0.0f) {
                // When t3.f_2.b holds for node.s and 0, the stroke is one pixel wide; otherwise
                // the scaled width is rounded up, e.g. a() of 2.5 times s of 1.5 gives 3.75, which
                // becomes 4.
                val strokeWidthPx = if (t3.f_2.b(node.s, 0.0f)) {
                    1.0f
                } else {
                    Math.ceil((drawScope.a() * node.s).toDouble()).toFloat()
                }
                val minDimension = c2.d_2.c(drawScope.b.d())
                // The stroke never exceeds half of the smaller side.
                val strokeWidth = Math.min(strokeWidthPx, Math.ceil((minDimension / 2f).toDouble()).toFloat())
                // With a 3 px stroke, halfStroke is 1.5, so topLeft packs (1.5, 1.5) and the
                // stroke centerline sits half a stroke inside the edge.
                val halfStroke = strokeWidth / 2f
                // Offsets and sizes are packed as two float bit patterns in one long.
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or
                    (halfStroke.toRawBits().toLong() and 0xffffffffL)
                // The width is the high 32 bits and the height the low 32 bits of the packed size;
                // removing one full stroke leaves half a stroke per side, so 100 by 40 with stroke
                // 4 becomes 96 by 36.
                val borderWidth = Float.fromBits((drawScope.b.d() shr 32).toInt()) - strokeWidth
                val borderHeight = Float.fromBits((drawScope.b.d() and 0xffffffffL).toInt()) - strokeWidth
                val borderSize = (borderWidth.toRawBits().toLong() shl 32) or
                    (borderHeight.toRawBits().toLong() and 0xffffffffL)
                // For example, a stroke of 6 against a c of 10 gives 12 > 10, so fillArea is true.
                val doubleStroke = strokeWidth * 2f
                // A stroke wider than the shape fills it completely.
                val fillArea = doubleStroke > c2.d_2.c(drawScope.b.d())
                // Three outline types are handled: d2.e0_2 with a general path, d2.g0_2 with a
                // round rect and d2.f0_2 with a rect; any other type throws.
                val outline = node.u.a(drawScope.b.d(), drawScope.b.getLayoutDirection(), drawScope)
                if (outline is d2.e0_2) {
                    val brush = node.t
                    val outlinePath = outline.f
                    if (fillArea) {
                        // When the stroke covers everything, the outline is handed to b_2 kind 2
                        // with the brush, and no bitmap is built.
                        cacheResult = drawScope.b(b_2(2, outline, brush))
                    } else {
                        val colorFilter: d2.l?
                        val config: Int
                        // A d2.o0_2 brush gets a bitmap with config 1 and a color filter built
                        // from brush.a with the value 5; any other brush uses config 0 and no
                        // filter.
                        if (brush is d2.o0_2) {
                            val tint = d2.t_2.b(1.0f, brush.a)
                            colorFilter = d2.l(tint, 5)
                            config = 1
                        } else {
                            config = 0
                            colorFilter = null
                        }
                        val bounds = outlinePath.d()
                        val top = bounds.b
                        val left = bounds.a
                        // node.r is created on first use and keeps the border path, bitmap, canvas
                        // and draw cache across calls, so later draws can reuse them.
                        if (node.r == null) {
                            node.r = x_2()
                        }
                        val cache = node.r!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = d2.k_2.a()
                            cache.d = borderPath
                        }
                        // The cached path is reset, set to the outline's bounds rect, then
                        // combined with the outline path using op 0.
                        borderPath.f()
                        d2.i_2.b(borderPath, bounds)
                        borderPath.e(borderPath, outlinePath, 0)
                        val bitmapRef = Ref.ObjectRef<d2.g_2>()
                        // Each axis of the bounds is rounded up and packed like the other sizes,
                        // e.g. bounds 10.2 wide and 5.0 tall give 11 by 5.
                        val bitmapSize = (Math.ceil((bounds.c - left).toDouble()).toFloat().toInt().toLong() shl 32) or
                            (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                        val bitmapCache = node.r!!
                        var imageBitmap = bitmapCache.a
                        var canvas = bitmapCache.b
                        val currentConfig = if (imageBitmap != null) d2.a0_2(imageBitmap.a()) else null
                        val sameConfig: Boolean
                        // A stored config whose a is 0 counts as matching any requested config;
                        // otherwise the requested config must equal the stored one, and a missing
                        // bitmap never matches.
                        if (currentConfig == null || currentConfig.a != 0) {
                            val storedConfig = if (imageBitmap != null) d2.a0_2(imageBitmap.a()) else null
                            sameConfig = storedConfig != null && config == storedConfig.a
                        } else {
                            sameConfig = true
                        }
                        var reusable = false
                        // The cached bitmap is reused only when it and its canvas exist, it is at
                        // least as wide and tall as the draw scope's size, and the config check
                        // passed; otherwise both are replaced in node.r.
                        if (imageBitmap != null && canvas != null) {
                            val width = Float.fromBits((drawScope.b.d() shr 32).toInt())
                            val bitmap: Bitmap = imageBitmap.a
                            reusable = !(width > bitmap.width) &&
                                !(Float.fromBits((drawScope.b.d() and 0xffffffffL).toInt()) > bitmap.height) &&
                                sameConfig
                        }
                        if (!reusable) {
                            imageBitmap = d2.y_2.f((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), config)
                            bitmapCache.a = imageBitmap
                            canvas = d2.y_2.a(imageBitmap)
                            bitmapCache.b = canvas
                        }
                        var drawCache = bitmapCache.c
                        if (drawCache == null) {
                            drawCache = f2.b_2()
                            bitmapCache.c = drawCache
                        }
                        val drawContext = drawCache.c
                        val drawParams = drawCache.b
                        val size = rm.g_2.Z(bitmapSize)
                        val layoutDirection = drawScope.b.getLayoutDirection()
                        // The draw params are pointed at the offscreen canvas and bitmap size for
                        // this render, and the previous four values are put back once drawing
                        // finishes.
                        val previousDensity = drawParams.a
                        val previousLayoutDirection = drawParams.b
                        val previousCanvas = drawParams.c
                        val previousSize = drawParams.d
                        drawParams.a = drawScope
                        drawParams.b = layoutDirection
                        drawParams.c = canvas
                        drawParams.d = size
                        // canvas.f() is paired with canvas.q() after all drawing into the bitmap.
                        canvas.f()
                        val color = d2.t_2.b
                        f2.d_2.Y(0.0f, 58, color, size, drawCache)
                        // Translating by minus the bounds origin maps the outline's top-left to
                        // the bitmap's origin; the outer finally translates back even if drawing
                        // throws.
                        val translateLeft = -left
                        val translateTop = -top
                        (drawContext.c as em.o_2).r(translateLeft, translateTop)
                        try {
                            // The outline is stroked at doubleStroke, then the border path is
                            // drawn scaled by (w+1)/w and (h+1)/h around the center, e.g. a width
                            // of 50 scales by 1.02.
                            f2.d_2.a0(drawCache, outline.f, brush, 0.0f, f2.g_2(0, 0, doubleStroke, 0.0f, 30), 52)
                            val scaleX = (Float.fromBits((drawCache.d() shr 32).toInt()) + 1f) /
                                Float.fromBits((drawCache.d() shr 32).toInt())
                            val scaleY = (Float.fromBits((drawCache.d() and 0xffffffffL).toInt()) + 1f) /
                                Float.fromBits((drawCache.d() and 0xffffffffL).toInt())
                            val center = drawCache.j0()
                            val savedSize = drawContext.z()
                            // The scale is bracketed by t().f() and t().q() with the saved size
                            // restored in finally, so neither leaks into later drawing when the
                            // path draw throws.
                            drawContext.t().f()
                            try {
                                (drawContext.c as em.o_2).o(scaleX, scaleY, center)
                                f2.d_2.a0(drawCache, borderPath, brush, 0.0f, null, 28)
                            } finally {
                                drawContext.t().q()
                                drawContext.O(savedSize)
                            }
                        } finally {
                            (drawContext.c as em.o_2).r(-translateLeft, -translateTop)
                        }
                        canvas.q()
                        drawParams.a = previousDensity
                        drawParams.b = previousLayoutDirection
                        drawParams.c = previousCanvas
                        drawParams.d = previousSize
                        // prepareToDraw lets Android build the bitmap's drawing caches ahead of
                        // use; the ObjectRef then hands the finished bitmap to c0_2 with the
                        // bounds, size and filter.
                        imageBitmap.a.prepareToDraw()
                        bitmapRef.element = imageBitmap
                        cacheResult = drawScope.b(c0_2(bounds, bitmapRef, bitmapSize, colorFilter, 0))
                    }
                } else if (outline is d2.g0_2) {
                    val brush = node.t
                    val roundRect = outline.f
                    // When rm.g_2.C accepts the round rect, b0_2 draws the border straight from
                    // the first corner radius, half stroke, inset top-left and reduced size, with
                    // no path.
                    if (rm.g_2.C(roundRect)) {
                        val cornerRadius = roundRect.e
                        val stroke = f2.g_2(0, 0, strokeWidth, 0.0f, 30)
                        cacheResult = drawScope.b(
                            b0_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke)
                        )
                    } else {
                        if (node.r == null) {
                            node.r = x_2()
                        }
                        val cache = node.r!!
                        var borderPath = cache.d
                        if (borderPath == null) {
                            borderPath = d2.k_2.a()
                            cache.d = borderPath
                        }
                        borderPath.f()
                        d2.i_2.c(borderPath, roundRect)
                        // When the stroke does not fill the shape, a round rect inset by
                        // strokeWidth, with each corner radius passed through u_2.q with the
                        // stroke, is combined into the border path with op 0.
                        if (!fillArea) {
                            val insetPath = d2.k_2.a()
                            val right = roundRect.b() - strokeWidth
                            val bottom = roundRect.a() - strokeWidth
                            val topLeftRadius = u_2.q(strokeWidth, roundRect.e)
                            val topRightRadius = u_2.q(strokeWidth, roundRect.f)
                            val bottomLeftRadius = u_2.q(strokeWidth, roundRect.h)
                            val bottomRightRadius = u_2.q(strokeWidth, roundRect.g)
                            d2.i_2.c(
                                insetPath,
                                c2.c_2(
                                    strokeWidth, strokeWidth, right, bottom,
                                    topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius
                                )
                            )
                            borderPath.e(borderPath, insetPath, 0)
                        }
                        cacheResult = drawScope.b(b_2(1, borderPath, brush))
                    }
                } else {
                    // Any outline that is none of the three handled types ends the call with
                    // an.r_2(9).
                    if (outline !is d2.f0_2) {
                        throw an.r_2(9)
                    }
                    val brush = node.t
                    // A rect outline is filled from offset 0 with the full size when fillArea
                    // holds, and otherwise stroked from the half-stroke inset with the reduced
                    // size.
                    val rectTopLeft = if (fillArea) 0L else topLeft
                    val rectSize = if (fillArea) drawScope.b.d() else borderSize
                    val style: f2.c_2 = if (fillArea) f2.f_2.b else f2.g_2(0, 0, strokeWidth, 0.0f, 30)
                    cacheResult = drawScope.b(y_2(brush, rectTopLeft, rectSize, style))
                }
            } else {
                cacheResult = drawScope.b(z_2(0))
            }
            cacheResult
        }
        1 -> {
            // Latch: once a visited node has p set, state stays true, so false is returned for
            // that node and every later one, and later nodes are no longer cast to d0.v1_2.
            val state = target as Ref.BooleanRef
            val node = arg as w2.a2_2
            val value: Boolean
            if (state.element) {
                value = true
            } else {
                val scrollable = node as d0.v1_2
                value = scrollable.p
            }
            state.element = value
            !value
        }
        2 -> {
            val state = target as j2_2
            val floatValue = arg as Float
            val scrollValue = state.a
            // The leftover fraction f is added to the delta before clamping to the range 0 to
            // e.h(); e.g. value 10, delta 2.7 and f 0.2 give 12.9, consumed 2.9, value 13 and f
            // -0.1.
            val newValue = scrollValue.h() + floatValue + state.f
            val clamped = androidx.datastore.preferences.protobuf.q1_2.j(newValue, 0.0f, state.e.h())
            val inRange = newValue == clamped
            val consumed = clamped - scrollValue.h()
            val round = Math.round(consumed)
            scrollValue.i(scrollValue.h() + round)
            state.f = consumed - round
            // The full delta is reported while unclamped; at a bound only the clamped consumption,
            // including the old fraction, is returned.
            if (!inRange) consumed else floatValue
        }
        3 -> {
            val state = target as cg.k0_2
            val ex = arg as e5.b_2
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", ex)
            // After logging, a fresh cg.j0_2 built from state.a.a(null) is the branch's result.
            cg.j0_2(state.a.a(null), null, null)
        }
        4 -> {
            val state = target as cm.r1_2
            val builder = arg as am.a_2
            // Three elements named first, second and third are added, each taking the descriptor
            // of the matching field of state.
            am.a_2.a(builder, "first", state.a_4.getDescriptor())
            am.a_2.a(builder, "second", state.b.getDescriptor())
            am.a_2.a(builder, "third", state.c.getDescriptor())
            Unit
        }
        5 -> {
            val state = target as n0.l0_2
            state.invoke()
            Unit
        }
        6 -> {
            val state = target as t2_2
            val offset = arg as c2.a_2
            // The offset's packed value goes to state.c between state.k and state.j, and the
            // result is wrapped back into a c2.a_2.
            val result = state.c(state.k, offset.a, state.j)
            c2.a_2(result)
        }
        7 -> {
            val state = target as z.c_2
            val scope = arg as d2.j0_2
            val floatValue = (state.d() as Number).toFloat()
            val scaled = k3_2.d(scope, floatValue)
            val base = k3_2.e(scope, floatValue)
            // The ratio of k3_2.d to k3_2.e for the state value is used, with 1 as a fallback when
            // the divisor is 0 so no division by zero occurs.
            scope.j(if (base != 0.0f) scaled / base else 1.0f)
            scope.s(k3_2.c)
            Unit
        }
        8 -> {
            val dialog: Dialog = target as w2_2
            // The dialog is shown before it is passed to e.b_2 with 1, whose result is returned.
            dialog.show()
            e.b_2(1, dialog)
        }
        9 -> {
            (target as i1.g1_2).i(((arg as t3.l).a shr 32).toInt())
            Unit
        }
        10 -> {
            val state = target as x2_2
            val scope = arg as d2.j0_2
            val floatValue = (state.getValue() as Number).toFloat()
            // The state's current value is read at each call, so scope.c always gets the latest
            // float.
            scope.c(floatValue)
            Unit
        }
        11 -> {
            val state = target as e5.d0_2
            val cause = arg as Throwable?
            if (cause != null) {
                // A non-null cause is wrapped in e5.m0_2 and passed to state.h.m; a null cause
                // skips this.
                state.h.m(e5.m0_2(cause))
            }
            // The value in state.j is fetched and closed only when state.j.c is not the ok.x_2.a
            // object, compared by identity.
            if (state.j.c !== ok.x_2.a) {
                (state.j.getValue() as e5.j0_2).close()
            }
            Unit
        }
        12 -> {
            val state = target as sl.d_2
            val file = arg as File
            e5.u0_2(state.b, file)
        }
        13 -> e.b_2(2, target as w6_2)
        14 -> {
            val state = target as e3.z_2
            val node = arg as w2.a2_2
            val semantics = node as f1.j0_2
            // q is set before p runs with state, then w2.l.m is told about the node; false is
            // always returned.
            semantics.q = true
            semantics.p.invoke(state)
            w2.l.m(semantics)
            false
        }
        15 -> {
            val state = target as g1.g_2
            val scope = arg as e3.z_2
            val floatValue = (state.a.a.d() as Number).toFloat()
            // Range info is added only for a positive value; it pairs the current value with
            // hl.d_2(1.0f).
            if (floatValue > 0.0f) {
                val rangeInfo = e3.i_2((state.a.a.d() as Number).toFloat(), hl.d_2(1.0f))
                scope.a(e3.v_2.c, rangeInfo)
            }
            Unit
        }
        16 -> {
            h9.i0_2.a(target as h9.i0_2, arg as List<*>)
            Unit
        }
        17 -> {
            val state = target as FcmTokenManager
            val s = arg as String
            state.sendToken(s)
            Unit
        }
        18 -> {
            val state = target as i0.t_2
            var delta = -(arg as Float)
            var consumed = 0.0f
            // The delta is negated; a negative delta needs state.c(), a positive one state.b(),
            // and zero always passes; when blocked, 0 is consumed.
            if ((!(delta < 0.0f) || state.c()) && (!(delta > 0.0f) || state.b())) {
                // Pending scroll in h is expected to be within half a pixel on entry; otherwise
                // f0.b_2.c is called with a message.
                if (!(Math.abs(state.h) <= 0.5f)) {
                    f0.b_2.c("entered drag with non-zero pending scroll")
                }
                state.d = true
                state.h += delta
                if (Math.abs(state.h) > 0.5f) {
                    val pending = state.h
                    val round = Math.round(pending)
                    // Once h exceeds half a pixel it is rounded, e.g. 1.6 to 2, and offered to the
                    // current measure result in state.f with the flag !state.b.
                    val next = (state.f.getValue() as i0.o_2).a(round, !state.b)
                    // The scroll is applied only when every cached measure result accepts it.
                    var applied: i0.o_2? = null
                    if (next != null) {
                        val cached = state.c
                        // A cached measure result in state.c must also accept the same rounded
                        // amount; when it declines, state.c keeps its old value.
                        if (cached != null) {
                            val cachedNext = cached.a(round, true)
                            if (cachedNext != null) {
                                state.c = cachedNext
                                applied = next
                            }
                        } else {
                            applied = next
                        }
                    }
                    if (applied != null) {
                        state.f(applied, state.b, true)
                        state.v.setValue(Unit)
                        state.h(pending - state.h, applied)
                    } else {
                        // When the quick update is declined, state.k, if present, is asked to
                        // remeasure, and state.g() is passed instead of a new result.
                        val remeasurement = state.k
                        remeasurement?.k()
                        state.h(pending - state.h, state.g())
                    }
                }
                // More than half a pixel still pending is removed from the delta and cleared, so
                // only the scroll that moved is reported, negated back to the caller's sign.
                if (!(Math.abs(state.h) <= 0.5f)) {
                    delta -= state.h
                    state.h = 0.0f
                }
                consumed = delta
            }
            -consumed
        }
        19 -> {
            (target as i1.a0_2).z(arg)
            Unit
        }
        20 -> {
            val state = target as i1.y1_2
            val cause = arg as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(cause)
            // Under the lock state.c, a running job moves the state to ShuttingDown, is cancelled
            // with the cause attached, has r cleared and gets a b_2 kind 21 completion handler.
            synchronized(state.c) {
                val job = state.d
                if (job != null) {
                    state.u.j(null, i1.v1_2.ShuttingDown)
                    job.b(cancellation)
                    state.r = null
                    job.z(b_2(21, state, cause))
                } else {
                    // With no job, the cancellation is stored in e and the state goes straight to
                    // ShutDown.
                    state.e = cancellation
                    state.u.j(null, i1.v1_2.ShutDown)
                }
            }
            Unit
        }
        21 -> {
            val state = target as w.h0_2
            // A u1.x_2 argument gets g(4) before reaching state.a; other values pass straight
            // through.
            if (arg is u1.x_2) {
                (arg as u1.x_2).g(4)
            }
            state.a(arg)
            Unit
        }
        22 -> {
            val navigator = target as i8.a0_2
            val entry = arg as i8.d_2
            val entryState = entry.i
            val destination = entry.c
            var result: Any? = null
            // null is returned when the entry has no destination or the navigator returns null;
            // the same entry is returned when navigation lands on its own destination.
            if (destination != null) {
                entryState.a()
                val navigated = navigator.c(destination, options)
                if (navigated != null) {
                    result = if (navigated == destination) {
                        entry
                    } else {
                        // A different destination gets a new entry from navigator.b().b, with
                        // arguments from navigated.a applied to the entry state's a().
                        navigator.b().b(navigated, navigated.a(entryState.a()))
                    }
                }
            }
            result
        }
        23 -> {
            val state = target as im.g_2
            val ioe = arg as IOException
            val timeZone = hm.g_2.a
            // Any IOException sets l_2 to true and returns Unit.
            state.l_2 = true
            Unit
        }
        24 -> e.b_2(3, target as j0.s_2)
        25 -> e.b_2(5, target as j0.z_2)
        26 -> {
            val state = target as t1.f_2?
            if (state != null) state.a(arg) else true
        }
        27 -> (target as j5_2).invoke()
        28 -> {
            val viewModel = target as PredictionsViewModel
            val s = arg as String
            val uiState = viewModel.uiState
            // The UI state is copied through copyWithDefaults with the new text s, then
            // viewModel.query is set, so both hold the same text after the call.
            uiState.j(
                null,
                PredictionsUiState.copyWithDefaults(
                    uiState.getValue() as PredictionsUiState, false, null, null, null, s, false, null, 111
                )
            )
            val query = viewModel.query
            query.j(null, s)
            Unit
        }
        else -> {
            // Every kind not matched above builds a key from the league id, home team, away team
            // and date joined by underscores, so two matches that agree on all four give the same
            // key.
            val state = target as PredictionLeague
            val match = arg as PredictionMatch
            "${state.id}_${match.homeTeam}_${match.awayTeam}_${match.date}"
        }
    }
}
