/*
 * Declares a single call() that may throw any Throwable, with Supplier as an empty subtype.
 */
package cn.zenbedex.android.core.device;

public interface SupplierHolder
{
    Object call() throws Throwable;

    interface Supplier extends SupplierHolder {
    }
}
