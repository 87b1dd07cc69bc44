/*
 * Receives billing responses in one of three modes chosen by id. Mode 1 stores each fetched plan
 * in the manager's planCache and republishes the sorted cache. Mode 0 and the default mode read a
 * subscription response, find its approve link and pass the listener a checkout URL built from it,
 * or call onCancelCompleted when no usable link exists. Only mode 0 also saves the subscription id
 * in preferences. On failure, mode 1 reports the plans held so far and the other modes report
 * onCancelCompleted.
 */
package billing;

import kotlin.collections.CollectionsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SubscriptionCallback implements Callback {
    /**
     * 1 handles plan responses, as PlanListCallback passes it; 0 and every other value read
     * subscription responses that carry approve links.
     */
    public final int id;
    public final SubscriptionManager manager;

    public SubscriptionCallback(SubscriptionManager subscriptionManager, int id) {
        this.id = id;
        this.manager = subscriptionManager;
    }

    private final void ignoreFailure(Call apiCall, Throwable throwable) {}

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        switch (this.id) {
            case 0: {
                // A null body leaves approveUrl null, which leads to the onCancelCompleted branch.
                SubscriptionResponse subscriptionResponse = (SubscriptionResponse) apiResponse.body();
                String approveUrl = null;
                if (subscriptionResponse != null) {
                    List links = subscriptionResponse.getLinks();
                    if (links != null) {
                        // Looks for the link with rel "approve"
                        Iterator iterator = links.iterator();
                        Object found;
                        // Stops at the first link whose rel equals "approve" ignoring case, so
                        // "APPROVE" also matches; when the iterator runs out, found is set to null
                        // and no href is read.
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!StringsKt.equals(((Link) found).getRel(), "approve", true));
                        Link link = (Link) found;
                        if (link != null) {
                            approveUrl = link.getHref();
                        }
                    }
                }
                SubscriptionManager subscriptionManager = this.manager;
                // A link with a blank href counts as missing, so the listener is told
                // onCancelCompleted rather than given an unusable URL.
                if (approveUrl != null && !StringsKt.isBlank(approveUrl)) {
                    String subscriptionId = subscriptionResponse.getId();
                    // A missing id becomes an empty string, which is blank and so never overwrites
                    // the saved last_subscription_id.
                    if (subscriptionId == null) {
                        subscriptionId = "";
                    }
                    if (!StringsKt.isBlank(subscriptionId)) {
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, before the listener is called.
                        subscriptionManager.getPrefs().edit().putString("last_subscription_id", subscriptionId).apply();
                    }
                    // The return and cancel parameters are appended literally, starting with an
                    // ampersand, after whatever the href already contains.
                    String checkoutUrl = approveUrl.concat("&return_url=kitet.sure.bet://paypal/success&cancel_url=kitet.sure.bet://paypal/cancel");
                    SubscriptionListener subscriptionListener = subscriptionManager.listener;
                    if (subscriptionListener != null) {
                        subscriptionListener.onApprovalUrl(checkoutUrl);
                    }
                } else {
                    SubscriptionListener subscriptionListener = subscriptionManager.listener;
                    if (subscriptionListener != null) {
                        subscriptionListener.onCancelCompleted();
                    }
                }
                return;
            }
            case 1: {
                // A null body adds nothing and does not call the listener, so that plan stays
                // absent from the list.
                Plan plan = (Plan) apiResponse.body();
                if (plan != null) {
                    SubscriptionManager subscriptionManager = this.manager;
                    CopyOnWriteArrayList<Plan> planCache = subscriptionManager.planCache;
                    // Plans accumulate in planCache. The listener is called once per arriving
                    // plan with the whole sorted list so far.
                    // A plan already held is replaced: the start-up load and the plans screen may
                    // both fetch it, and the list shows each plan once (its id is the row key).
                    planCache.removeIf(held -> Objects.equals(held.getId(), plan.getId()));
                    // add puts the plan at the end; the display order comes only from sorting a
                    // snapshot below, not from arrival order.
                    planCache.add(plan);
                    SubscriptionListener subscriptionListener = subscriptionManager.listener;
                    if (subscriptionListener != null) {
                        subscriptionListener.onPlansLoaded(CollectionsKt.sortedWith(CollectionsKt.toList(planCache), PlanPriceComparator.INSTANCE));
                    }
                }
                return;
            }
            default: {
                // The same link search as mode 0, except that the subscription id is not saved to
                // preferences here.
                SubscriptionResponse subscriptionResponse = (SubscriptionResponse) apiResponse.body();
                String approveUrl = null;
                if (subscriptionResponse != null) {
                    List links = subscriptionResponse.getLinks();
                    if (links != null) {
                        // Looks for the link with rel "approve"
                        Iterator iterator = links.iterator();
                        Object found;
                        do {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                        } while (!StringsKt.equals(((Link) found).getRel(), "approve", true));
                        Link link = (Link) found;
                        if (link != null) {
                            approveUrl = link.getHref();
                        }
                    }
                }
                SubscriptionManager subscriptionManager = this.manager;
                if (approveUrl != null && !StringsKt.isBlank(approveUrl)) {
                    String checkoutUrl = approveUrl.concat("&return_url=kitet.sure.bet://paypal/success&cancel_url=kitet.sure.bet://paypal/cancel");
                    SubscriptionListener subscriptionListener = subscriptionManager.listener;
                    if (subscriptionListener != null) {
                        subscriptionListener.onApprovalUrl(checkoutUrl);
                    }
                } else {
                    SubscriptionListener subscriptionListener = subscriptionManager.listener;
                    if (subscriptionListener != null) {
                        subscriptionListener.onCancelCompleted();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        SubscriptionManager subscriptionManager = this.manager;
        switch (this.id) {
            // Mode 0 and the default mode report a failed call through onCancelCompleted, the same
            // signal used when no approve link is found.
            case 0: {
                SubscriptionListener subscriptionListener = subscriptionManager.listener;
                if (subscriptionListener != null) {
                    subscriptionListener.onCancelCompleted();
                }
                return;
            }
            // A failed plan request hands on the plans held so far, so the listener is not left
            // waiting when every plan request fails.
            case 1: {
                SubscriptionListener subscriptionListener = subscriptionManager.listener;
                if (subscriptionListener != null) {
                    subscriptionListener.onPlansLoaded(CollectionsKt.sortedWith(CollectionsKt.toList(subscriptionManager.planCache), PlanPriceComparator.INSTANCE));
                }
                break;
            }
            default: {
                SubscriptionListener subscriptionListener = subscriptionManager.listener;
                if (subscriptionListener != null) {
                    subscriptionListener.onCancelCompleted();
                }
                break;
            }
        }
    }
}
