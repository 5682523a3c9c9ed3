package com.netease.download.config;

/** Holds the download's configuration. */
public class ConfigProxy {

    private static final ConfigProxy sInstance = new ConfigProxy();
    private final ConfigParams mConfigParams = new ConfigParams();

    private ConfigProxy() {
    }

    public static ConfigProxy getInstances() {
        return sInstance;
    }

    public ConfigParams getmConfigParams() {
        return mConfigParams;
    }
}
