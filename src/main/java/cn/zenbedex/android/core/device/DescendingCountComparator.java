package cn.zenbedex.android.core.device;

import java.util.Comparator;

public final class DescendingCountComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        if (((Integer) CountRegistry.getIdCounts().get(obj)).intValue() < ((Integer) CountRegistry.getIdCounts().get(obj2)).intValue()) {
            return 1;
        }
        return CountRegistry.getIdCounts().get(obj).equals(CountRegistry.getIdCounts().get(obj2)) ? 0 : -1;
    }
}
