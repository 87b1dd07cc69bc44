/*
 * A deferred action whose id picks what invoke does: 0 fetches subscription status into a
 * SubscriptionDetailsCallback, 1 fetches the subscription into an ActiveSubscriptionCallback, and
 * any other id navigates to a tab's route. Both subscription modes pass the stored flag on to
 * their callback and do nothing when the manager has no api. The two constructors store different
 * kinds of object in target and argument.
 */
package billing;

import app.navigation.NavigatorState;
import app.subscriptions.ActiveSubscriptionCallback;
import app.tabs.Tab;
import app.tabs.TabCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;

public final class SubscriptionAction implements Function0<Unit> {
    /**
     * The deferred flag for the subscription modes, and for tab navigation whether the tab is
     * already selected.
     */
    public final boolean flag;
    /**
     * A SubscriptionManager in modes 0 and 1 and a NavigatorState in the tab mode; argument holds
     * either the subscription id or the Tab.
     */
    public final Object target;
    public final Object argument;
    public final int id;

    public SubscriptionAction(SubscriptionManager subscriptionManager, String subscriptionId, boolean deferred, int id) {
        this.id = id;
        this.target = subscriptionManager;
        this.argument = subscriptionId;
        this.flag = deferred;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0: {
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.target;
                String subscriptionId = (String) this.argument;
                boolean deferred = this.flag;
                BillingApi billingApi = subscriptionManager.api;
                if (billingApi != null) {
                    Call<SubscriptionDetails> subscriptionStatus = billingApi.getSubscriptionStatus(subscriptionId);
                    if (subscriptionStatus != null) {
                        subscriptionStatus.enqueue(new SubscriptionDetailsCallback(subscriptionManager, subscriptionId, deferred));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SubscriptionManager subscriptionManager = (SubscriptionManager) this.target;
                String subscriptionId = (String) this.argument;
                boolean deferred = this.flag;
                BillingApi billingApi = subscriptionManager.api;
                if (billingApi != null) {
                    Call<ActiveSubscriptionResponse> subscription = billingApi.getSubscription(subscriptionId);
                    if (subscription != null) {
                        subscription.enqueue(new ActiveSubscriptionCallback(subscriptionManager, deferred));
                    }
                }
                return Unit.INSTANCE;
            }
            // Any id other than 0 or 1 lands here, so this branch relies on target and argument
            // holding a NavigatorState and a Tab, as the second constructor stores them.
            default: {
                NavigatorState navigatorState = (NavigatorState) this.target;
                Tab tab = (Tab) this.argument;
                // Choosing an already selected tab does nothing; otherwise navigation goes to the
                // tab's route.
                if (!this.flag) {
                    navigatorState.navigateTo(tab.route, new TabCallback(navigatorState, 0));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SubscriptionAction(boolean selected, NavigatorState navigatorState, Tab tab) {
        this.id = 2;
        this.flag = selected;
        this.target = navigatorState;
        this.argument = tab;
    }
}
