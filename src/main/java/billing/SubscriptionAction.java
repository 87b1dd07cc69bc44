package billing;

import app.navigation.NavigatorState;
import app.subscriptions.ActiveSubscriptionCallback;
import app.tabs.Tab;
import app.tabs.TabCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;

/**
 * Ids 0 and 1 hold a SubscriptionManager and a subscription id. Id 2 holds a NavigatorState and a
 * Tab in the same untyped fields.
 */
public final class SubscriptionAction implements Function0<Unit> {
    public final boolean _boolean;
    public final Object _obj;
    public final Object _string;
    public final int id;

    /**
     * Only ids 0 and 1 match the types stored here. The default branch casts the fields to the
     * types the three-argument constructor stores.
     */
    public SubscriptionAction(SubscriptionManager subscriptionManager, String str, boolean z, int i) {
        this.id = i;
        this._obj = subscriptionManager;
        this._string = str;
        this._boolean = z;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0: {
                SubscriptionManager subscriptionManager = (SubscriptionManager) this._obj;
                String str = (String) this._string;
                boolean z = this._boolean;
                BillingApi billingApi = subscriptionManager.api;
                // With no api or no call, nothing is sent and nothing is reported.
                if (billingApi != null) {
                    Call<SubscriptionDetails> subscriptionStatus = billingApi.getSubscriptionStatus(str);
                    if (subscriptionStatus != null) {
                        // The manager, id and flag are carried into the response handler.
                        subscriptionStatus.enqueue(new SubscriptionDetailsCallback(subscriptionManager, str, z));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SubscriptionManager subscriptionManager2 = (SubscriptionManager) this._obj;
                String str2 = (String) this._string;
                boolean z2 = this._boolean;
                BillingApi billingApi2 = subscriptionManager2.api;
                if (billingApi2 != null) {
                    Call<ActiveSubscriptionResponse> subscription = billingApi2.getSubscription(str2);
                    if (subscription != null) {
                        subscription.enqueue(new ActiveSubscriptionCallback(subscriptionManager2, z2));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                NavigatorState navigatorState = (NavigatorState) this._obj;
                Tab tab = (Tab) this._string;
                // Navigation happens only when the flag is false.
                if (!this._boolean) {
                    navigatorState.navigateTo(tab.route, new TabCallback(navigatorState, 0));
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SubscriptionAction(boolean z, NavigatorState navigatorState, Tab tab) {
        // Fixed to id 2, so invoke always takes the navigation branch.
        this.id = 2;
        this._boolean = z;
        this._obj = navigatorState;
        this._string = tab;
    }
}
