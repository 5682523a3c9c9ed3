package com.netease.download.config;

/** The download's configured parameters. */
public class ConfigParams {

    /** The file size in bytes from which a file is downloaded in parts. */
    public long mSplitThreshold;
}
