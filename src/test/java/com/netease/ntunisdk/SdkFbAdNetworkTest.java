/*
 * Drives SdkFbAdNetwork through extendFunc JSON requests against a fresh RewardOrderServer per
 * test, with the ad classes completing loads and plays as main-thread callbacks. Answers collect
 * in SdkMgr.extendFuncCalls. showAd's result answer is there as soon as extendFunc returns, while
 * load, play and failure answers arrive later and are awaited with MainThread.runUntil. The
 * server's issued and confirmed records show which orders were created and that each played ad was
 * confirmed exactly once.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.ntunisdk.base.SdkMgr;

import gameserver.RewardOrderServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkFbAdNetworkTest {

    private final List<String> answers = SdkMgr.getInst().extendFuncCalls;
    private RewardOrderServer server;
    private SdkFbAdNetwork sdk;
    /**
     * Starts at -1 so that initFinishes fails if the init callback never ran.
     */
    private int initCode = -1;

    @Before
    public void setUp() throws Exception {
        server = new RewardOrderServer();
        answers.clear();
        // Points the plug-in at this test's server and sets the account id;
        // failedOrdersAnswerErrorCodes overrides both per case.
        SdkMgr.getInst().setPropStr("UNISDK_JF_GAS3_URL", server.getUrl());
        SdkMgr.getInst().setPropStr("USERINFO_AID", "1001");
        // The application context is enough here; no activity is created.
        sdk = new SdkFbAdNetwork(RuntimeEnvironment.getApplication());
        sdk.init(code -> initCode = code);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String request(String methodId, String type, String placementId) throws Exception {
        return new JSONObject().put("methodId", methodId).put("type", type)
                .put("channel", "audience_network").put("placementId", placementId).toString();
    }

    /** Waits for the answer with that methodId. */
    private JSONObject answer(String methodId) throws Exception {
        // The quoted-substring match only decides when to stop waiting. The loop then requires an
        // exact methodId field, and it throws if the match was elsewhere in an answer.
        MainThread.runUntil(() -> answers.stream().anyMatch(a -> a.contains("\"" + methodId + "\"")));
        for (String a : answers) {
            JSONObject json = new JSONObject(a);
            if (methodId.equals(json.optString("methodId"))) return json;
        }
        throw new AssertionError(methodId);
    }

    /** Waits for the order's one confirm, then for any second one that would follow it. */
    private JSONObject confirmOf(String orderId) throws Exception {
        MainThread.runUntil(() -> server.confirmed.containsKey(orderId));
        // The 200 ms pause gives a duplicate confirm time to arrive. confirmRequests counts
        // rejected requests too, so it must be exactly 1 for this test's server.
        Thread.sleep(200);
        assertEquals(1, server.confirmRequests.get());
        return server.confirmed.get(orderId);
    }

    @Test
    public void initFinishes() {
        assertEquals(0, initCode);
    }

    @Test
    public void rewardedVideoLoadsShowsAndConfirmsOnce() throws Exception {
        sdk.extendFunc(request("loadAd", "rewardedVideo", "rv-1"));
        JSONObject loaded = answer("onAdLoaded");
        String orderId = loaded.getString("orderId");
        assertTrue(server.issued.contains(orderId));
        assertEquals("rv-1", loaded.getString("placementId"));

        JSONObject show = new JSONObject(request("showAd", "rewardedVideo", "rv-1"))
                .put("id", orderId).put("goodsId", "gold").put("goodsCount", 5);
        sdk.extendFunc(show.toString());
        // The show answer is the request echoed back with result true, compared as a whole string.
        // It sits right after the load answer at index 0.
        assertEquals(show.put("result", true).toString(), answers.get(1));
        assertEquals(orderId, answer("onAdRewarded").getString("orderId"));
        answer("onAdClosed");
        JSONObject confirm = confirmOf(orderId);
        assertEquals("gold", confirm.getString("goodsid"));
        assertEquals(5, confirm.getInt("goods_count"));
        // The times arrive as ints in the confirm: click must be positive, and finish no earlier
        // than click.
        assertTrue(confirm.getInt("click_time") > 0);
        assertTrue(confirm.getInt("finish_time") >= confirm.getInt("click_time"));

        // each step wrote its tracking event
        List<String> events = new ArrayList<>();
        // Tracking events are JSON log lines under the tag AdvDrpf; other messages on that tag are
        // skipped.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdvDrpf")) {
            if (item.msg.startsWith("{")) events.add(new JSONObject(item.msg).getString("event"));
        }
        assertEquals(List.of("loadAd", "onAdLoaded", "showAd", "onAdRewarded", "onAdClosed"), events);
    }

    @Test
    public void interstitialLoadsShowsAndConfirmsOnce() throws Exception {
        sdk.extendFunc(request("loadAd", "interstitial", "int-1"));
        String orderId = answer("onAdLoaded").getString("orderId");

        // The interstitial show carries no id, yet the confirm goes to the order that the load
        // got.
        sdk.extendFunc(new JSONObject(request("showAd", "interstitial", "int-1"))
                .put("goodsId", "gem").put("goodsCount", 2).toString());
        assertTrue(new JSONObject(answers.get(1)).getBoolean("result"));
        answer("onInterstitialDisplayed");
        answer("onInterstitialDismissed");
        JSONObject confirm = confirmOf(orderId);
        assertEquals("gem", confirm.getString("goodsid"));
        assertEquals(2, confirm.getInt("goods_count"));
    }

    @Test
    public void failedOrdersAnswerErrorCodes() throws Exception {
        // A stopped server's URL refuses connections, which must map to -101 FAIL_NETWORK.
        RewardOrderServer closed = new RewardOrderServer();
        closed.stop();
        // The missing/ base sends every call into the server's 404 branch, which must give -102. A
        // null account id removes the setting and must give -100.
        String[][] cases = {
                // base URL, account id, errorCode, errorMessage
                {server.getUrl() + "missing/", "1001", "-102", "FAIL_HTTP_STATUS"},
                {closed.getUrl(), "1001", "-101", "FAIL_NETWORK"},
                {server.getUrl(), null, "-100", "FAIL_INVALID_ORDERID"},
        };
        for (String[] c : cases) {
            answers.clear();
            SdkMgr.getInst().setPropStr("UNISDK_JF_GAS3_URL", c[0]);
            SdkMgr.getInst().setPropStr("USERINFO_AID", c[1]);
            sdk.extendFunc(request("loadAd", "rewardedVideo", "rv-1"));
            // Each failure arrives as an onRewardedVideoAdFailedToLoad answer, with errorCode and
            // errorMessage as fields.
            JSONObject failed = answer("onRewardedVideoAdFailedToLoad");
            assertEquals(Integer.parseInt(c[2]), failed.getInt("errorCode"));
            assertEquals(c[3], failed.getString("errorMessage"));
        }
        // No case gets an order from the working server: neither the 404 branch nor the
        // unreachable server issues one, and without an account id none is issued either.
        assertTrue(server.issued.isEmpty());
    }

    @Test
    public void requestsOutsideTheChannelAreIgnored() throws Exception {
        // Each request breaks one rule: another channel, an empty placementId, or a methodId in
        // another letter case. All three must be dropped without any answer.
        sdk.extendFunc(request("loadAd", "rewardedVideo", "rv-1").replace("audience_network", "admob"));
        sdk.extendFunc(request("loadAd", "rewardedVideo", ""));
        sdk.extendFunc(request("LoadAd", "rewardedVideo", "rv-1"));
        // The sleep and one idle give any stray background answer time to appear before the
        // emptiness checks.
        Thread.sleep(200);
        MainThread.runUntil(() -> true);
        assertTrue(answers.isEmpty());
        assertTrue(server.issued.isEmpty());

        // Showing an id that was never loaded answers at once with result false.
        sdk.extendFunc(new JSONObject(request("showAd", "rewardedVideo", "rv-1")).put("id", "never").toString());
        assertFalse(new JSONObject(answers.get(0)).getBoolean("result"));
    }
}
