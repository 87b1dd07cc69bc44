/*
 * Single-method callback through which an implementer is told a reset happened.
 */
package app.connectivity;

public interface ResetListener {
  void onReset();
}
