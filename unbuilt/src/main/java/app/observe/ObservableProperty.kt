/*
 * Holds one delegated value. setValue lets beforeChange veto the write, and by default every write
 * is allowed.
 */
package app.observe

import reflect.Property

abstract class ObservableProperty(private var value: Any?) : ReadWriteProperty {

    open fun beforeChange(property: Property, oldValue: Any?, newValue: Any?): Boolean = true

    override fun getValue(thisRef: Any?, property: Property): Any? = this.value

    override fun setValue(thisRef: Any?, property: Property, value: Any?) {
        val oldValue = this.value
        // A false result leaves the value unchanged and skips afterChange.
        if (!this.beforeChange(property, oldValue, value)) return
        this.value = value
        this.afterChange(property, oldValue, value)
    }

    override fun toString() = "ObservableProperty(value=$value)"

    abstract fun afterChange(property: Property, oldValue: Any?, newValue: Any?)
}
