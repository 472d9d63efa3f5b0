package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' task success callback, which is not served here.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
