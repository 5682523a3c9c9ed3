package com.netease.ntunisdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a ShareInfo's bitmap as a PNG file in the activity's cache folder, sets that file as its
 * image, and reports on the main thread.
 */
class SaveBitmapAsyncTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "SaveBitmapAsyncTask";

    private final File dir;
    private final ShareInfo shareInfo;
    private final FbMediaProcessCallback callback;

    private SaveBitmapAsyncTask(File dir, ShareInfo shareInfo, FbMediaProcessCallback callback) {
        this.dir = dir;
        this.shareInfo = shareInfo;
        this.callback = callback;
    }

    static void save(Activity activity, ShareInfo shareInfo, FbMediaProcessCallback callback) {
        new SaveBitmapAsyncTask(activity.getCacheDir(), shareInfo, callback).execute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!shareInfo.getShareBitmap().compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            UniSdkUtils.e(TAG, "save " + file + ": " + e);
            return false;
        }
        shareInfo.setImage(file.getAbsolutePath());
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        callback.done(success, shareInfo);
    }
}
