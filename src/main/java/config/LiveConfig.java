package config;

/**
 * The live config and its loader.
 */
public class LiveConfig extends ConfigLoader {
}
