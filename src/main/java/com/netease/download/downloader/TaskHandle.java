package com.netease.download.downloader;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * The state of one download task, as the downloader records it: sizes in bytes, times in
 * milliseconds, and per-domain maps keyed by download URL or host name.
 */
public class TaskHandle {

    public String mSessionid;
    public String mNtesOrbitId;
    public String mNetworkIsp;
    public int mThreadnum;
    public String mDownloadId;
    public boolean mWifiOnly;
    public int mOverSea;
    public boolean mRenew;
    public boolean mMergeMode;
    public long mMergeSpace;
    public int mMergeMax;
    public String mType;
    public String mChannel1;
    public String mStatus;
    public long mLocalGwRtt;
    public String mLocalGwLoss;
    public boolean mIsHttpdns;
    public boolean mRemoveIp;
    public long mTaskAllSizes;
    public long mTaskMergeAllSizes;
    public long mTaskCurTimeDownloadSizes;
    public long mTaskDownloadFileVerifySizes;
    public long mTaskDownloadMergeFileVerifySizes;
    public double mMergeRate;
    public int mTaskFileSuccessCount;
    public int mTaskFileHasSuccessCount;
    public int mTaskFileEnterDownloadProcessCoreCount;
    public int mTaskFileEnterDownloadProcessCoreSuccessCount;
    public int mTaskFileEnterDownloadProcessCoreFailCount;
    public int mTaskFileEnterDownloadProcessCoreVerifySuccessCount;
    public int mTaskFileEnterDownloadProcessCoreVerifyFailCount;
    public int mTaskFileEnterDownloadProcessCoreMergeFileCount;
    public int mTaskFileEnterDownloadProcessCoreMergeFileVerifySuccessCount;
    public int mTaskFileEnterDownloadProcessCoreMergeFileVerifyFailCount;
    public int mHttpFailCount;
    public long mTimeToStartTask;
    public long mTimeToEndTask;
    public long mTimeToStartHTTPDNS;
    public long mTimeToFinishHTTPDNS;
    public long mTimeToStartParseParams;
    public long mTimeToFinishParseParams;
    public HashMap<String, JSONArray> mChannelDnsIpMap = new HashMap<>();
    public HashMap<String, Long> mChannelDnsCostTimeMap = new HashMap<>();
    public HashMap<String, JSONArray> mChannelHttpdnsIpMap = new HashMap<>();
    public HashMap<String, Long> mChannelDownloadCostTimeMap = new HashMap<>();
    public HashMap<String, JSONArray> mChannelSpeedMap = new HashMap<>();
    public HashMap<String, JSONArray> mRemoveIpsMap = new HashMap<>();
    public HashMap<Integer, Long> mTaskFailCodeMap = new HashMap<>();
    public HashMap<Integer, Long> mHttpFailMap = new HashMap<>();
    public HashMap<Integer, JSONArray> mTaskFailFileInfoMap = new HashMap<>();
    public HashMap<Integer, JSONArray> mHttpFailFileNameMap = new HashMap<>();

    public String getSessionid() {
        return mSessionid;
    }

    public String getNtesOrbitId() {
        return mNtesOrbitId;
    }

    public String getNetworkIsp() {
        return mNetworkIsp;
    }

    public int getThreadnum() {
        return mThreadnum;
    }

    public String getDownloadId() {
        return mDownloadId;
    }

    public boolean isWifiOnly() {
        return mWifiOnly;
    }

    public int getOverSea() {
        return mOverSea;
    }

    public boolean isRenew() {
        return mRenew;
    }

    public boolean isMergeMode() {
        return mMergeMode;
    }

    public long getMergeSpace() {
        return mMergeSpace;
    }

    public int getMergeMax() {
        return mMergeMax;
    }

    public String getType() {
        return mType;
    }

    public String getChannel1() {
        return mChannel1;
    }

    public String getStatus() {
        return mStatus;
    }

    public long getLocalGwRtt() {
        return mLocalGwRtt;
    }

    public String getLocalGwLoss() {
        return mLocalGwLoss;
    }

