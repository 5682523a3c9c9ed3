/*
 * Plugs Audience Network rewarded-video and interstitial ads into the SdkBase channel framework.
 * It is driven by JSON commands passed to extendFunc and answers through extendFuncCall. A loadAd
 * command first asks AdvGas.createAdvReward for an order id, and only then creates and loads the
 * ad, storing an AdUnit in mAdUnitMap under both the order id and the placement id. A showAd
 * command finds that unit, shows it, and stamps the show time and goods. onAdCallback relays ad
 * listener events as JSON and through AdvDrpf. Completion events stamp the finish time and pass
 * the unit to toConfirmAdv, which confirms each order id at most once. init must run first because
 * it creates both collections.
 */
package com.netease.ntunisdk;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.UniSdkUtils;
import com.netease.ntunisdk.fan.AdvDrpf;
import com.netease.ntunisdk.fan.AdvGas;
import com.netease.ntunisdk.fan.IpShitGetter;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

// Facebook AudienceNetwork 3rd part sdk
public class SdkFbAdNetwork extends SdkBase {

    private static final String TAG = "SdkFbAdNetwork";
    private static final String CHANNEL = "audience_network";
    private static final String VER = "6.5.0";

    private static final String TYPE_AD_REWARDING_VIDEO = "rewardedVideo";
    private static final String TYPE_AD_INTERSTITIAL = "interstitial";

    private static final String METHOD_LOAD_AD = "loadAd";
    private static final String METHOD_SHOW_AD = "showAd";
    /**
     * Only method ids in this set are handled. The lookup is case-sensitive, so only exactly
     * "loadAd" and "showAd" pass the first check in extendFunc, even though later comparisons
     * ignore case.
     */
    private static final HashSet<String> sMethodSet = new HashSet<>();
    static {
        sMethodSet.add(METHOD_LOAD_AD);
        sMethodSet.add(METHOD_SHOW_AD);
    }

    /**
     * Sets the INNER_MODE_SECOND_CHANNEL and INNER_MODE_NO_PAY features at construction, before
     * init runs.
     */
    public SdkFbAdNetwork(Context ctx) {
        super(ctx);
        setFeature("INNER_MODE_SECOND_CHANNEL", true);
        setFeature("INNER_MODE_NO_PAY", true);
    }

    /**
     * Holds each AdUnit under both its order id and its placement id. newAdToLoad fills it and
     * showAd reads and trims it. It stays null until init.
     */
    private HashMap<String, AdUnit> mAdUnitMap;
    /**
     * Order ids already passed to confirmAdvReward, so that each order is confirmed at most once.
     */
    private HashSet<String> mOrderIdSet;

    /**
     * Creates both collections here. Commands that arrive before init reach a null map and end in
     * a printed exception. Success is reported with code 0 at once, without waiting for the ad
     * library to finish initializing.
     */
    @Override
    public void init(OnFinishInitListener listener) {
        UniSdkUtils.i(TAG, "init");

        mAdUnitMap = new HashMap<>();
        mOrderIdSet = new HashSet<>();

        AdvDrpf.init();

        initSdk();

        if (listener != null) {
            listener.finishInit(0);
        }
    }

    private void initSdk() {
        AudienceNetworkAds.initialize(myCtx);
    }

