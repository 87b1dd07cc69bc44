/*
 * Packs many unrelated one-argument callbacks into one class: kind selects a branch, target holds
 * the object that branch works on, and p1 is the per-call argument. Branches update a view model's
 * uiState and inputText, build a match key, format edit commands, clamp a scroll delta, and prune
 * Set-valued preferences to today's entry. Others pass items one by one to g1_2.i or forward
 * animation values. Each branch casts target and p1 to its own types, so a kind paired with the
 * wrong target fails with ClassCastException. Most branches return ok.a0_2.a; the rest return a
 * computed value or null.
 */
package app.premium

import android.graphics.drawable.Drawable
import cm.q1_2
import i1.f1_2
import n0.z0
import app.flow.debounce.y0_2
import u2.g1_2
import u2.h1_2
import w2.a2_2
import z.u1_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

class MultiLambda : bl.c_2 {
    /**
     * Any kind outside 0..23, negative included, falls through to the else branch.
     */
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * extra is accepted and dropped, so the object acts exactly like one built with the
     * two-argument constructor.
     */
    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (target as fh.j_2).a(true)
                return ok.a0_2.a
            }
            1 -> {
                val viewModel = target as app.gossip.ScreenViewModel
                val text = p1 as String
                val uiState: y0_2 = viewModel.uiState
                // uiState is written with a copy carrying text before inputText gets the same
                // text; both writes pass null as the first argument to j.
                uiState.j(
                    null,
                    app.gossip.UiState.copy(uiState.value as app.gossip.UiState, false, null, null, null, text, false, null, false, null, 0, 1007)
                )
                val inputText: y0_2 = viewModel.inputText
                inputText.j(null, text)
                return ok.a0_2.a
            }
            2 -> {
                val keys = target as app.predictions.model.MatchKeyFactory
                val match = p1 as app.predictions.model.Match
                // Joins prefix, league, homeTeam, awayTeam and date with underscores; prefix
                // "pred", league "L1", teams "A" and "B", date "d1" give "pred_L1_A_B_d1".
                return m3.l.i(
                    StringBuilder().append(keys.prefix).append("_").append(match.league).append("_").append(match.homeTeam),
                    "_",
                    match.awayTeam,
                    "_",
                    match.date
                )
            }
            3 -> {
                val index = p1 as Int
                return (target as kl.l).a(index)
            }
            4 -> {
                val resolver = target as l3.e_2
                val request = p1 as l3.u_2
                // Resolves a new l3.u_2 that copies fields b through e of the request with null in
                // the first slot, then returns only the b of the result.
                return resolver.a(l3.u_2(null, request.b, request.c, request.d, request.e)).b
            }
            5 -> {
                val current = target as m3.g_2
                val command = p1 as m3.g_2
                // The prefix is " > " only when command is the very same instance as current; the
                // three spaces give other lines the same indent width.
                val builder = m3.l.m(if (current === command) " > " else "   ")
                val description: String = when (command) {
                    is m3.a_2 -> {
                        // Commit and composing commands print only the text length and cursor
                        // position, never the text itself.
                        val commit = StringBuilder("CommitTextCommand(text.length=")
                        commit.append(command.a.c.length)
                        commit.append(", newCursorPosition=")
                        e4.i_2.l(commit, command.b, ')')
                    }
                    is m3.q_2 -> {
                        val composing = StringBuilder("SetComposingTextCommand(text.length=")
                        composing.append(command.a.c.length)
                        composing.append(", newCursorPosition=")
                        e4.i_2.l(composing, command.b, ')')
                    }
                    is m3.p_2 -> command.toString()
                    is m3.e_2 -> command.toString()
                    is m3.f_2 -> command.toString()
                    is m3.r_2 -> command.toString()
                    is m3.h_2 -> "FinishComposingTextCommand()"
                    is m3.d_2 -> "DeleteAllCommand()"
                    else -> {
                        // Falls back to "{anonymous EditCommand}" when the class-name lookup
                        // yields null.
                        val name = kotlin.jvm.internal.x_2.a(command.javaClass).g()
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                return builder.append(description).toString()
            }
            6 -> {
                val manager = target as y0.m_2
                (p1 as e3.z_2).a(y0.e0_2.c, y0.d0_2(n0.y_2.Cursor, manager.a(), y0.c0_2.Middle, true))
                return ok.a0_2.a
            }
            7 -> {
                val scrollState = target as z0
                var delta = p1 as Float
                val value: f1_2 = scrollState.a
                // Delta is clamped so the value stays within 0..maxValue. With value 90, max 100
                // and delta 15, newValue is 105, so delta becomes 10 and value ends at 100. With
                // value 5 and delta -8, delta becomes -5 and value ends at 0. The returned delta
                // is the amount actually applied.
                val newValue = value.h() + delta
                val maxValue: f1_2 = scrollState.b
                // Clamp the consumed delta so the value stays within 0..maxValue
                if (newValue > maxValue.h()) {
                    delta = maxValue.h() - value.h()
                } else if (newValue < 0f) {
                    delta = -value.h()
                }
                value.i(value.h() + delta)
                return delta
            }
            8 -> {
                (target as o9.d_2).l_2 = true
                return ok.a0_2.a
            }
            // An element that is the collection itself prints as "(this Collection)", which avoids
            // printing the collection inside itself.
            9 -> return if (p1 === target) "(this Collection)" else p1.toString()
            10 -> {
                val map = target as pk.g_2
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                // A key or value that is the same reference as the map prints as "(this Map)".
                val k = if (key !== map) key else "(this Map)"
                val value = entry.value
                val v = if (value !== map) value else "(this Map)"
                return "$k=$v"
            }
            11 -> {
                val drawable = target as Drawable
                val drawScope = p1 as f2.d_2
                val canvas = drawScope.Z().t()
                // drawScope.d() packs two floats in one Long. The high 32 bits become the right
                // bound and the low 32 bits the bottom, each truncated to Int; 120.7 becomes 120.
                drawable.setBounds(
                    0,
                    0,
                    java.lang.Float.intBitsToFloat((drawScope.d() shr 32).toInt()).toInt(),
                    java.lang.Float.intBitsToFloat((drawScope.d() and 0xffffffffL).toInt()).toInt()
                )
                drawable.draw(d2.c_2.a(canvas))
                return ok.a0_2.a
            }
            12 -> {
                val node = target as t0.c_2
                node.r.invoke(p1 as p0.a_2, w2.l.h(node, x2.m0_2.b))
                return ok.a0_2.a
            }
            13 -> {
                val data = target as p0.a_2
                (p1 as bl.c_2).invoke(data)
                return ok.a0_2.a
            }
            14 -> {
                val callback = target as MultiLambda
                val node = p1 as a2_2
                // Only t0.a_2 nodes are accepted and any other node throws; on success the nested
                // callback gets node.p and true is returned.
                if (node !is t0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                callback.invoke(node.p)
                return true
            }
            15 -> {
                val predicate = (target as t1.d_2).d
                // A null predicate accepts every value.
                return if (predicate != null) predicate.a(p1) else true
            }
            16 -> {
                val state = target as u0.c_2
                return e.b_2(10, state)
            }
            17 -> {
                val observer = target as u1.u_2
                // Runs under observer.g's lock. observer.i and pending.b are asserted non-null, so
                // calling this while either is null throws NullPointerException.
                synchronized(observer.g) {
                    val pending: u1.t_2 = observer.i!!
                    val scope = pending.b!!
                    val token = pending.d
                    var scopeMap = pending.c
                    // scopeMap is created on first use, stored in pending.c and passed to
                    // pending.f.m with scope before pending.b records p1.
                    if (scopeMap == null) {
                        scopeMap = w.b0_2()
                        pending.c = scopeMap
                        pending.f.m(scope, scopeMap)
                    }
                    pending.b(p1, token, scope, scopeMap)
                }
                return ok.a0_2.a
            }
            18 -> {
                (target as w0.r_2).a(p1 as m3.g_2)
                return ok.a0_2.a
            }
            19 -> {
                val tracker = target as we.g_2
                val preferences = p1 as i5.a_2
                val countKey = we.g_2.c
                var count = 0L
                // A Set-valued entry that contains today's value from tracker.b is replaced by a
                // one-element set of today; any other Set-valued key is removed. Non-set entries
                // are left alone. countKey then gets the number of sets kept, or is removed when
                // that number is zero. Three sets, two holding today, leave two singleton sets and
                // countKey set to 2.
                for (entry in preferences.a().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as i5.d_2
                        val dates = entry.value as Set<*>
                        val today = tracker.b(System.currentTimeMillis())
                        // Keep only today's entry in sets that contain it, drop all other sets
                        if (dates.contains(today)) {
                            val elements = arrayOf<Any?>(today)
                            val set = HashSet<Any>(1)
                            val element = elements[0]
                            Objects.requireNonNull(element)
                            if (!set.add(element!!)) {
                                throw IllegalArgumentException(e4.i_2.g(element, "duplicate element: "))
                            }
                            preferences.e(key, Collections.unmodifiableSet(set))
                            count += 1L
                            continue
                        }
                        preferences.d(key)
                    }
                }
                if (count == 0L) {
                    preferences.d(countKey)
                } else {
                    preferences.e(countKey, count)
                }
                return null
            }
            20 -> {
                (target as wl.c_2).f(null)
                return ok.a0_2.a
            }
            21 -> {
                val manager = target as sa.f_2
                val change = p1 as q2.v_2
                val position = change.c
                val state = manager.e as y0.r0_2
                // Selection starts only when state.k() is true, the text from n() is non-empty and
                // state.d?.d() is non-null. Only then is change.a() called; otherwise change is
                // left untouched.
                val started = if (state.k() && state.n().a.c.length != 0 && state.d?.d() != null) {
                    manager.l(state.n(), position, false, y0.w_2.d)
                    true
                } else {
                    false
                }
                if (started) {
                    change.a()
                }
                return ok.a0_2.a
            }
            22 -> {
                val placeables = target as ArrayList<*>
                val scope = p1 as g1_2
                val size = placeables.size
                // Every item goes to g1_2.i in list order, with 0, 0 as the last two arguments.
                for (i in 0 until size) {
                    g1_2.i(scope, placeables[i] as h1_2, 0, 0)
                }
                return ok.a0_2.a
            }
            23 -> {
                val serializer = target as yl.d_2
                val builder = p1 as am.a_2
                // Describes two elements, "type" and "value". The value's name wraps
                // serializer.a's g() in "kotlinx.serialization.Polymorphic<...>", and the element
                // list is empty.
                am.a_2.a(builder, "type", q1_2.b)
                am.a_2.a(
                    builder,
                    "value",
                    a.a_2.h(
                        "kotlinx.serialization.Polymorphic<" + (serializer.a as kotlin.jvm.internal.e_2).g() + ">",
                        am.l.d,
                        arrayOf<am.g_2>()
                    )
                )
                return ok.a0_2.a
            }
            else -> {
                // Passes animation.e's value and animation.f, run through b of z.d_2.j, to
                // onChange in that order.
                val onChange = target as bl.e_2
                val converter: u1_2 = z.d_2.j
                val animation = p1 as z.h_2
                onChange.invoke(animation.e.value, converter.b.invoke(animation.f))
                return ok.a0_2.a
            }
        }
    }
}
