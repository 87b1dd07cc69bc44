/*
 * Implements a one-argument function object whose invoke casts its argument to the type caseIndex
 * expects and runs one small fixed action. The actions include setting builder flags, reading
 * composition locals, configuring keyframes, checking configuration or events, and formatting a
 * map entry. Several cases only perform the cast and return Unit or true, so they fail solely on a
 * null or mistyped argument.
 */
package app.compose.coroutines

import android.content.Context
import android.content.res.Resources
import android.util.Log
import java.io.File

class SwitchFunction1(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            (p1 as w2.h0_2).b()
            Unit
        }
        1 -> {
            // Cast-only case: a mistyped argument throws, anything else yields Unit.
            p1 as u2.g1_2
            Unit
        }
        2 -> {
            p1 as Long
            Unit
        }
        3 -> {
            val composer = p1 as i1.o1_2
            val context = i1.k_2.w(composer, x2.m0_2.b) as Context
            val density = i1.k_2.w(composer, x2.h1_2.h) as t3.c_2
            val configuration = i1.k_2.w(composer, OverscrollLocals.LocalOverscrollConfiguration) as OverscrollConfiguration?
            if (configuration == null) {
                // With no overscroll configuration provided, the factory yields null rather than
                // an effect.
                null
            } else {
                EdgeEffectOverscroll(context, density, configuration.glowColor, configuration.drawPadding)
            }
        }
        4 -> {
            (p1 as e3.z_2).a(e3.v_2.c, e3.i_2.c)
            Unit
        }
        5 -> {
            ScrollState(p1 as Int)
        }
        6 -> {
            val builder = p1 as dm.i_2
            builder.b = true
            builder.c = true
            builder.d = true
            Unit
        }
        7 -> {
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", p1 as e5.b_2)
            fg.h_2.b
        }
        8 -> {
            (p1 as dm.i_2).b = true
            Unit
        }
        9 -> {
            (p1 as dm.i_2).b = true
            Unit
        }
        // Masking with 0x30 keeps two bits and 32 is the night value: uiMode 0x21 gives 0x20,
        // true; uiMode 0x11 gives 0x10, false.
        10 -> {
            // night mode bits of the UI mode
            ((p1 as Resources).configuration.uiMode and 0x30) == 32
        }
        11 -> {
            val composer = p1 as i1.o1_2
            if (!(i1.k_2.w(composer, x2.m0_2.b) as Context).packageManager
                    .hasSystemFeature("android.software.leanback")) {
                d0.c_2.c
            } else {
                d0.f_2.b
            }
        }
        12 -> {
            p1 as q2.f0_2
            true
        }
        13 -> {
            // A null event gives true; only a non-null event whose a is 2 gives false.
            val event = p1 as q2.f0_2?
            !(event != null && event.a == 2)
        }
        14 -> {
            val builder = p1 as am.a_2
            am.a_2.a(builder, "JsonPrimitive", dm.p_2(ah.f_2(10)))
            am.a_2.a(builder, "JsonNull", dm.p_2(ah.f_2(11)))
            am.a_2.a(builder, "JsonLiteral", dm.p_2(ah.f_2(12)))
            am.a_2.a(builder, "JsonObject", dm.p_2(ah.f_2(13)))
            am.a_2.a(builder, "JsonArray", dm.p_2(ah.f_2(14)))
            Unit
        }
        15 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as dm.m_2
            val builder = StringBuilder()
            // The key is written through em.e0_2.a, then a colon and the value's toString follow.
            em.e0_2.a(builder, key)
            builder.append(':').append(value).toString()
        }
        16 -> {
            val scope = p1 as w2.k0_2
            // The high 32 bits of the packed value are read as an Int and converted, not
            // reinterpreted as float bits: a high half of 300 gives 300.0f.
            scope.c(e1.n_2.b, (scope.b().s() shr 32).toInt().toFloat())
            scope.c(e1.n_2.a, 0.0f)
            Unit
        }
        17 -> {
            p1 as e1.h5_2
            true
        }
        18 -> {
            e3.x_2.d(p1 as e3.z_2, 0)
            Unit
        }
        19 -> {
            e3.x_2.d(p1 as e3.z_2, 1)
            Unit
        }
        20 -> {
            p1 as e1.h5_2
            true
        }
        21 -> {
            e3.x_2.f(p1 as e3.z_2)
            Unit
        }
        22 -> {
            (p1 as e3.z_2).a(e3.v_2.x, Unit)
            Unit
        }
        23 -> {
            p1 as e3.z_2
            Unit
        }
        24 -> {
            // keyframes at each quarter turn over 6000 ms
            val config = p1 as z.f0_2
            config.a = 6000
            // Each angle is set at two times so it holds between them: 90 from 300 to 1500 ms,
            // then on to 180 by 1800 ms; only the first entry gets its b set to h1.o_2.a.
            config.a(90.0f, 300).b = h1.o_2.a
            config.a(90.0f, 1500)
            config.a(180.0f, 1800)
            config.a(180.0f, 3000)
            config.a(270.0f, 3300)
            config.a(270.0f, 4500)
            config.a(360.0f, 4800)
            config.a(360.0f, 6000)
            Unit
        }
        25 -> {
            p1 as e1.c2_2
            true
        }
        26 -> {
            (p1 as e3.z_2).a(e3.v_2.l_2, true)
            Unit
        }
        27 -> {
            // canonicalFile resolves the path against the file system and can throw IOException.
            e5.g1_2((p1 as File).canonicalFile.absolutePath)
        }
        28 -> {
            val node = (p1 as w2.a2_2) as f1.j0_2
            // Clears q before passing the node to w2.l.m, and the case always returns false.
            node.q = false
            w2.l.m(node)
            false
        }
        else -> throw p8.a_2.e(p1)
    }
}
