/*
 * Implements a zero-argument function object whose invoke runs one of several fixed actions chosen
 * by caseIndex against the bound receiver. Case 1 settles pending focus changes: it gives each
 * pending focus event node a state by walking the ancestors of the active focus target, marks
 * every event node not reached as Inactive, and then clears both pending sets. The other cases
 * test the current thread, call one method on the receiver, or look up a View's content-capture
 * session.
 */
package app.compose.coroutines

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession

/**
 * Constructor arguments reach the base in a different order, with flags moved to second place;
 * caseIndex is fixed per instance, and any value other than 0 to 5 selects the View case.
 */
class SwitchFunction0(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature), () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> b2.d0_2.S0((receiver as FocusableNode).focusTargetNode)
            1 -> {
                val manager = receiver as b2.i_2
                val focusTargets = manager.c
                val focusEventNodes = manager.d
                val focusOwner = manager.a
                val activeTarget = focusOwner.f()
                if (activeTarget == null) {
                    // No active target: every pending event node becomes inactive
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    // metadata packs eight one-byte slot markers per Long, and elements holds the
                    // matching entries at index i*8+j; a marker below 128 marks an occupied slot,
                    // and a group is skipped without scanning only when the mask test sets the
                    // high bit of all eight markers.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group but the last scans eight markers and the last scans
                                // seven: with lastIndex 1, i = 0 gives (-1).inv() = 0 and count 8,
                                // while i = 1 gives (0).inv() = -1, whose sign bit makes count 7.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as b2.g_2).b0(b2.b0_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeTarget.o) {
                    if (focusTargets.c(activeTarget)) {
                        activeTarget.Q0()
                    }
                    val focusState = activeTarget.P0()
                    if (!activeTarget.b.o) {
                        t2.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Walk up the ancestors, updating the pending event nodes met on the way
                    var node: w1.o_2? = activeTarget.b
                    var layoutNode: w2.f0_2? = w2.l.v(activeTarget)
                    // Counts nodes carrying kind bit 0x400 met so far; event nodes seen while the
                    // count is 0 or 1 receive focusState, those met after a second such node
                    // receive ActiveParent.
                    var targetCount = 0
                    while (layoutNode != null) {
                        // Layout nodes whose aggregated kinds (H.g's e) have neither bit of 0x1400
                        // are passed over without visiting their node chain.
                        if (((layoutNode.H.g as w1.o_2).e and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.d
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (node is b2.g_2 && focusEventNodes.c(node)) {
                                        if (targetCount <= 1) {
                                            node.b0(focusState)
                                        } else {
                                            node.b0(b2.b0_2.ActiveParent)
                                        }
                                        // Removing the node from the pending set is what keeps it
                                        // out of the Inactive sweep that follows.
                                        focusEventNodes.l(node)
                                    }
                                }
                                node = node.f
                            }
                        }
                        layoutNode = layoutNode.v()
                        node = layoutNode?.H?.f as w2.x1_2?
                    }
                    // Event nodes not reached from the active target become inactive
                    val elements = focusEventNodes.b
                    val metadata = focusEventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as b2.g_2).b0(b2.b0_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Runs after both branches: if there is still no active target, or
                // focusOwner.c.P0() is Inactive, focusOwner.c() is called.
                if (focusOwner.f() == null || focusOwner.c.P0() == b2.b0_2.Inactive) {
                    focusOwner.c()
                }
                focusTargets.b()
                focusEventNodes.b()
                // The pending sets are emptied and e cleared in every outcome, including when
                // activeTarget.o is false and neither branch runs.
                manager.e = false
                Unit
            }
            2 -> {
                receiver as fe.c_2
                // Returns whether the calling thread's name starts with this prefix; the receiver
                // is only type-checked.
                Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }
            3 -> {
                receiver as fe.c_2
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            4 -> {
                (receiver as fe.c_2)
                !Looper.getMainLooper().isCurrentThread
            }
            5 -> (receiver as u0.d_2).I()
            else -> {
                val view = receiver as View
                val sdk = Build.VERSION.SDK_INT
                // ContentCaptureSession belongs to API level 29, so the session lookup is gated on
                // 29, while a3.c_2.f is called only from 30.
                if (sdk >= 30) {
                    a3.c_2.f(view)
                }
                if (sdk >= 29) {
                    val session: ContentCaptureSession? = a3.b_2.a(view)
                    if (session != null) {
                        return w0.j_2(session, view)
                    }
                }
                // Reached below API 29 or when a3.b_2.a returns null.
                null
            }
        }
    }
}