    public boolean isIsHttpdns() {
        return mIsHttpdns;
    }

    public boolean isRemoveIp() {
        return mRemoveIp;
    }

    public long getTaskAllSizes() {
        return mTaskAllSizes;
    }

    public long getTaskMergeAllSizes() {
        return mTaskMergeAllSizes;
    }

    public long getTaskCurTimeDownloadSizes() {
        return mTaskCurTimeDownloadSizes;
    }

    public long getTaskDownloadFileVerifySizes() {
        return mTaskDownloadFileVerifySizes;
    }

    public long getTaskDownloadMergeFileVerifySizes() {
        return mTaskDownloadMergeFileVerifySizes;
    }

    public double getMergeRate() {
        return mMergeRate;
    }

    public int getTaskFileSuccessCount() {
        return mTaskFileSuccessCount;
    }

    public int getTaskFileHasSuccessCount() {
        return mTaskFileHasSuccessCount;
    }

    public int getTaskFileEnterDownloadProcessCoreCount() {
        return mTaskFileEnterDownloadProcessCoreCount;
    }

    public int getTaskFileEnterDownloadProcessCoreSuccessCount() {
        return mTaskFileEnterDownloadProcessCoreSuccessCount;
    }

    public int getTaskFileEnterDownloadProcessCoreFailCount() {
        return mTaskFileEnterDownloadProcessCoreFailCount;
    }

    public int getTaskFileEnterDownloadProcessCoreVerifySuccessCount() {
        return mTaskFileEnterDownloadProcessCoreVerifySuccessCount;
    }

    public int getTaskFileEnterDownloadProcessCoreVerifyFailCount() {
        return mTaskFileEnterDownloadProcessCoreVerifyFailCount;
    }

    public int getTaskFileEnterDownloadProcessCoreMergeFileCount() {
        return mTaskFileEnterDownloadProcessCoreMergeFileCount;
    }

    public int getTaskFileEnterDownloadProcessCoreMergeFileVerifySuccessCount() {
        return mTaskFileEnterDownloadProcessCoreMergeFileVerifySuccessCount;
    }

    public int getTaskFileEnterDownloadProcessCoreMergeFileVerifyFailCount() {
        return mTaskFileEnterDownloadProcessCoreMergeFileVerifyFailCount;
    }

    public int getHttpFailCount() {
        return mHttpFailCount;
    }

    public long getTimeToStartTask() {
        return mTimeToStartTask;
    }

    public long getTimeToEndTask() {
        return mTimeToEndTask;
    }

    public long getTimeToStartHTTPDNS() {
        return mTimeToStartHTTPDNS;
    }

    public long getTimeToFinishHTTPDNS() {
        return mTimeToFinishHTTPDNS;
    }

    public long getTimeToStartParseParams() {
        return mTimeToStartParseParams;
    }

    public long getTimeToFinishParseParams() {
        return mTimeToFinishParseParams;
    }

    public HashMap<String, JSONArray> getChannelDnsIpMap() {
        return mChannelDnsIpMap;
    }

    public HashMap<String, Long> getChannelDnsCostTimeMap() {
        return mChannelDnsCostTimeMap;
    }

    public HashMap<String, JSONArray> getChannelHttpdnsIpMap() {
        return mChannelHttpdnsIpMap;
    }

    public HashMap<String, Long> getChannelDownloadCostTimeMap() {
        return mChannelDownloadCostTimeMap;
    }

    public HashMap<String, JSONArray> getChannelSpeedMap() {
        return mChannelSpeedMap;
    }

    public HashMap<String, JSONArray> getRemoveIpsMap() {
        return mRemoveIpsMap;
    }

    public HashMap<Integer, Long> getTaskFailCodeMap() {
        return mTaskFailCodeMap;
    }

    public HashMap<Integer, Long> getHttpFailMap() {
        return mHttpFailMap;
    }

    public HashMap<Integer, JSONArray> getTaskFailFileInfoMap() {
        return mTaskFailFileInfoMap;
    }

    public HashMap<Integer, JSONArray> getHttpFailFileNameMap() {
        return mHttpFailFileNameMap;
    }
}
