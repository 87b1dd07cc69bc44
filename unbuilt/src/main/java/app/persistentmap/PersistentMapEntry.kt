/*
 * Immutable linked entry of a class-keyed map; put builds a new chain that shares unchanged tails
 * and drops any older entry for the key.
 */
package app.persistentmap

import app.mapping.LeagueMapper
import kotlin.reflect.KClass

internal class PersistentMapEntry(
  val key: KClass<*>,
  val value: Any,
  val next: LeagueMapper
) : LeagueMapper() {

  override fun get(key: KClass<*>): Any? = if (key == this.key) key.java.cast(this.value)
  else next[key]

  override fun put(
    key: KClass<*>,
    value: Any?
  ): LeagueMapper {
    // Removes the key further down via put(key, null).
    val nextEntry = if (key == this.key) next
    else this.next.put(key, null).let {
      // The identity check reuses this node when the tail held no such key.
      if (it === next) this
      else PersistentMapEntry(this.key, this.value, it)
    }
    return if (value != null) {
      // New entry goes in front
      PersistentMapEntry(key, value, nextEntry)
    } else {
      nextEntry
    }
  }

  /**
   * Reversed so the oldest entry prints first.
   */
  override fun toString(): String = generateSequence(this) { it.next as? PersistentMapEntry }
    .toList()
    .reversed()
    .joinToString(prefix = "{", postfix = "}") { "${it.key}=${it.value}" }
}
