package values;

/**
 * A value handed to an animation in place of the one it would compute.
 */
public final class CallbackValue {
    public final Object value;

    public CallbackValue(Object value) {
        this.value = value;
    }
}
