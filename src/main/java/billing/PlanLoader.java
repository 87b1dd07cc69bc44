/*
 * Runs one of two plan-loading actions chosen by id. Mode 0 refreshes the last subscription first
 * and always requests the plan list again. Any other id reuses planCache when it holds plans and
 * requests the list only when the cache is empty. Requests go through PlanListCallback, which
 * fills the cache through per-plan calls.
 */
package billing;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PlanLoader implements Function0<Unit> {
    /**
     * 0 selects the refresh-and-reload path, and every other value selects the cache-first path.
     */
    public final int id;
    public final SubscriptionManager manager;

    public PlanLoader(SubscriptionManager subscriptionManager, int id) {
        this.id = id;
        this.manager = subscriptionManager;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0: {
                SubscriptionManager subscriptionManager = this.manager;
                subscriptionManager.refreshLastSubscription(false);
                BillingApi billingApi = subscriptionManager.api;
                if (billingApi != null) {
                    // The product id passed here is a fixed literal, the same one used in the
                    // cache-first path below.
                    Call<PlansResponse> listPlans = billingApi.listPlans("kitet.sure.bet");
                    if (listPlans != null) {
                        listPlans.enqueue(new PlanListCallback(subscriptionManager));
                    }
                }
                break;
            }
            default: {
                SubscriptionManager subscriptionManager = this.manager;
                CopyOnWriteArrayList<Plan> planCache = subscriptionManager.planCache;
                if (!planCache.isEmpty()) {
                    // Plans are already loaded: hand them to the listener
                    SubscriptionListener subscriptionListener = subscriptionManager.listener;
                    if (subscriptionListener != null) {
                        // toList takes a snapshot of the copy-on-write cache, so sorting never
                        // touches the shared list or sees adds made while it runs.
                        subscriptionListener.onPlansLoaded(CollectionsKt.sortedWith(CollectionsKt.toList(planCache), PlanPriceComparator.INSTANCE));
                    }
                } else {
                    BillingApi billingApi = subscriptionManager.api;
                    if (billingApi != null) {
                        Call<PlansResponse> listPlans = billingApi.listPlans("kitet.sure.bet");
                        if (listPlans != null) {
                            listPlans.enqueue(new PlanListCallback(subscriptionManager));
                        }
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
