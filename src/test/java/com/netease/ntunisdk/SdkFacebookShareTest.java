/*
 * Checks SdkFacebook's Instagram story share end to end under Robolectric. A ShareInfo goes in,
 * and the test reads the activity the share starts for result. It opens that activity's content
 * URIs through a registered FileProvider and compares the bytes, then feeds activity results back
 * and reads the booleans that reach SdkMgr.shareResults. Each file's content is its own name, so a
 * byte match tells which file a URI points at.
 */
package com.netease.ntunisdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SdkFacebookShareTest {

    /**
     * The singleton's list is cleared in setUp, so each test sees only its own share results.
     */
    private final List<Boolean> results = SdkMgr.getInst().shareResults;
    private Activity activity;
    private SdkFacebook sdk;

    @Before
    public void setUp() {
        // Without the provider registered, read() could not open the content URIs the share puts
        // in the intent.
        Robolectric.buildContentProvider(FileProvider.class).create();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk = new SdkFacebook(activity);
        results.clear();
    }

    private String file(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        return file.getAbsolutePath();
    }

    /**
     * Pops the next activity started for result, so each share's intent is consumed once, and
     * requires that it was started with InstagramShare.CODE.
     */
    private Intent started() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(InstagramShare.CODE, started.requestCode);
        return started.intent;
    }

    /**
     * Reading through the content resolver proves the URI is actually served, not just well
     * formed.
     */
    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void imageSharesToStoryAndFinishesWithTheResult() throws Exception {
        ShareInfo si = new ShareInfo();
        si.setType("TYPE_IMAGE");
        si.setImage(file("bg.png"));
        si.setLink("https://game.example.com/event");
        si.setText("#112233");
        si.setDesc("red");
        sdk.share(si);

        Intent intent = started();
        assertEquals("com.instagram.share.ADD_TO_STORY", intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        assertArrayEquals("bg.png".getBytes(), read(intent.getData()));
        // The read grant is what lets the receiving app open the content URI.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("https://game.example.com/event", intent.getStringExtra("content_url"));
        // The text becomes the top colour. desc "red" yields no bottom colour, and no sticker is
        // set, so neither of those extras appears.
        assertEquals("#112233", intent.getStringExtra("top_background_color"));
        assertFalse(intent.hasExtra("bottom_background_color"));
        assertFalse(intent.hasExtra("interactive_asset_uri"));

        // A foreign request code is ignored; then a cancel gives false and OK gives true, one
        // result per matching callback, in order.
        sdk.handleOnActivityResult(InstagramShare.CODE + 1, Activity.RESULT_OK, null);
        sdk.handleOnActivityResult(InstagramShare.CODE, Activity.RESULT_CANCELED, null);
        sdk.handleOnActivityResult(InstagramShare.CODE, Activity.RESULT_OK, null);
        assertEquals(List.of(false, true), results);
    }

    @Test
    public void stickerTakesAnyBackgroundAndVideoSharesAsVideo() throws Exception {
        ShareInfo si = new ShareInfo();
        si.setType("TYPE_VIDEO");
        si.setTitle(file("sticker.png"));
        si.setImage(file("bg.png"));
        sdk.share(si);
        Intent intent = started();
        assertArrayEquals("sticker.png".getBytes(), read(intent.getParcelableExtra("interactive_asset_uri", Uri.class)));
        assertEquals("image/*", intent.getType());
        assertArrayEquals("bg.png".getBytes(), read(intent.getData()));

        si.setTitle(null);
        si.setVideoUrl(file("clip.mp4"));
        sdk.share(si);
        intent = started();
        assertEquals("video/*", intent.getType());
        assertArrayEquals("clip.mp4".getBytes(), read(intent.getData()));
    }

    @Test
    public void bitmapIsSavedBeforeItIsShared() throws Exception {
        ShareInfo si = new ShareInfo();
        si.setType("TYPE_IMAGE");
        si.setShareBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        sdk.share(si);
        // A file share starts its activity at once, but a bitmap share starts it only after posted
        // work, so this waits for it.
        MainThread.runUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

        // The saved path is written back into the ShareInfo's image and lies in the cache dir, and
        // the shared URI serves those same bytes.
        File saved = new File(si.getImage());
        assertEquals(activity.getCacheDir(), saved.getParentFile());
        assertArrayEquals(Files.readAllBytes(saved.toPath()), read(started().getData()));
        // Starting the activity reports nothing; results come only through handleOnActivityResult.
        assertTrue(results.isEmpty());
    }

    @Test
    public void nothingToShareFinishesFalse() throws Exception {
        ShareInfo si = new ShareInfo();
        si.setType("TYPE_IMAGE");
        // The image path names a file that does not exist. The existing video does not rescue a
        // TYPE_IMAGE share, so it finishes false at once and starts nothing.
        si.setImage(new File(activity.getCacheDir(), "gone.png").getAbsolutePath());
        si.setVideoUrl(file("clip.mp4"));
        sdk.share(si);
        assertEquals(List.of(false), results);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
