/*
 * Returns the result of one of two caller-supplied factories applied to the r_2 argument, cast to
 * u0_2? for selector 0 and to v0_2? otherwise. The secondary factory is used only when both
 * state.c.value and stateFlag.value are false. Each branch first casts the entry and its
 * destination, then iterates e_2.z(destination) with an empty body.
 */
package app.navigation.compose

import animation.r_2
import animation.u0_2
import animation.v0_2

class NavDestinationSelector(
    val state: j8.i_2,
    val primaryFactory: (Any?) -> Any?,
    val secondaryFactory: (Any?) -> Any?,
    val stateFlag: i1.a1<*>,
    val selector: Int,
) : (Any?) -> Any? {
    
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val scope = p1 as r_2<*>
            val entry = scope.c() as i8.d_2
            val destination = entry.c as j8.h_2
            // For example, state.c false and stateFlag true leave this false, so primaryFactory is
            // called.
            val useSecondary = !(state.c.value as Boolean) && !(stateFlag.value as Boolean)
            
            for (p in com.bumptech.glide.e_2.z(destination)) {
            }
            
            if (useSecondary) {
                secondaryFactory(scope) as u0_2?
            } else {
                primaryFactory(scope) as u0_2?
            }
        }
        else -> {
            val scope = p1 as r_2<*>
            val entry = scope.a() as i8.d_2
            val destination = entry.c as j8.h_2
            val useSecondary = !(state.c.value as Boolean) && !(stateFlag.value as Boolean)
            
            for (p in com.bumptech.glide.e_2.z(destination)) {
            }
            
            if (useSecondary) {
                secondaryFactory(scope) as v0_2?
            } else {
                primaryFactory(scope) as v0_2?
            }
        }
    }
}
