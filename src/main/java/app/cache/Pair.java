/*
 * An immutable holder for two values, either of which may be null; equality and hash depend on
 * both values.
 */
package app.cache;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // It compares exact classes instead of using instanceof; because Pair is final, only
        // another Pair can match.
        if (Pair.class != obj.getClass()) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Two null firsts count as equal; otherwise first.equals decides, and the same rule
        // applies to second below.
        if (first == null) {
            if (pair.first != null) {
                return false;
            }
        } else if (!first.equals(pair.first)) {
            return false;
        }
        if (second == null) {
            if (pair.second != null) {
                return false;
            }
            return true;
        } else if (!second.equals(pair.second)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int secondHash = 0;
        // The hash is (h(first)+31)*31 + h(second), where null counts as 0. For hashes 1 and 2
        // that gives (1+31)*31+2 = 994.
        int hashCode = ((first == null ? 0 : first.hashCode()) + 31) * 31;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return hashCode + secondHash;
    }
}
