package com.netease.download.downloader;

/** Holds the current download task's state. */
public class TaskHandleOp {

    private static final TaskHandleOp sInstance = new TaskHandleOp();
    private final TaskHandle mTaskHandle = new TaskHandle();

    private TaskHandleOp() {
    }

    public static TaskHandleOp getInstance() {
        return sInstance;
    }

    public TaskHandle getTaskHandle() {
        return mTaskHandle;
    }
}
