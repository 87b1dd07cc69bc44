/*
 * Implements SubscriptionListener while declaring no members of its own.
 */
package app.premium;

import billing.SubscriptionListener;

public final class NoOpCallback implements SubscriptionListener {
}
