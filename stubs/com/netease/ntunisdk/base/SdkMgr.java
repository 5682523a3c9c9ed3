// Stand-in for the SDK host's manager: the values the host holds for the plug-ins, and what the
// plug-ins hand back to the game, kept in order for the game (here the example and the tests).
package com.netease.ntunisdk.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SdkMgr {

    private static final SdkMgr sInst = new SdkMgr();
    private final HashMap<String, String> props = new HashMap<>();
    /** Answers handed on by SdkBase.extendFuncCall. */
    public final List<String> extendFuncCalls = new ArrayList<>();
    /** Results handed on by SdkBase.shareFinished. */
    public final List<Boolean> shareResults = new ArrayList<>();

    public static SdkMgr getInst() {
        return sInst;
    }

    /** Sets a value; null removes it. CHANNEL, APP_CHANNEL and UDID are the host's own. */
    public void setPropStr(String key, String value) {
        if (value == null) props.remove(key); else props.put(key, value);
    }

    public String getPropStr(String key) {
        return props.get(key);
    }

    public int getPropInt(String key, int defaultValue) {
        String value = props.get(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public String getChannel() {
        return getPropStr("CHANNEL");
    }

    public String getAppChannel() {
        return getPropStr("APP_CHANNEL");
    }

    public String getUdid() {
        return getPropStr("UDID");
    }
}
