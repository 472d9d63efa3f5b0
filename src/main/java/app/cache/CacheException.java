/*
 * A checked exception that carries only a message, with no cause.
 */
package app.cache;

public class CacheException extends Exception {
    public CacheException(String message) {
        super(message);
    }
}
