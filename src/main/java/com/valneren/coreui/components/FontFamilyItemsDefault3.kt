package com.valneren.coreui.components

import kotlin.jvm.internal.Lambda

/* класс-обёртка
 принимает список элементов items и функцию transform
 при вызове invoke:
   1. берёт числовой индекс (первый аргумент)
   2. достаёт элемент из списка по этому индексу
   3. применяет к нему функцию transform
   4. возвращает результат
*/
class FontFamilyItemsDefault3<T>(
    private val items: List<T>,
    private val itemTitle: (T) -> Any?
) :
    Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * index must be a Number, or the cast throws ClassCastException. An index outside items throws
     * IndexOutOfBoundsException.
     */
    override operator fun invoke(index: Any?): Any? =
        itemTitle(items[(index as Number).toInt()])
}
