/*
 * Hands each entry of backStackState to cleanupSource.b().c and then deletes map slots in place
 * through the map's arrays. In those arrays, a holds one 64-bit word per eight slots with one byte
 * per slot, b holds the keys and e is decremented once for each removal. Both steps run only when
 * the guard in invoke passes.
 */
package app.navigation.compose

import i1.x2_2
import kotlinx.coroutines.CoroutineScope
import w.a0_2
import z.p1_2

/**
 * Once the transition has settled on its target, passes every visible entry to the
 * navigator's state and removes all map entries whose key differs from the target's id.
 */
class BackStackCleanup(
    val holder: p1_2<*>,
    val navigator: i8.v_2,
    val targetEntry: i8.d_2,
    val scatterMap: a0_2<*>,
    val backStackState: x2_2<*>,
    val cleanupSource: j8.i_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        
        // Exits without changes unless holder.a.k() equals holder.d.value. When
        // navigator.b.f.i() is non-null, holder.d.value must also be targetEntry.
        if (holder.a.k() != holder.d.value || (navigator.b.f.i() != null && holder.d.value != targetEntry)) {
            return
        }
        
        val dests = backStackState.value as List<i8.d_2>
        for (d in dests) {
            cleanupSource.b().c(d)
        }
        
        val t = this.scatterMap
        val g = t.a
        // i is the last word index scanned. With 3 words, i = 1, so words 0 and 1 are read. With
        // fewer than 2 words, i is negative and nothing is removed.
        val i = g.size - 2
        
        if (i >= 0) {
            var j = 0
            while (true) {
                var l = g[j]
                if (((l.inv() shl 7) and l and -9187201950435737472L) != -9187201950435737472L) {
                    // n is 8 while j < i and 7 when j == i, because (0).inv() is -1 and its ushr
                    // 31 is 1. The last word therefore scans only 7 bytes.
                    val n = 8 - ((j - i).inv() ushr 31)
                    for (o in 0 until n) {
                        if ((l and 255L) < 128) {
                            val slot = (j shl 3) + o
                            
                            val key = t.b[slot]
                            val r = t.c[slot]

                            // The key is compared with holder.d.value, not targetEntry. The two
                            // are only guaranteed equal when navigator.b.f.i() is non-null.
                            if (key != (holder.d.value as i8.d_2).g) {
                                t.e--
                                
                                val a = t.a
                                val b = t.d
                                val c = slot shr 3
                                val s = (slot and 7) shl 3
                                // For slot 21, c = 2 and s = 40. Bits 40–47 are cleared and set to
                                // 254, which the byte test above no longer takes as occupied.
                                val newWord = a[c] and (255L shl s).inv() or (254L shl s)
                                a[c] = newWord
                                a[((slot - 7 and b) + (b and 7)) shr 3] = newWord
                                t.b[slot] = null
                            }
                        }
                        l = l shr 8
                    }
                    if (n != 8) {
                        break
                    }
                }
                if (j == i) {
                    break
                }
                j++
            }
        }
    }
}
