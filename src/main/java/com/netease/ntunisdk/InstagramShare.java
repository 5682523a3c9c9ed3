/*
 * Builds and launches an Instagram add-to-story intent from a ShareInfo, using its title as a
 * sticker file path, its text and description as top and bottom colors, its link as a content URL,
 * and its image or video path as the background. Each file that exists is turned into a URI by the
 * caller's getUriForFile, and Instagram is granted read access to it, while a bit mask records
 * which pieces were attached. An image share that has only a bitmap is saved asynchronously first,
 * and share() then runs again with the ShareInfo it gets back. Every failure, including any
 * exception, ends in Inst.shareFinished(false).
 */
package com.netease.ntunisdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.netease.ntunisdk.base.ShareInfo;
import com.netease.ntunisdk.base.UniSdkUtils;

import java.io.File;

class InstagramShare {

    private static final String TAG = "InstagramShare";

    private static final String MEDIA_TYPE_IMAGE = "image/*";
    private static final String MEDIA_TYPE_VIDEO = "video/*";

    private static final int TYPE_NONE = 0;
    private static final int TYPE_FT_ONLY = 1;
    private static final int TYPE_BG_IMAGE = 2;
    private static final int TYPE_BG_VIDEO = 4;

    /**
     * Masking with 0xffff keeps the request code between 0 and 65535, and non-negative even if
     * Math.abs overflows on Integer.MIN_VALUE.
     */
    static final int CODE = Math.abs(TAG.hashCode()) & 0xffff;

    static void share(final Activity activity, final ShareInfo shareInfo, final SdkFacebook Inst) {
        final String SHARE_TYPE = shareInfo.getType();
        String path = shareInfo.getImage();
        String videoUrl = shareInfo.getVideoUrl();
        String interactive_asset_uri = shareInfo.getTitle();
        String top_background_color = shareInfo.getText();
        String bottom_background_color = shareInfo.getDesc();
        String content_url = shareInfo.getLink();
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(content_url)) {
            intent.putExtra("content_url", content_url);
        }
        try {
            // parameters is a bit mask of attached pieces: a sticker plus a background image gives
            // 1|2 = 3. ready turns true once any visual file is attached, because colors and links
            // alone cannot start a share.
            int parameters = TYPE_NONE;
            boolean ready = false;
            if (!TextUtils.isEmpty(interactive_asset_uri) && new File(interactive_asset_uri).exists()) {
                Uri sticker_uri = Inst.getUriForFile(interactive_asset_uri);
                intent.putExtra("interactive_asset_uri", sticker_uri);
                // If a background is attached later, setDataAndType replaces this type.
                intent.setType(MEDIA_TYPE_IMAGE);
                activity.grantUriPermission("com.instagram.android", sticker_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                parameters = TYPE_FT_ONLY;
                ready = true;
            }
            // Colors are forwarded only when they start with "#". Anything else is dropped without
            // a log.
            if (!TextUtils.isEmpty(top_background_color) && top_background_color.startsWith("#")) {
                intent.putExtra("top_background_color", top_background_color);
            }
            if (!TextUtils.isEmpty(bottom_background_color) && bottom_background_color.startsWith("#")) {
                intent.putExtra("bottom_background_color", bottom_background_color);
            }
            if ("TYPE_IMAGE".equals(SHARE_TYPE)) {
                // With no image path but an in-memory bitmap, the bitmap is saved first and the
                // callback restarts share() from the top with the updated ShareInfo, so this call
                // must return without launching.
                if (TextUtils.isEmpty(path) && shareInfo.getShareBitmap() != null) {
                    SaveBitmapAsyncTask.save(activity, shareInfo, new FbMediaProcessCallback() {
                        @Override
                        public void done(boolean success, ShareInfo si) {
                            if (!success) {
                                Inst.shareFinished(false);
                            } else {
                                share(activity, si, Inst);
                            }
                        }
                    });
                    return;
                } else if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    Uri image_uri = Inst.getUriForFile(path);
                    intent.setDataAndType(image_uri, MEDIA_TYPE_IMAGE);
                    activity.grantUriPermission("com.instagram.android", image_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    parameters |= TYPE_BG_IMAGE;
                    ready = true;
                }
            }
            if ("TYPE_VIDEO".equals(SHARE_TYPE) && !TextUtils.isEmpty(videoUrl) && new File(videoUrl).exists()) {
                Uri video_uri = Inst.getUriForFile(videoUrl);
                intent.setDataAndType(video_uri, MEDIA_TYPE_VIDEO);
                activity.grantUriPermission("com.instagram.android", video_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                parameters |= TYPE_BG_VIDEO;
                ready = true;
            }
            if (!ready) {
                UniSdkUtils.e(TAG, "parameters not ready, please check your ShareInfo: " + shareInfo);
                Inst.shareFinished(false);
                return;
            }
            // When only the sticker was attached (mask exactly 1), an existing image or video file
            // is still used as the background whatever the share type, with the image checked
            // first.
            if (parameters == TYPE_FT_ONLY) {
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    Uri image_uri = Inst.getUriForFile(path);
                    intent.setDataAndType(image_uri, MEDIA_TYPE_IMAGE);
                    activity.grantUriPermission("com.instagram.android", image_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else if (!TextUtils.isEmpty(videoUrl) && new File(videoUrl).exists()) {
                    Uri video_uri = Inst.getUriForFile(videoUrl);
                    intent.setDataAndType(video_uri, MEDIA_TYPE_VIDEO);
                    activity.grantUriPermission("com.instagram.android", video_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
            // From Android 11, package visibility filtering can make resolveActivity return null
            // even when a handler exists, so the launch is attempted anyway. If no handler exists,
            // the call throws and the catch below handles it.
            if (activity.getPackageManager().resolveActivity(intent, 0) != null ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.startActivityForResult(intent, CODE);
            } else {
                UniSdkUtils.e(TAG, "can not handle this intent: " + intent);
                Inst.shareFinished(false);
            }
        } catch (Exception e) {
            // Any exception, such as one from getUriForFile or from starting the activity, reports
            // the share as failed.
            e.printStackTrace();
            Inst.shareFinished(false);
        }
    }
}
