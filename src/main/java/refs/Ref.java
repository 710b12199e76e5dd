package refs;

/** A mutable reference to one value. */
public final class Ref {
    public Object value;

    public Ref(Object value) {
        this.value = value;
    }
}
