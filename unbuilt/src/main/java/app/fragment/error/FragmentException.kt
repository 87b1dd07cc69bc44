package app.fragment.error

import p5.d_2

/**
 * Subclasses supply the message, which may be null.
 */
abstract class FragmentException(
    /**
     * The fragment which errored.
     */
    val fragment: d_2,
    message: String?,
) : RuntimeException(message)
