package com.netease.download.reporter;

/** Keys of the download report. */
public class KeyConst {

    public static final String KEY_UNISDK_VER = "unisdk_ver";
    public static final String KEY_UNI_CHANNEL_VER = "unisdk_channel_ver";
}
