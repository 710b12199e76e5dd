package config;

/**
 * The vod config and its loader.
 */
public class VodConfig extends ConfigLoader {
}
