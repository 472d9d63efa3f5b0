package com.mmc.lamandys.liba_datapick;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the marker annotation of the outside click-tracking plugin (liba_datapick), which
 * is not served here. The plugin marks the click and lifecycle methods it has instrumented; the
 * marker carries no data and nothing reads it.
 */
@Retention(RetentionPolicy.CLASS)
public @interface AutoDataInstrumented {
}
