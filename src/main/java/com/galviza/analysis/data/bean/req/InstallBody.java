/*
 * Holds the install report's device and install details, all as strings except installTime; it has
 * no logic.
 */
package com.galviza.analysis.data.bean.req;

/**
 * Body of the install report.
 */
public class InstallBody {
    public String resolvingPower;
    public String installTimeSelectedTimezone;
    public long installTime;
    public String language;
    public String systemModel;
    public String systemVersion;
    public String totalMemory;
    public String totalDiskSpace;
    public String battery;
    public String operator;
}
