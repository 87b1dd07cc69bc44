/*
 * A shared one-argument function object that discards whatever value it receives.
 */
package com.valneren.coreui.components

import kotlin.jvm.internal.Lambda

/* объект-заглушка
 всегда возвращает null
*/
object FontFamilyItemsDefault1 : Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? = null
}
