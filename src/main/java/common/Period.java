package common;

/** A period of the player's timeline, known by its uid. */
public final class Period {
    public Object uid;

    public Period(Object uid) {
        this.uid = uid;
    }
}
