package cn.zenbedex.android.core.concurrent;

/**
 * A value source that may throw; EnvironmentData calls it and keeps either the value or the error.
 */
public interface ThrowingCallable {
    Object call() throws Throwable;
}
