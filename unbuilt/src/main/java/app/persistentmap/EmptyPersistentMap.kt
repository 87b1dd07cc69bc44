/*
 * Empty tail of a class-keyed persistent map: get returns null, and put wraps a non-null value in
 * a one-entry chain.
 */
package app.persistentmap

import app.mapping.LeagueMapper
import kotlin.reflect.KClass

internal class EmptyPersistentMap : LeagueMapper() {
  override fun get(key: KClass<*>): Any? = null

  override fun put(
    key: KClass<*>,
    value: Any?
  ): LeagueMapper {
    // A null value means removal, so nothing changes.
    return if (value != null) PersistentMapEntry(key, value, this)
    else this
  }

  override fun toString(): String = "{}"

  companion object {
    val EMPTY: EmptyPersistentMap = EmptyPersistentMap()
  }
}
