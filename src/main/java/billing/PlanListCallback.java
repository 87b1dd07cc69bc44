/*
 * Handles the plan-list response. It keeps plans whose status is ACTIVE in any letter case, takes
 * their non-null ids, and enqueues one getPlan call per id. Each call is answered by a
 * SubscriptionCallback in mode 1, which adds the plan to the manager's planCache. When no id
 * survives, or the list call fails, the listener gets an empty list at once.
 */
package billing;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class PlanListCallback implements Callback {
    /**
     * Shared manager that supplies the api, the listener and the planCache.
     */
    public final SubscriptionManager manager;

    public PlanListCallback(SubscriptionManager subscriptionManager) {
        this.manager = subscriptionManager;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        PlansResponse plansResponse = (PlansResponse) apiResponse.body();
        // A null body or a null plan list is treated as an empty list, which ends in the
        // empty-list branch below.
        List plans = plansResponse != null ? plansResponse.getPlanIds() : null;
        List planList = plans == null ? Collections.emptyList() : plans;
        ArrayList activePlans = new ArrayList();
        // Example: plans A with "ACTIVE", B with "INACTIVE" and C with "active" but a null id give
        // activePlans [A, C], then planIds [A's id], so exactly one plan request is sent.
        for (Object item : planList) {
            PlansResponse.PlanID planID = (PlansResponse.PlanID) item;
            if (StringsKt.equals(planID.getStatus(), "ACTIVE", true)) {
                activePlans.add(planID);
            }
        }
        ArrayList planIds = new ArrayList();
        Iterator it = activePlans.iterator();
        while (it.hasNext()) {
            String id = ((PlansResponse.PlanID) it.next()).getId();
            if (id != null) {
                planIds.add(id);
            }
        }
        if (planIds.isEmpty()) {
            SubscriptionListener subscriptionListener = this.manager.listener;
            if (subscriptionListener != null) {
                subscriptionListener.onPlansLoaded(Collections.emptyList());
                return;
            }
            return;
        }
        // Requests every active plan by its id
        Iterator it2 = planIds.iterator();
        while (it2.hasNext()) {
            String planId = (String) it2.next();
            SubscriptionManager subscriptionManager = this.manager;
            BillingApi billingApi = subscriptionManager.api;
            // With no api set, no request is made and the listener is not called for this plan.
            if (billingApi != null) {
                Call<Plan> plan = billingApi.getPlan(planId);
                if (plan != null) {
                    // Responses may arrive in any order. The plan cache is not cleared here, so
                    // earlier plans stay.
                    plan.enqueue(new SubscriptionCallback(subscriptionManager, 1));
                }
            }
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        SubscriptionListener subscriptionListener = this.manager.listener;
        if (subscriptionListener != null) {
            subscriptionListener.onPlansLoaded(Collections.emptyList());
        }
    }
}
