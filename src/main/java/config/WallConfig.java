package config;

/**
 * The wall config and its loader.
 */
public class WallConfig extends ConfigLoader {
}
