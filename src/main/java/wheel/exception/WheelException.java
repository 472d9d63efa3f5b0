package wheel.exception;

/**
 * Thrown when a wheel cannot lay out, e.g. its rows have no height.
 */
public class WheelException extends RuntimeException {
    public WheelException(String message) {
        super(message);
    }
}
