package androidx.room;

/**
 * Stand-in for room-rxjava2's EmptyResultSetException (androidx.room:room-rxjava2), which is not
 * served here: the error a Single query gives when its result set is empty.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
