/*
 * Prints the output of three jobs in turn on one Robolectric activity, rather than asserting it.
 * The jobs are a rewarded-ad load and show against a local order server, an Instagram story share,
 * and a download report built from task fields set by hand. All answers go through the singleton
 * SdkMgr's lists. printAnswers drains them after each step, so the next step's first answer sits
 * at index 0.
 */
package com.netease.ntunisdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.netease.download.downloader.DownloadInitInfo;
import com.netease.download.downloader.TaskHandle;
import com.netease.download.downloader.TaskHandleOp;
import com.netease.download.listener.DownloadListenerProxy;
import com.netease.download.reporter.ReportInfo;
import com.netease.ntunisdk.base.SdkMgr;
import com.netease.ntunisdk.base.ShareInfo;

import gameserver.RewardOrderServer;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the SDK host's part: starts the plug-ins, drives each job once and prints what comes back.
 * Run with: mvn test -Dtest=PluginsExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginsExample {

    private final SdkMgr mgr = SdkMgr.getInst();

    private void printAnswers() throws InterruptedException {
        // The sleep leaves time for background work, such as the server calls, to post back.
        // runUntil with a condition that is already true then idles the main looper exactly once.
        Thread.sleep(300);
        MainThread.runUntil(() -> true);
        for (String answer : mgr.extendFuncCalls) System.out.println("  answer: " + answer);
        mgr.extendFuncCalls.clear();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        System.out.println("== ad channel");
        RewardOrderServer server = new RewardOrderServer();
        // The order server's base URL: after a load, the ad plug-in's answer carries an order id
        // that this server issued, as SdkFbAdNetworkTest checks.
        mgr.setPropStr("UNISDK_JF_GAS3_URL", server.getUrl());
        mgr.setPropStr("USERINFO_AID", "1001");
        mgr.setPropStr("USERINFO_UID", "role-7");
        mgr.setPropStr("CHANNEL", "netease");
        mgr.setPropStr("UDID", "udid-1");
        SdkFbAdNetwork ads = new SdkFbAdNetwork(activity);
        ads.init(code -> System.out.println("  finishInit(" + code + ")"));
        JSONObject request = new JSONObject().put("methodId", "loadAd").put("type", "rewardedVideo")
                .put("channel", "audience_network").put("placementId", "rv-1");
        ads.extendFunc(request.toString());
        // The first answer is the load's, and its orderId is the order the server issued.
        MainThread.runUntil(() -> !mgr.extendFuncCalls.isEmpty());
        String orderId = new JSONObject(mgr.extendFuncCalls.get(0)).getString("orderId");
        printAnswers();
        // put changes request in place, so the show request is the load request with methodId
        // replaced and id, goodsId and goodsCount added.
        ads.extendFunc(request.put("methodId", "showAd").put("id", orderId)
                .put("goodsId", "gold").put("goodsCount", 5).toString());
        // The confirm reaches the server from the plug-in after the ad plays, so this waits on the
        // server rather than on an answer.
        MainThread.runUntil(() -> server.confirmed.containsKey(orderId));
        printAnswers();
        System.out.println("  server confirmed: " + server.confirmed.get(orderId));
        server.stop();

        System.out.println("== Instagram story share");
        SdkFacebook facebook = new SdkFacebook(activity);
        File image = new File(activity.getCacheDir(), "story.png");
        // The image must exist on disk: SdkFacebookShareTest shows that a missing image finishes
        // the share false without starting anything.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setType("TYPE_IMAGE");
        shareInfo.setImage(image.getAbsolutePath());
        // The text is what ends up as the story's top_background_color extra.
        shareInfo.setText("#203040");
        shareInfo.setLink("https://game.example.com/event");
        facebook.share(shareInfo);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        System.out.println("  started: " + intent + " extras " + intent.getExtras());
        // Plays Instagram's part by answering the share's request code with RESULT_OK, which the
        // share tests expect to add true to shareResults.
        facebook.handleOnActivityResult(InstagramShare.CODE, Activity.RESULT_OK, null);
        System.out.println("  shareFinished: " + mgr.shareResults);

        System.out.println("== download report");
        // The report reads these singletons directly. The task fields give a session, 3 of 4 files
        // done, 2,048,000 bytes, and a start and an end time 4000 apart.
        DownloadInitInfo.getInstances().mTransid = "trans-1";
        DownloadInitInfo.getInstances().mUnisdkVersion = "1.0";
        DownloadListenerProxy.mTotalFileCount = 4;
        TaskHandle task = TaskHandleOp.getInstance().getTaskHandle();
        task.mSessionid = "session-1";
        task.mStatus = "finished";
        task.mTaskFileSuccessCount = 3;
        task.mTaskAllSizes = 2048000;
        task.mTimeToStartTask = 1000;
        task.mTimeToEndTask = 5000;
        // Both per-channel maps are keyed by the same resource URL, and each value is a JSONArray.
        task.mChannelDnsIpMap.put("https://gdl-1.example.com/res/a.zip", new JSONArray().put("10.0.0.1"));
        task.mChannelSpeedMap.put("https://gdl-1.example.com/res/a.zip", new JSONArray().put(400).put(600));
        // getInfo is printed with both flag values so that the two report forms can be compared.
        System.out.println("  getInfo(true): " + ReportInfo.getInstance().getInfo(true));
        System.out.println("  getInfo(false): " + ReportInfo.getInstance().getInfo(false));
    }
}
