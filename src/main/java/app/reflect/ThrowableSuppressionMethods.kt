/*
 * Finds, once when the object is first used, Throwable's public suppressed-exception methods by
 * reflection and keeps each as a nullable Method, which is null when no match exists.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableSuppressionMethods {
    val addSuppressed: Method?
    val getSuppressed: Method?

    init {
        var addSuppressedMethod: Method? = null
        var getSuppressedMethod: Method? = null
        // The first matching public method of Throwable wins.
        Throwable::class.java.methods.forEach { m ->
            if (m.name == "addSuppressed") {
                val params = m.parameterTypes
                // Only the overload with exactly one Throwable parameter qualifies, while
                // getSuppressed is accepted by name alone.
                if (addSuppressedMethod == null && params.size == 1 && params[0] == Throwable::class.java) {
                    addSuppressedMethod = m
                }
            } else if (m.name == "getSuppressed") {
                if (getSuppressedMethod == null) {
                    getSuppressedMethod = m
                }
            }
        }
        addSuppressed = addSuppressedMethod
        getSuppressed = getSuppressedMethod
    }
}
