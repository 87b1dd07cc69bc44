package billing;

import app.http.BodyParam;
import app.http.HttpGet;
import app.http.HttpPost;
import app.http.PathParam;
import app.http.QueryParam;
import app.network.ApiCall;

import java.util.Map;

/**
 * HTTP API interface for billing operations.
 */
public interface BillingApi {
    /**
     * Paths are relative. Each method returns an ApiCall that must be enqueued before anything is
     * sent.
     */
    @HttpGet("v1/billing/plans")
    ApiCall<PlansResponse> listPlans(@QueryParam("product_id") String productId);

    @HttpGet("v1/billing/plans/{plan_id}")
    ApiCall<Plan> getPlan(@PathParam("plan_id") String planId);

    @HttpPost("v1/billing/subscriptions")
    ApiCall<SubscriptionResponse> createSubscription(@BodyParam SubscribeRequest request);

    /**
     * Same path as getSubscriptionStatus. The two differ only in the response type the body is
     * read into.
     */
    @HttpGet("v1/billing/subscriptions/{id}")
    ApiCall<ActiveSubscriptionResponse> getSubscription(@PathParam("id") String subscriptionId);

    @HttpPost("v1/billing/subscriptions/{id}/revise")
    ApiCall<SubscriptionResponse> reviseSubscription(@PathParam("id") String subscriptionId, @BodyParam ReviseRequest request);

    /**
     * The reason map is sent as the request body.
     */
    @HttpPost("v1/billing/subscriptions/{id}/cancel")
    ApiCall<Void> cancelSubscription(@PathParam("id") String subscriptionId, @BodyParam Map<String, String> reason);

    @HttpGet("v1/billing/subscriptions/{id}")
    ApiCall<SubscriptionDetails> getSubscriptionStatus(@PathParam("id") String subscriptionId);
}
