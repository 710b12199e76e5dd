/*
 * Holds the single shared WallConfig, created when this class first loads.
 */
package config;

public final class WallConfigs {
    public static final WallConfig instance = new WallConfig();
}
