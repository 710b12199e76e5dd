/*
 * Holds the single shared LiveConfig, created when this class first loads.
 */
package config;

public final class LiveConfigs {
    public static final LiveConfig instance = new LiveConfig();
}
