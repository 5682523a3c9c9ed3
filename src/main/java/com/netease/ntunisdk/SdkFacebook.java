package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.netease.ntunisdk.base.OnFinishInitListener;
import com.netease.ntunisdk.base.OrderInfo;
import com.netease.ntunisdk.base.SdkBase;
import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.io.File;

// Facebook channel: here only its share to an Instagram story
public class SdkFacebook extends SdkBase {

    private static final String TAG = "SdkFacebook";
    private static final String CHANNEL = "facebook";
    private static final String VER = "1.0";

    public SdkFacebook(Context ctx) {
        super(ctx);
    }

    @Override
    public void share(ShareInfo shareInfo) {
        UniSdkUtils.i(TAG, "share: " + shareInfo);
        InstagramShare.share((Activity) myCtx, shareInfo, this);
    }

    /** A content:// URI of the app's FileProvider, so that Instagram can be granted read access. */
    Uri getUriForFile(String path) {
        return FileProvider.getUriForFile(myCtx, myCtx.getPackageName() + ".fileprovider", new File(path));
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == InstagramShare.CODE) {
            shareFinished(resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void init(OnFinishInitListener listener) {
        if (listener != null) {
            listener.finishInit(0);
        }
    }

    @Override
    public void extendFunc(String param) {

    }

    @Override
    public String getChannel() {
        return CHANNEL;
    }

    @Override
    public String getSDKVersion() {
        return VER;
    }

    @Override
    protected String getUniSDKVersion() {
        return getSDKVersion();
    }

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
