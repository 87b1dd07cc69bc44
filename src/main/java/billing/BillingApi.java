/*
 * Retrofit interface for the billing endpoints: plans are listed by product id or fetched by id,
 * and subscriptions are created, read, revised and cancelled by id. getSubscription and
 * getSubscriptionStatus call the same GET path, decoding its body as ActiveSubscriptionResponse
 * and as SubscriptionDetails respectively.
 */
package billing;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

/**
 * HTTP API interface for billing operations.
 */
public interface BillingApi {
    /**
     * Paths are relative. Each method returns an Call that must be enqueued before anything is
     * sent.
     */
    @GET("v1/billing/plans")
    Call<PlansResponse> listPlans(@Query("product_id") String productId);

    @GET("v1/billing/plans/{plan_id}")
    Call<Plan> getPlan(@Path("plan_id") String planId);

    @POST("v1/billing/subscriptions")
    Call<SubscriptionResponse> createSubscription(@Body SubscribeRequest request);

    @GET("v1/billing/subscriptions/{id}")
    Call<ActiveSubscriptionResponse> getSubscription(@Path("id") String subscriptionId);

    @POST("v1/billing/subscriptions/{id}/revise")
    Call<SubscriptionResponse> reviseSubscription(@Path("id") String subscriptionId, @Body ReviseRequest request);

    /**
     * The reason map is sent as the request body, and Void means no response body is decoded.
     */
    @POST("v1/billing/subscriptions/{id}/cancel")
    Call<Void> cancelSubscription(@Path("id") String subscriptionId, @Body Map<String, String> reason);

    @GET("v1/billing/subscriptions/{id}")
    Call<SubscriptionDetails> getSubscriptionStatus(@Path("id") String subscriptionId);
}
