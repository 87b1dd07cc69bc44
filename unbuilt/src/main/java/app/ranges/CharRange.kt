/*
 * Inclusive char range in which every empty range counts as equal.
 */
package app.ranges

internal class CharRange(
  start: Char,
  endInclusive: Char
) : CharProgression(start, endInclusive) {

  companion object {
    val EMPTY = CharRange(1.toChar(), 0.toChar())
  }

  override fun equals(other: Any?) = other is CharRange &&
              (first > last && other.first > other.last ||
               first ==  other.first && last == other.last)

  /**
   * Every empty range hashes to -1, matching equals; for example 'a'..'b' gives 31*97+98 = 3105.
   */
  override fun hashCode(): Int = if (first > last) -1 else 31 * first.code + last.code

  override fun toString() = "$first..$last"
}
