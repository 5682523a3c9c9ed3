package com.netease.download.util;

/**
 * Helpers for the keys of a task's maps, which are download URLs or host names, such as
 * https://gdl-2.example.com/res/a.zip or gph.example.com.
 */
public class Util {

    /** The host of a URL or host name key, "" when it has none. */
    private static String getHost(String key) {
        if (key == null) return "";
        int start = key.indexOf("://");
        String host = start < 0 ? key : key.substring(start + 3);
        for (char end : new char[]{'/', ':', '?'}) {
            int index = host.indexOf(end);
            if (index >= 0) host = host.substring(0, index);
        }
        return host;
    }

    /** The host's first label: gdl-2 for https://gdl-2.example.com/res/a.zip. */
    public static String getDomainFirstPart(String key) {
        String host = getHost(key);
        int dot = host.indexOf('.');
        return dot < 0 ? host : host.substring(0, dot);
    }

    /** The first label up to a '-': gdl for gdl-2.example.com; "" when the key has no host. */
    public static String parseChannel(String key) {
        String first = getDomainFirstPart(key);
        int dash = first.indexOf('-');
        return dash < 0 ? first : first.substring(0, dash);
    }

    /** The digits after the first label's '-': 2 for gdl-2.example.com; "-1" when there are none. */
    public static String getCdnIndex(String key) {
        String first = getDomainFirstPart(key);
        int dash = first.indexOf('-');
        if (dash < 0) return "-1";
        String digits = first.substring(dash + 1);
        return digits.matches("\\d+") ? digits : "-1";
    }
}
