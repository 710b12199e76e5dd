/*
 * Holds the single shared VodConfig, created when this class first loads.
 */
package config;

public final class VodConfigs {
    public static final VodConfig instance = new VodConfig();
}