    @Override
    public void extendFunc(String param) {
        UniSdkUtils.i(TAG, "extendFunc: " + param);

        try {
            JSONObject json = new JSONObject(param);
            final String methodId = json.optString("methodId");
            final String type = json.optString("type");
            final String channel = json.optString("channel");
            if (!sMethodSet.contains(methodId)) return;
            // The request's channel must equal this plugin's channel, ignoring case. Commands for
            // other ad channels are dropped with a log.
            if (TextUtils.isEmpty(channel) || !getChannel().equalsIgnoreCase(channel)) {
                UniSdkUtils.e(TAG, "invalid ad channel");
                return;
            }

            // adUnitId is accepted in place of placementId when placementId is absent or empty.
            String placementId = json.optString("placementId");
            if (TextUtils.isEmpty(placementId)) {
                placementId = json.optString("adUnitId");
            }
            // The caller may supply the user IP. Otherwise IpShitGetter computes a local address
            // when the command is parsed, and that value is captured for the later confirm call.
            final String userip = json.optString("userip", IpShitGetter.getLocalIpAddress(myCtx));

            // Only these two ad types are handled. Any other type is ignored and gets no reply.
            if (TYPE_AD_REWARDING_VIDEO.equalsIgnoreCase(type) ||
                    TYPE_AD_INTERSTITIAL.equalsIgnoreCase(type)) {

                if (METHOD_LOAD_AD.equalsIgnoreCase(methodId)) {
                    if (TextUtils.isEmpty(placementId)) {
                        UniSdkUtils.e(TAG, "invalid ad placementId");
                        return;
                    }

                    // Copied to a final local so the anonymous classes below can capture it.
                    final String placeId = placementId;
                    // The ad is not created until the order request answers. getReqUrl points at
                    // the create_adv_rw endpoint, and the user fields come from SdkMgr properties,
                    // with aid defaulting to -1 and host id to 0.
                    AdvGas.createAdvReward(new AdvGas.CreateParamUnit() {
                                               @Override
                                               public String getAdvId() {
                                                   return placeId;
                                               }

                                               @Override
                                               public String getReqUrl() {
                                                   return getJfReqUrl("create_adv_rw");
                                               }

                                               @Override
                                               public int getAid() {
                                                   return SdkMgr.getInst().getPropInt("USERINFO_AID", -1);
                                               }

                                               @Override
                                               public String getUserName() {
                                                   return SdkMgr.getInst().getPropStr("FULL_UIN");
                                               }

                                               @Override
                                               public int getHostId() {
                                                   return SdkMgr.getInst().getPropInt("USERINFO_HOSTID", 0);
                                               }

                                               @Override
                                               public String getRoleId() {
                                                   return SdkMgr.getInst().getPropStr("USERINFO_UID");
                                               }

                                               @Override
                                               public String getAdvChannel() {
                                                   return CHANNEL;
                                               }
                                           },
                            new AdvGas.AdvGasCallback() {
                                @Override
                                public void onResult(AdvGas.AdvGasCallbackResult result, String data) {
                                    UniSdkUtils.i(TAG, "onResult:" + result + "/" + data);
                                    try {
                                        JSONObject json = null;
                                        // Unparseable data is treated as an empty object. That
                                        // gives an empty order id and so takes the failure path.
                                        try {
                                            json = new JSONObject(data);
                                        } catch (JSONException e) {
                                            json = new JSONObject();
                                        }
                                        String orderId = json.optString("orderid");

                                        // The error code comes from the result's enum position, so
                                        // ordinal 3 gives -100 - 3 = -103. The enum name becomes
                                        // the message.
                                        int errCode = -100 - result.ordinal();
                                        String errMsg = result.name();
                                        switch (result) {
                                            case SUC:
                                                // Success counts only with a non-empty order id. In
                                                // that case the ad is created and loaded under that
                                                // id and the load is reported, and the method
                                                // returns before the failure callback.
                                                if (!TextUtils.isEmpty(orderId)) {
                                                    newAdToLoad(placeId, type, orderId, userip);
                                                    AdvDrpf.adDrpf(methodId,
                                                            "ad_channel", getChannel(),
                                                            "ad_type", type,
                                                            "ad_id", placeId,
                                                            "order_id", orderId
                                                    );
                                                    return;
                                                } else {
                                                    // A success without an order id falls through to the
                                                    // failure callback. It keeps the code derived from
                                                    // SUC but gets a separate message.
                                                    errMsg = "FAIL_INVALID_ORDERID";
                                                }
                                                break;
                                            default:
                                                break;
                                        }

                                        // Failures reach the game as onRewardedVideoAdFailedToLoad
                                        // for either ad type, with no order id or ad attached.
                                        onAdCallback(
                                                "onRewardedVideoAdFailedToLoad",
                                                type, null, null
                                                , errCode
                                                , errMsg
                                        );
                                    }
                                    catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    );

                } else if (METHOD_SHOW_AD.equalsIgnoreCase(methodId)) {
                    // goodsId defaults to the literal string "null" and goodsCount to 1. Both are
                    // stored on the unit by showAd and sent with the confirmation.
                    final String goodsId = json.optString("goodsId", "null");
                    final int goodsCount = json.optInt("goodsCount", 1);
                    // The unit key is taken from id, then orderId, then placementId. The placement
                    // fallback works because newAdToLoad also stores the unit under its placement
                    // id.
                    String orderId = json.optString("id");
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = json.optString("orderId");
                    }
                    if (TextUtils.isEmpty(orderId)) {
                        orderId = placementId;
                    }

                    // The request JSON is sent back with a boolean result that tells whether the
                    // ad was shown.
                    boolean isLoaded = showAd(orderId, goodsId, goodsCount);
                    json.put("result", isLoaded);
                    extendFuncCall(json.toString());

                    // Only shown ads are reported. ad_id is read from the request's placementId
                    // field, so it is empty when only adUnitId was given.
                    if (isLoaded) {
                        AdvDrpf.adDrpf(methodId,
                                "ad_channel", getChannel(),
                                "ad_type", type,
                                "order_id", orderId,
                                "ad_id", json.optString("placementId"),
                                "rw_goodsid", goodsId,
                                "rw_goodscount", goodsCount
                        );
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the UNISDK_JF_GAS3_URL property and an endpoint with one slash between them. A base of
     * "b" or "b/" both give "b/confirm_adv_rw" for that endpoint.
     */
    private String getJfReqUrl(String endPoint) {
        String JF_GAS3_URL = SdkMgr.getInst().getPropStr("UNISDK_JF_GAS3_URL");
        StringBuilder sb = new StringBuilder(JF_GAS3_URL);
        if (!JF_GAS3_URL.endsWith("/")) {
            sb.append("/");
        }
        sb.append(endPoint);
        return sb.toString();
    }

    /**
     * Per-order ad state: the ad object, its order id, show and finish times in whole seconds for
     * the confirm request, and the goods recorded by showAd.
     */
    private static final class AdUnit {
        Ad ad;
        String orderId;
        int showTime;
        int finishTime;

        AdUnit(Ad ad, String orderId) {
            this.ad = ad;
            this.orderId = orderId;
        }

        /**
         * Seconds since the epoch, narrowed to int. This becomes the click time in the confirm
         * request.
         */
        void markShowTime() {
            this.showTime = (int) (System.currentTimeMillis() / 1000);
        }

        void markFinishTime() {
            this.finishTime = (int) (System.currentTimeMillis() / 1000);
        }

        String goodsId;
        int goodsCnt;

        @Override
        public String toString() {
            return "AdUnit{" +
                    "ad=" + ad + "(" + ad.getPlacementId() + ")" +
                    ", orderId=" + orderId +
                    ", showTime=" + showTime +
                    ", finishTime=" + finishTime +
                    '}';
        }
    }

    /**
     * Creates a rewarded video ad for the rewardedVideo type and an interstitial ad for any other
     * type, attaches a listener that relays events through onAdCallback, and starts loading. The
     * listeners capture type, order id and unit, so every event is tagged with the order it was
     * created for.
     */
    private void newAdToLoad(final String placeId, final String type, final String orderId, final String userip) {
        final Ad ad;
        if (TYPE_AD_REWARDING_VIDEO.equalsIgnoreCase(type)) {
            ad = new RewardedVideoAd(myCtx, placeId);
        } else {
            ad = new InterstitialAd(myCtx, placeId);
        }
        final AdUnit unit = new AdUnit(ad, orderId);
        if (ad instanceof RewardedVideoAd) {
            RewardedVideoAd rwAd = (RewardedVideoAd) ad;
            RewardedVideoAdListener listener = new RewardedVideoAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    UniSdkUtils.e(TAG, "onError: " + getAdString(ad));
                    UniSdkUtils.e(TAG, "onError: " + getAdErrString(adError));
                    onAdCallback("onError", type, orderId, ad,
                            adError.getErrorCode(), adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    UniSdkUtils.i(TAG, "onAdLoaded: " + getAdString(ad));
                    onAdCallback("onAdLoaded", type, orderId, ad);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    UniSdkUtils.i(TAG, "onAdClicked: " + getAdString(ad));
                    onAdCallback("onAdClicked", type, orderId, ad);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    UniSdkUtils.i(TAG, "onLoggingImpression: " + getAdString(ad));
                }

                @Override
                public void onRewardedVideoClosed() {
                    UniSdkUtils.i(TAG, "onRewardedVideoClosed");
                    onAdCallback("onRewardedVideoClosed", type, orderId, ad);
                }

                // Completion stamps the finish time and requests confirmation. showTime is
                // whatever showAd recorded, or 0 if this unit was never shown through showAd.
                @Override
                public void onRewardedVideoCompleted() {
                    UniSdkUtils.i(TAG, "onRewardedVideoCompleted");
                    onAdCallback("onRewardedVideoCompleted", type, orderId, ad);
                    unit.markFinishTime();
                    toConfirmAdv(placeId, unit, userip);
                }
            };
            rwAd.loadAd(rwAd.buildLoadAdConfig().withAdListener(listener).build());
        } else {
            InterstitialAd intAd = (InterstitialAd) ad;
            InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
                // Display, dismissal and reward completion each stamp the finish time and call
                // toConfirmAdv. Because of the order-id set, only the first of these calls sends a
                // confirmation.
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    UniSdkUtils.i(TAG, "onInterstitialDisplayed");
                    onAdCallback("onInterstitialDisplayed", type, orderId, ad);
                    unit.markFinishTime();
                    toConfirmAdv(placeId, unit, userip);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    UniSdkUtils.i(TAG, "onInterstitialDismissed");
                    onAdCallback("onInterstitialDismissed", type, orderId, ad);
                    unit.markFinishTime();
                    toConfirmAdv(placeId, unit, userip);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    UniSdkUtils.e(TAG, "onError: " + getAdString(ad));
                    UniSdkUtils.e(TAG, "onError: " + getAdErrString(adError));
                    onAdCallback("onError", type, orderId, ad,
                            adError.getErrorCode(), adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    UniSdkUtils.i(TAG, "onAdLoaded: " + getAdString(ad));
                    onAdCallback("onAdLoaded", type, orderId, ad);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    UniSdkUtils.i(TAG, "onAdClicked: " + getAdString(ad));
                    onAdCallback("onAdClicked", type, orderId, ad);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    UniSdkUtils.i(TAG, "onLoggingImpression: " + getAdString(ad));
                }

                @Override
                public void onRewardedAdServerSucceeded() {
                    UniSdkUtils.i(TAG, "onRewardedAdServerSucceeded");
                    onAdCallback("onRewardedAdServerSucceeded", type, orderId, ad);
                }

                @Override
                public void onRewardedAdServerFailed() {
                    UniSdkUtils.i(TAG, "onRewardedAdServerFailed");
                    onAdCallback("onRewardedAdServerFailed", type, orderId, ad);
                }

                @Override
                public void onInterstitialActivityDestroyed() {
                    UniSdkUtils.i(TAG, "onInterstitialActivityDestroyed");
                    onAdCallback("onInterstitialActivityDestroyed", type, orderId, ad);
                }

                // Reported under the rewarded-video event name, so the game receives onAdRewarded
                // for both ad types.
                @Override
                public void onRewardedAdCompleted() {
                    UniSdkUtils.i(TAG, "onRewardedVideoCompleted");
                    onAdCallback("onRewardedVideoCompleted", type, orderId, ad);
                    unit.markFinishTime();
                    toConfirmAdv(placeId, unit, userip);
                }
            };
            intAd.loadAd(intAd.buildLoadAdConfig().withAdListener(listener).build());
        }

        // Both keys point to the same unit. A later load for the same placement replaces the
        // placement entry, and showAd removes only the key it was called with.
        mAdUnitMap.put(orderId, unit);
        mAdUnitMap.put(placeId, unit);
    }

    // Confirms the reward once per order id
    private void toConfirmAdv(final String placeId, final AdUnit adUnit, final String userip) {
        // An empty order id, or one already confirmed, is logged and skipped. Otherwise the id is
        // marked right after the request is handed off, whatever the outcome, and the result is
        // only logged.
        if (!TextUtils.isEmpty(adUnit.orderId) && !mOrderIdSet.contains(adUnit.orderId)) {
            AdvGas.confirmAdvReward(new AdvGas.ConfirmParamUnit() {
                        @Override
                        public String getAdvId() {
                            return placeId;
                        }

                        @Override
                        public int getClickTime() {
                            return adUnit.showTime;
                        }

                        @Override
                        public int getFinishTime() {
                            return adUnit.finishTime;
                        }

                        @Override
                        public String getLoginChannel() {
                            return SdkMgr.getInst().getChannel();
                        }

                        @Override
                        public String getAppChannel() {
                            return SdkMgr.getInst().getAppChannel();
                        }

                        @Override
                        public String getUdid() {
                            return SdkMgr.getInst().getUdid();
                        }

                        @Override
                        public String getUserIp() {
                            return userip;
                        }

                        @Override
                        public String getOrderId() {
                            return adUnit.orderId;
                        }

                        @Override
                        public String getReqUrl() {
                            return getJfReqUrl("confirm_adv_rw");
                        }

                        @Override
                        public String getGoodsId() {
                            return adUnit.goodsId;
                        }

                        @Override
                        public int getGoodsCount() {
                            return adUnit.goodsCnt;
                        }

                        @Override
                        public String getAdvChannel() {
                            return CHANNEL;
                        }
                    },
                    new AdvGas.AdvGasCallback() {
                        @Override
                        public void onResult(AdvGas.AdvGasCallbackResult result, String data) {
                            UniSdkUtils.i(TAG, "onResult:" + result + "/" + data);
                        }
                    }
            );
            mOrderIdSet.add(adUnit.orderId);
        } else {
            UniSdkUtils.e(TAG, "invalid orderId: " + adUnit.orderId);
        }
    }

    /**
     * Returns false without touching the unit when no unit is stored under the key, the unit has
     * no ad, or the ad has not finished loading.
     */
    private boolean showAd(String orderId, String goodsId, int goodsCount) {
        if (!mAdUnitMap.containsKey(orderId)) return false;
        AdUnit adUnit = mAdUnitMap.get(orderId);

        if (adUnit.ad == null) return false;
        boolean isAdLoaded = false;
        if (adUnit.ad instanceof RewardedVideoAd) {
            RewardedVideoAd rwAd = (RewardedVideoAd) adUnit.ad;
            if (!rwAd.isAdLoaded()) return false;
            isAdLoaded = rwAd.show();
        } else if (adUnit.ad instanceof InterstitialAd) {
            InterstitialAd intAd = (InterstitialAd) adUnit.ad;
            if (!intAd.isAdLoaded()) return false;
            isAdLoaded = intAd.show();
        }

        // Show time and goods are recorded for any loaded ad that reaches this point, even when
        // show() returned false, so a retry overwrites them.
        adUnit.markShowTime();
        adUnit.goodsId = goodsId;
        adUnit.goodsCnt = goodsCount;

        // After a successful show the key is removed, so a second showAd with the same id returns
        // false.
        if (isAdLoaded) {
            mAdUnitMap.remove(orderId);
        }

        return isAdLoaded;
    }

    /**
     * Shortcut for events without an error. DEFAULT_ERR makes the full overload leave out
     * errorCode.
     */
    private void onAdCallback(String methodId, String type, String orderId, Ad ad) {
        onAdCallback(methodId, type, orderId, ad, DEFAULT_ERR, "");
    }

    private static final int DEFAULT_ERR = -999;
    /**
     * Builds the JSON sent to the game. id always carries the order id, and orderId carries it
     * only when it is non-empty. methodId is renamed by getCallbackMethodId, and rewarded ads add
     * duration and load state. The same data, with the renamed method id, is then reported through
     * AdvDrpf, and exceptions are printed rather than thrown.
     */
    private void onAdCallback(String methodId
            , String type
            , String orderId
            , Ad ad
            , int errCode
            , String errMsg) {
        try {
            JSONObject json = new JSONObject();
            json.put("id", orderId);
            json.put("channel", getChannel());
            json.put("type", type);

            if (!TextUtils.isEmpty(methodId))
                json.put("methodId", getCallbackMethodId(methodId));
            if (!TextUtils.isEmpty(orderId))
                json.put("orderId", orderId);
            if (ad != null) {
                json.put("placementId", ad.getPlacementId());
                if (ad instanceof RewardedVideoAd) {
                    RewardedVideoAd rwAd = (RewardedVideoAd) ad;
                    json.put("duration", rwAd.getVideoDuration());
                    json.put("isAdLoaded", rwAd.isAdLoaded());
                }
            }
            if (DEFAULT_ERR != errCode) json.put("errorCode", errCode);
            if (!TextUtils.isEmpty(errMsg)) json.put("errorMessage", errMsg);
            extendFuncCall(json.toString());

            AdvDrpf.adDrpf(json.optString("methodId"),
                    "ad_channel", getChannel(),
                    "ad_type", type,
                    "ad_id", (ad == null ? "" : ad.getPlacementId()),
                    "is_loaded", (ad instanceof RewardedVideoAd ? ((RewardedVideoAd) ad).isAdLoaded() : false),
                    "duration", (ad instanceof RewardedVideoAd ? ((RewardedVideoAd) ad).getVideoDuration() : 0),
                    "error_code", errCode,
                    "error_message", errMsg,
                    "order_id", orderId
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renames library events to the names the game expects. For example, onRewardedVideoCompleted
     * becomes onAdRewarded, onRewardedVideoClosed becomes onAdClosed and onError becomes
     * onAdFailedToLoad. Matching ignores case, and other names pass through unchanged.
     */
    private static String getCallbackMethodId(String src) {
        if (TextUtils.isEmpty(src)) return "";
        if (src.equalsIgnoreCase("onRewardedVideoCompleted")) {
            return "onAdRewarded";
        } else if (src.equalsIgnoreCase("onRewardedVideoClosed")) {
            return "onAdClosed";
        } else if (src.equalsIgnoreCase("onError")) {
            return "onAdFailedToLoad";
        }
        return src;
    }

    /**
     * Logging helper that returns "" for null and adds the placement id, plus duration and load
     * state for rewarded ads.
     */
    private static String getAdString(Ad ad) {
        if (ad == null) return "";
        if (ad instanceof RewardedVideoAd) {
            RewardedVideoAd rwAd = (RewardedVideoAd) ad;
            return ad.toString() + "(" + ad.getPlacementId()
                    + "/" + rwAd.getVideoDuration()
                    + "/" + rwAd.isAdLoaded()
                    + ")";
        } else {
            return ad.toString() + "(" + ad.getPlacementId() + ")";
        }
    }

    private static String getAdErrString(AdError err) {
        if (err == null) return "";
        return err.toString() + "(" + err.getErrorCode() + ")" + err.getErrorMessage();
    }

    @Override
    public String getChannel() {
        return CHANNEL;
    }

    @Override
    public String getSDKVersion() {
        return VER;
    }

    /**
     * The UniSDK version reported is the same as the ad library version string.
     */
    @Override
    protected String getUniSDKVersion() {
        return getSDKVersion();
    }

    /**
     * This channel offers no login, account manager, order check or user-info upload, so these
     * overrides do nothing and the login getters return null.
     */
    @Override
    public void login() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void openManager() {

    }

    @Override
    public String getLoginUid() {
        return null;
    }

    @Override
    public String getLoginSession() {
        return null;
    }

    @Override
    public void checkOrder(OrderInfo orderInfo) {

    }

    @Override
    public void upLoadUserInfo() {

    }
}
