// Stand-in for the desugared java.time.LocalDateTime: delegates to java.time.
package j$.time;

import j$.time.temporal.ChronoUnit;

public final class LocalDateTime {
    public final java.time.LocalDateTime value;

    /**
     * The library class has only private constructors; this public one wraps a java.time value
     * that every method delegates to.
     */
    public LocalDateTime(java.time.LocalDateTime value) {
        this.value = value;
    }

    public static LocalDateTime of(int year, int month, int day, int hour, int minute) {
        return new LocalDateTime(java.time.LocalDateTime.of(year, month, day, hour, minute));
    }

    /** minus(amount, unit) */
    public LocalDateTime a(long amount, ChronoUnit unit) {
        return new LocalDateTime(value.minus(amount, unit.toJava()));
    }

    public LocalDateTime minusYears(long years) {
        return new LocalDateTime(value.minusYears(years));
    }

    public LocalDateTime minusDays(long days) {
        return new LocalDateTime(value.minusDays(days));
    }

    public LocalDateTime truncatedTo(ChronoUnit unit) {
        return new LocalDateTime(value.truncatedTo(unit.toJava()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalDateTime && value.equals(((LocalDateTime) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
