package com.netease.download.downloader;

/** The values given at the download's init. */
public class DownloadInitInfo {

    private static final DownloadInitInfo sInstance = new DownloadInitInfo();

    public String mTransid;
    public String mUdid;
    public String mOsName;
    public String mOsVer;
    public String mMobileType;
    public String mTimeZone;
    public String mAreaZone;
    public String mAppChannel;
    public String mProjectId;
    public String mUnisdkVersion;
    public String mUnisdkChannelVersion;

    private DownloadInitInfo() {
    }

    public static DownloadInitInfo getInstances() {
        return sInstance;
    }

    public String getmTransid() {
        return mTransid;
    }

    public String getmUdid() {
        return mUdid;
    }

    public String getmOsName() {
        return mOsName;
    }

    public String getmOsVer() {
        return mOsVer;
    }

    public String getmMobileType() {
        return mMobileType;
    }

    public String getmTimeZone() {
        return mTimeZone;
    }

    public String getmAreaZone() {
        return mAreaZone;
    }

    public String getmAppChannel() {
        return mAppChannel;
    }

    public String getProjectId() {
        return mProjectId;
    }

    public String getmUnisdkVersion() {
        return mUnisdkVersion;
    }

    public String getmUnisdkChannelVersion() {
        return mUnisdkChannelVersion;
    }
}
