package com.galviza.palmpay.core.callback;

/**
 * Receives the results of a finished background job, e.g. the image files a receipt was saved as.
 */
public interface CompleteCallback<T> {

    void onComplete(T... results);
}
