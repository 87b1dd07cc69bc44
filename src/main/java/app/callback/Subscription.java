/*
 * Declares the two controls a subscription holder has: cancelling, and requesting a count.
 */
package app.callback;

public interface Subscription {
	void cancel();
	void request(long count);
}
