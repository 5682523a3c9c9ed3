package com.netease.download.reporter;

import static org.junit.Assert.assertEquals;

import com.netease.download.downloader.DownloadInitInfo;
import com.netease.download.downloader.TaskHandle;
import com.netease.download.downloader.TaskHandleOp;
import com.netease.download.listener.DownloadListenerProxy;
import com.netease.download.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportInfoTest {

    private final TaskHandle task = TaskHandleOp.getInstance().getTaskHandle();

    /** Records a finished task: 3 of 8 files, 1,024,000 bytes in 2 s. */
    @Before
    public void recordTask() {
        DownloadInitInfo init = DownloadInitInfo.getInstances();
        init.mTransid = "t-1";
        init.mUnisdkVersion = "1.2.3";
        init.mUnisdkChannelVersion = "4.5.6";
        DownloadListenerProxy.mTotalFileCount = 8;
        task.mSessionid = "s-1";
        task.mStatus = "finished";
        task.mMergeMode = false;
        task.mTaskFileSuccessCount = 3;
        task.mTaskFileHasSuccessCount = 1;
        task.mTaskFileEnterDownloadProcessCoreSuccessCount = 2;
        task.mTaskFileEnterDownloadProcessCoreVerifySuccessCount = 2;
        task.mTaskFileEnterDownloadProcessCoreMergeFileCount = 1;
        task.mTaskFileEnterDownloadProcessCoreMergeFileVerifySuccessCount = 1;
        task.mTaskDownloadFileVerifySizes = 900;
        task.mTaskDownloadMergeFileVerifySizes = 1000;
        task.mMergeRate = 0.123456;
        task.mTaskAllSizes = 1024000;
        task.mTimeToStartTask = 10000;
        task.mTimeToEndTask = 12000;
        task.mTimeToStartHTTPDNS = 10000;
        task.mTimeToFinishHTTPDNS = 10015;
        task.mChannelDnsIpMap.put("https://gdl-2.example.com/res/a.zip", new JSONArray().put("10.0.0.2"));
        task.mChannelDnsIpMap.put("gph.example.com", new JSONArray().put("10.0.0.3"));
        task.mChannelDnsIpMap.put("https://cdn-1.other.com/a.zip", new JSONArray().put("10.0.0.4"));
        task.mChannelDnsCostTimeMap.put("gdl-2.example.com", 30L);
        task.mChannelDnsCostTimeMap.put("gph.example.com", 20L);
        task.mChannelDnsCostTimeMap.put("cdn-1.other.com", 100L);
        task.mChannelHttpdnsIpMap.put("cdn-1.other.com", new JSONArray().put("10.0.0.5"));
        task.mChannelSpeedMap.put("https://gdl-2.example.com/res/a.zip", new JSONArray().put(100).put(300));
        task.mTaskFailCodeMap.put(5, 2L);
        task.mHttpFailCount = 3;
        task.mHttpFailMap.put(404, 3L);
        task.mHttpFailFileNameMap.put(404, new JSONArray().put("b.zip"));
    }

    private static List<String> keys(JSONObject json) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) keys.add(it.next());
        return keys;
    }

    @Test
    public void shortReportEndsAtStatus() throws Exception {
        JSONObject report = new JSONObject(ReportInfo.getInstance().getInfo(true));
        List<String> keys = keys(report);
        assertEquals("sessionid", keys.get(0));
        assertEquals("status", keys.get(keys.size() - 1));
        assertEquals("t-1", report.getString("transid"));
        assertEquals("finished", report.getString("status"));
    }

    @Test
    public void fullReportGroupsAndSumsTheTask() throws Exception {
        JSONObject report = new JSONObject(ReportInfo.getInstance().getInfo(false));
        JSONObject dnsIps = report.getJSONObject("localdns_ips");
        assertEquals(List.of("gdl", "gph"), keys(dnsIps).stream().sorted().toList());
        assertEquals("{\"2\":[\"10.0.0.2\"]}", dnsIps.getJSONObject("gdl").toString());
        assertEquals("{\"gph\":[\"10.0.0.3\"]}", dnsIps.getJSONObject("gph").toString());
        assertEquals("{\"cdn\":{\"1\":[\"10.0.0.5\"]}}", report.getJSONObject("httpdns_ips").toString());
        assertEquals(65, report.getJSONObject("dl_task_cost").getLong("dns"));
        assertEquals(37.5, report.getDouble("complete_rate"), 0);
        assertEquals(0.1235, report.getDouble("dl_merge_rate"), 0);
        JSONObject files = report.getJSONObject("dl_task_files");
        assertEquals(2, files.getInt("transfer"));
        assertEquals(3, files.getInt("finish"));
        assertEquals(900, report.getJSONObject("dl_task_sizes").getLong("finish"));
        assertEquals("{\"total\":500,\"max\":{\"2\":300},\"min\":{\"2\":100},\"avg\":{\"2\":200}}",
                report.getJSONObject("dl_task_speed").toString());
        assertEquals(2, report.getJSONObject("errcode_num").getLong("5"));
        assertEquals("{\"total\":3,\"404\":3}", report.getJSONObject("httpcode_num").toString());
        assertEquals("b.zip", report.getJSONArray("httpcode_404_files").getString(0));
        List<String> keys = keys(report);
        assertEquals(List.of("unisdk_ver", "unisdk_channel_ver"), keys.subList(keys.size() - 2, keys.size()));
        assertEquals("4.5.6", report.getString(KeyConst.KEY_UNI_CHANNEL_VER));
    }

    @Test
    public void mergeModeCountsMergedFilesAndNoFilesGiveNoRate() throws Exception {
        task.mMergeMode = true;
        DownloadListenerProxy.mTotalFileCount = 0;
        JSONObject report = new JSONObject(ReportInfo.getInstance().getInfo(false));
        JSONObject files = report.getJSONObject("dl_task_files");
        assertEquals(1, files.getInt("transfer"));
        assertEquals(2, files.getInt("finish"));
        assertEquals(1000, report.getJSONObject("dl_task_sizes").getLong("finish"));
        assertEquals(0, report.getDouble("complete_rate"), 0);
    }

    @Test
    public void commaLocaleAndKeyWithoutChannelKeepTheWholeReport() throws Exception {
        task.mChannelHttpdnsIpMap.put("", new JSONArray().put("10.0.0.6"));
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            JSONObject report = new JSONObject(ReportInfo.getInstance().getInfo(false));
            assertEquals(37.5, report.getDouble("complete_rate"), 0);
            assertEquals(0.1235, report.getDouble("dl_merge_rate"), 0);
            assertEquals("{\"cdn\":{\"1\":[\"10.0.0.5\"]}}", report.getJSONObject("httpdns_ips").toString());
            assertEquals("4.5.6", report.getString(KeyConst.KEY_UNI_CHANNEL_VER));
        } finally {
            Locale.setDefault(locale);
            task.mChannelHttpdnsIpMap.remove("");
        }
    }

    @Test
    public void keysGiveChannelCdnIndexAndFirstLabel() {
        String[][] cases = {
                // key, first label, channel, CDN index
                {"https://gdl-2.example.com/res/a.zip", "gdl-2", "gdl", "2"},
                {"gph.example.com", "gph", "gph", "-1"},
                {"http://update-a.example.com:8080/x", "update-a", "update", "-1"},
                {"", "", "", "-1"},
        };
        for (String[] c : cases) {
            assertEquals(c[1], Util.getDomainFirstPart(c[0]));
            assertEquals(c[2], Util.parseChannel(c[0]));
            assertEquals(c[3], Util.getCdnIndex(c[0]));
        }
        assertEquals("", Util.parseChannel(null));
    }
}
