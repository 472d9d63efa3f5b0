/*
 * Orders keys by their counts in DeviceIdManager.getIdCounts, with the highest count first.
 */
package cn.zenbedex.android.core.device;

import java.util.Comparator;

public final class DescendingCountComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        // A smaller count sorts later: counts of 3 and 5 return 1. Equal counts return 0, and a
        // key missing from the map fails on unboxing.
        if (((Integer) DeviceIdManager.getIdCounts().get(obj)).intValue() < ((Integer) DeviceIdManager.getIdCounts().get(obj2)).intValue()) {
            return 1;
        }
        return DeviceIdManager.getIdCounts().get(obj).equals(DeviceIdManager.getIdCounts().get(obj2)) ? 0 : -1;
    }
}
