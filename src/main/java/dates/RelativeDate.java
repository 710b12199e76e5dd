package dates;

import j$.time.LocalDateTime;

/**
 * A date worked out from a relative text such as "3 days ago"; dateOnly when its time of day is
 * not known.
 */
public final class RelativeDate {
    public final LocalDateTime dateTime;
    public final boolean dateOnly;

    public RelativeDate(LocalDateTime dateTime, boolean dateOnly) {
        this.dateTime = dateTime;
        this.dateOnly = dateOnly;
    }
}
