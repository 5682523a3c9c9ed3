package com.netease.download.listener;

/** Follows the download task's files for its listener. */
public class DownloadListenerProxy {

    /** How many files the task has. */
    public static int mTotalFileCount;

    public static int getmTotalFileCount() {
        return mTotalFileCount;
    }
}
