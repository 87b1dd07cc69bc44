package app.pointer

import w2.w0_2

/**
 * Element that creates and updates a pointer hover icon node which always shows the same icon
 * and does not override the icons of descendant layouts.
 */
class PointerHoverIconElement : w0_2<q_2>() {
    /**
     * Every node starts with the fixed icon u_2.b, with null as the second argument.
     */
    override fun d(): q_2 {
        return q_2(u_2.b, null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any two instances are equal, because none carries its own state.
        if (other !is PointerHoverIconElement) return false

        // Every instance carries the same icon.
        val icon = u_2.b
        if (icon != icon) return false

        return true
    }

    override fun g(node: q_2) {
        val icon = u_2.b
        // The node is written only when its icon differs, so repeated updates do no work.
        val iconChanged = node.q != icon

        if (iconChanged) {
            node.q = icon
            // M0 runs only when node.r is set.
            if (node.r) {
                node.M0()
            }
        }
    }

    override fun hashCode(): Int {
        // Hash of the fixed icon combined with overrideDescendants = false.
        var result = 1008
        // Always 31 * 1008 + 1237 = 32485, so equal instances share a hash.
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String =
        "PointerHoverIconModifierElement(icon=${u_2.b}, overrideDescendants=false)"
}
