/*
 * Unchecked exception that carries a string code alongside its message.
 */
package app.error;

public class CodedException extends RuntimeException {

    public String code;

    public CodedException(String code, String message) {
        super(message);
        this.code = code;
    }
}
