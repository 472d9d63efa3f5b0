package com.meituan.android.walle;

/**
 * Stand-in for Walle's Pair (the APK channel reader, com.meituan.android.walle), which is not
 * served here: an immutable pair, as its APK Signing Block reader returns block and offset.
 */
public final class Pair<A, B> {
    private final A first;
    private final B second;

    private Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
