/*
 * Serializable holder that pairs a value with a label and an enabled flag.
 */
package cn.zenbedex.android.core.envdata;

import java.io.Serializable;

public class ValueBox implements Serializable {

    public Object value = null;

    public String label = "";

    public boolean enabled = false;

}
