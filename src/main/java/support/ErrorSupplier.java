package support;

import java.util.function.Supplier;

/**
 * Supplies the exception for a text that could not be parsed.
 */
public final class ErrorSupplier implements Supplier<IllegalArgumentException> {
    private final String text;
    private final int type;

    public ErrorSupplier(String text, int type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public IllegalArgumentException get() {
        return new IllegalArgumentException("Unable to parse the date from \"" + text + "\"");
    }
}
