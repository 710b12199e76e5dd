package sync;

/**
 * Guards the saved config list; a config load waits for any writer holding it.
 */
public final class ConfigLock {
    public static final Object lock = new Object();
}
