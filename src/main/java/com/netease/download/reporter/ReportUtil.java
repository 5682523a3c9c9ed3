package com.netease.download.reporter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The device and network values of the download report. */
public class ReportUtil {

    private static final ReportUtil sInstance = new ReportUtil();

    /** The network type and signal that the downloader last recorded. */
    public String mNetworkType;
    public String mNetworkSignal;

    private ReportUtil() {
    }

    public static ReportUtil getInstances() {
        return sInstance;
    }

    /** The Hardware line of /proc/cpuinfo, else its model name line; "" when it has neither. */
    public String getCpuModel() {
        String model = "";
        try {
            List<String> lines = Files.readAllLines(Paths.get("/proc/cpuinfo"), StandardCharsets.UTF_8);
            for (String line : lines) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim();
                if ("Hardware".equals(key)) {
                    return line.substring(colon + 1).trim();
                }
                if ("model name".equals(key) && model.isEmpty()) {
                    model = line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return model;
    }

    /** cpu0's highest clock speed in kHz; "" when the device does not tell. */
    public String getCpuClockspeed() {
        try {
            return new String(Files.readAllBytes(Paths.get(
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq")), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }

    public String getNetworkType() {
        return mNetworkType;
    }

    public String getNetworkSignal() {
        return mNetworkSignal;
    }
}
