package com.galviza.palmpay.core.base;

import android.app.Application;

/**
 * A module's start-up hook, called with the application when it is created.
 */
public interface ApplicationImpl {

    void onCreate(Application context);
}
