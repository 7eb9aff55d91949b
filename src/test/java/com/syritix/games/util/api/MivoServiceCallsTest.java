/*
 * Calls MivoUserService and MivoPremiumService directly through a plain RestAdapter aimed at the
 * endpoint property, against the shared MivoApiStubServer. Reply collects whichever callback
 * Retrofit makes and lets a test wait for it. The tests cover version checks, a premium purchase
 * before and after a recorded payment, and push registration with a bad and a good user token.
 */
package com.syritix.games.util.api;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.syritix.games.stub.MivoApiStubServer;
import com.syritix.games.util.api.premium.MivoPremiumResponseModel;
import com.syritix.games.util.api.premium.MivoPremiumService;
import com.syritix.games.util.api.user.MivoForceUpdateResponseModel;
import com.syritix.games.util.api.user.MivoUserResponseModel;
import com.syritix.games.util.api.user.MivoUserService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The calls no screen makes yet, through a RestAdapter at the app's endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class MivoServiceCallsTest {

    private MivoApiStubServer server;
    private MivoUserService users;
    private MivoPremiumService premium;

    /**
     * Keeps the body on success or the RetrofitError on failure, so a test can assert on either
     * one.
     */
    private static class Reply<T> implements Callback<T> {
        T body;
        RetrofitError error;

        @Override
        public void success(T body, Response response) {
            this.body = body;
        }

        @Override
        public void failure(RetrofitError error) {
            this.error = error;
        }

        /**
         * Sleeps 10 ms and idles the main looper each round, since Retrofit delivers callbacks
         * there. After 1000 rounds, about ten seconds, it returns even if both fields are still
         * null.
         */
        Reply<T> await() throws InterruptedException {
            for (int i = 0; i < 1000 && body == null && error == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return this;
        }
    }

    @Before
    public void connect() throws Exception {
        server = MivoApiStubServer.shared();
        // With no converter set, RestAdapter falls back to its default Gson conversion. The
        // endpoint is read only after the server is obtained.
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint(System.getProperty("mivo.api.endpoint")).build();
        users = adapter.create(MivoUserService.class);
        premium = adapter.create(MivoPremiumService.class);
    }

    private MivoForceUpdateResponseModel.MivoUserData checkVersion(String appVersion) throws InterruptedException {
        Reply<MivoForceUpdateResponseModel> reply = new Reply<>();
        users.forceUpdate("mivo-games", "android", appVersion, reply);
        // A failed call leaves body null, so this throws NullPointerException instead of returning
        // an entry.
        return reply.await().body.getData().get(0);
    }

    private String newUserToken() throws InterruptedException {
        Reply<MivoUserResponseModel> reply = new Reply<>();
        // A nanoTime email makes each registration new, with asg passed as null and ts as 0.
        users.registerEmail("user" + System.nanoTime() + "@example.com", "secret", "android", "aid", null, 0, reply);
        return reply.await().body.getData().get(0).getToken();
    }

    @Test
    public void checkVersionParsesForTheLatestVersion() throws Exception {
        // Version 1.2.0 equals the latest, so it is up to date and not forced.
        MivoForceUpdateResponseModel.MivoUserData latest = checkVersion("1.2.0");
        assertEquals("1.2.0", latest.getLatestVersion());
        assertEquals(true, latest.getIsUpToDate());
        assertEquals(false, latest.getForceUpdate());
    }

    @Test
    public void checkVersionForcesOnlyVersionsBelowTheOldestSupported() throws Exception {
        // 1.1 is behind but not forced, while 0.9 is forced. The oldest supported version
        // therefore lies above 0.9 and at or below 1.1.
        MivoForceUpdateResponseModel.MivoUserData older = checkVersion("1.1");
        assertEquals(false, older.getIsUpToDate());
        assertEquals(false, older.getForceUpdate());
        assertEquals(true, checkVersion("0.9").getForceUpdate());
        Reply<MivoForceUpdateResponseModel> unknownApp = new Reply<>();
        // An app name the server does not know is answered with 404.
        users.forceUpdate("another-app", "android", "1.2.0", unknownApp);
        assertEquals(404, unknownApp.await().error.getResponse().getStatus());
    }

    @Test
    public void premiumRegistrationIsUnpaidUntilAPaymentIsRecorded() throws Exception {
        String token = newUserToken();
        Reply<MivoPremiumResponseModel> unpaid = new Reply<>();
        premium.postPurchase(token, 1, unpaid);
        // Before any payment the purchase is refused with 402 Payment Required.
        assertEquals(402, unpaid.await().error.getResponse().getStatus());

        // Records a payment of 30 days for this token and period 1.
        server.recordPayment(token, 1, 30);
        Reply<MivoPremiumResponseModel> paid = new Reply<>();
        premium.postPurchase(token, 1, paid);
        MivoPremiumResponseModel.MivoPremium entry = paid.await().body.getData().get(0);
        assertEquals(1, (int) entry.getPremiumPeriod().getId());
        // 30 days is 30 × 86400 = 2,592,000 between start and end, so both dates count seconds.
        assertEquals(30 * 86400, entry.getEndDate() - entry.getStartDate());
    }

    @Test
    public void pushRegistrationNeedsAValidUserToken() throws Exception {
        Reply<JsonObject> refused = new Reply<>();
        users.registerPushNotif("not-a-token", "mivo-games", "sns-1", "android", refused);
        // A token that was never issued is refused with 401.
        assertEquals(401, refused.await().error.getResponse().getStatus());

        Reply<JsonObject> registered = new Reply<>();
        users.registerPushNotif(newUserToken(), "mivo-games", "sns-1", "android", registered);
        // The reply stays a raw JsonObject, and the echoed sns_registration_id sits in the first
        // element of data.
        assertEquals("sns-1", registered.await().body.getAsJsonArray("data").get(0).getAsJsonObject().get("sns_registration_id").getAsString());
    }
}
