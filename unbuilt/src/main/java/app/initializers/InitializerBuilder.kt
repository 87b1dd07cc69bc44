/*
 * Collects initializers keyed by KClass in a LinkedHashMap and turns them into one v5.d_2.
 * addInitializer rejects a second entry for the same class, and build passes the stored values as
 * varargs in the map's iteration order.
 */
package app.initializers

import java.util.LinkedHashMap
import kotlin.reflect.KClass

class InitializerBuilder {
    @JvmField
    val entries: LinkedHashMap<Any?, Any?>

    constructor(mode: Int) {
        entries = when (mode) {
            1 -> LinkedHashMap()
            // Access-ordered map.
            3 -> LinkedHashMap(0, 0.75f, true)
            else -> LinkedHashMap((8 / 0.75f + 1.0f).toInt())
        }
    }

    constructor(source: v9.n_2) {
        entries = pk.z_2.f0(source.b)
    }

    fun addInitializer(
        target: KClass<*>,
        initializer: (Any?) -> Any?,
    ) {
        // Ensure that an `initializer` is only added once.
        require(target !in entries) {
            "A `initializer` with the same `clazz` has already been added: ${target.qualifiedName}."
        }

        entries[target] = v5.f_2(target, initializer)
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): v5.d_2 {
        val initializers = entries.values as Collection<v5.f_2>
        return v5.d_2(*initializers.toTypedArray())
    }
}
