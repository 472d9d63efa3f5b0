/*
 * Five log levels, declared in the order Debug, Info, Warning, Error, None; each ordinal follows
 * this order.
 */
package log;

public enum LogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
