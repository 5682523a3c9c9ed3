// Stand-in for the SDK host's channel base class: the host program that loads channel plug-ins is
// not here. It keeps the members the plug-ins call and hands their answers to SdkMgr.
package com.netease.ntunisdk.base;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class SdkBase {

    protected Context myCtx;
    private final HashMap<String, Boolean> features = new HashMap<>();

    public SdkBase(Context ctx) {
        myCtx = ctx;
    }

    public void setFeature(String name, boolean value) {
        features.put(name, value);
    }

    /** Hands a plug-in's answer to the game. */
    public void extendFuncCall(String json) {
        SdkMgr.getInst().extendFuncCalls.add(json);
    }

    /** Hands a share result to the game. */
    public void shareFinished(boolean success) {
        SdkMgr.getInst().shareResults.add(success);
    }

    public abstract void init(OnFinishInitListener listener);

    public abstract void extendFunc(String param);

    public abstract String getChannel();

    public abstract String getSDKVersion();

    protected abstract String getUniSDKVersion();

    public abstract void login();

    public abstract void logout();

    public abstract void openManager();

    public abstract String getLoginUid();

    public abstract String getLoginSession();

    public abstract void checkOrder(OrderInfo orderInfo);

    public abstract void upLoadUserInfo();

    public void share(ShareInfo shareInfo) {
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
