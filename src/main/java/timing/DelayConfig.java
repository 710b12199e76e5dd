/*
 * Three mutable delays that stay zero until something assigns them.
 */
package timing;

/**
 * Delays in milliseconds.
 */
public final class DelayConfig {
    public long baseDelay;
    public long extendedDelay;
    public long frameDelay;
}
