package billing;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Id 0 always requests the plan list. Any other id reuses plans already gathered and sends a
 * request only when none are held.
 */
public final class PlanLoader implements Function0<Unit> {
    public final int id;
    public final SubscriptionManager manager;

    public PlanLoader(SubscriptionManager subscriptionManager, int i) {
        this.id = i;
        this.manager = subscriptionManager;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0: {
                SubscriptionManager subscriptionManager = this.manager;
                // Runs before the plan request, whether or not an api is set.
                subscriptionManager.refreshLastSubscription(false);
                BillingApi billingApi = subscriptionManager.api;
                if (billingApi != null) {
                    // The product id is fixed, so both branches request the same list.
                    Call<PlansResponse> listPlans = billingApi.listPlans("kitet.sure.bet");
                    if (listPlans != null) {
                        listPlans.enqueue(new PlanListCallback(subscriptionManager));
                    }
                }
                break;
            }
            default: {
                SubscriptionManager subscriptionManager2 = this.manager;
                CopyOnWriteArrayList copyOnWriteArrayList = subscriptionManager2.pendingTasks;
                // The list is copied before sorting, so the sorted list handed out does not change
                // when later plans are added.
                if (!copyOnWriteArrayList.isEmpty()) {
                    // Plans are already loaded: hand them to the listener
                    SubscriptionListener subscriptionListener = subscriptionManager2.listener;
                    if (subscriptionListener != null) {
                        subscriptionListener.onPlansLoaded(CollectionsKt.sortedWith((Iterable) CollectionsKt.toList(copyOnWriteArrayList), PlanPriceComparator.INSTANCE));
                    }
                } else {
                    // With no api or no call, the listener is not called at all.
                    BillingApi billingApi2 = subscriptionManager2.api;
                    if (billingApi2 != null) {
                        Call<PlansResponse> listPlans2 = billingApi2.listPlans("kitet.sure.bet");
                        if (listPlans2 != null) {
                            listPlans2.enqueue(new PlanListCallback(subscriptionManager2));
                        }
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
