/*
 * Supplier whose call returns the value field as it stands; create sets that field to the given
 * string.
 */
package cn.zenbedex.android.core.device;

import cn.zenbedex.android.core.device.SupplierHolder.Supplier;

public final class StringSupplier implements Supplier {
    public String value;

    public static StringSupplier create(String str) {
        StringSupplier supplier = new StringSupplier();
        supplier.value = str;
        return supplier;
    }

    @Override
    public Object call() {
        return value;
    }
}
