package com.netease.ntunisdk.fan;

import android.os.Handler;
import android.os.Looper;

import com.netease.ntunisdk.base.UniSdkUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Client of the game's reward-order server: each call POSTs the unit's values as one JSON body to
 * its request URL off the main thread, and reports the result on the main thread.
 */
public class AdvGas {

    private static final String TAG = "AdvGas";

    public interface CreateParamUnit {
        String getAdvId();

        String getReqUrl();

        int getAid();

        String getUserName();

        int getHostId();

        String getRoleId();

        String getAdvChannel();
    }

    public interface ConfirmParamUnit {
        String getAdvId();

        int getClickTime();

        int getFinishTime();

        String getLoginChannel();

        String getAppChannel();

        String getUdid();

        String getUserIp();

        String getOrderId();

        String getReqUrl();

        String getGoodsId();

        int getGoodsCount();

        String getAdvChannel();
    }

    public interface AdvGasCallback {
        void onResult(AdvGasCallbackResult result, String data);
    }

    /** Callers report -100 - ordinal() as the error code: the order stays fixed. */
    public enum AdvGasCallbackResult {
        SUC,
        /** no connection, or another error before an answer */
        FAIL_NETWORK,
        /** an HTTP status other than 200 */
        FAIL_HTTP_STATUS
    }

    public static void createAdvReward(CreateParamUnit unit, AdvGasCallback callback) {
        post(unit.getReqUrl(), callback,
                "adv_id", unit.getAdvId(),
                "aid", unit.getAid(),
                "username", unit.getUserName(),
                "hostid", unit.getHostId(),
                "roleid", unit.getRoleId(),
                "adv_channel", unit.getAdvChannel());
    }

    public static void confirmAdvReward(ConfirmParamUnit unit, AdvGasCallback callback) {
        post(unit.getReqUrl(), callback,
                "adv_id", unit.getAdvId(),
                "click_time", unit.getClickTime(),
                "finish_time", unit.getFinishTime(),
                "login_channel", unit.getLoginChannel(),
                "app_channel", unit.getAppChannel(),
                "udid", unit.getUdid(),
                "userip", unit.getUserIp(),
                "orderid", unit.getOrderId(),
                "goodsid", unit.getGoodsId(),
                "goods_count", unit.getGoodsCount(),
                "adv_channel", unit.getAdvChannel());
    }

    private static void post(final String reqUrl, final AdvGasCallback callback, final Object... keyValues) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdvGasCallbackResult result;
                String data;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(AdvDrpf.toJson(keyValues).toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int status = conn.getResponseCode();
                    result = status == HttpURLConnection.HTTP_OK ? AdvGasCallbackResult.SUC
                            : AdvGasCallbackResult.FAIL_HTTP_STATUS;
                    InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
                    data = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    conn.disconnect();
                } catch (Exception e) {
                    UniSdkUtils.e(TAG, reqUrl + ": " + e);
                    result = AdvGasCallbackResult.FAIL_NETWORK;
                    data = e.toString();
                }
                final AdvGasCallbackResult finalResult = result;
                final String finalData = data;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(finalResult, finalData);
                    }
                });
            }
        }).start();
    }
}
