// Stand-in for the desugared java.time.temporal.ChronoUnit: delegates to java.time.
package j$.time.temporal;

public enum ChronoUnit {
    NANOS, MICROS, MILLIS, SECONDS, MINUTES, HOURS, HALF_DAYS, DAYS, WEEKS, MONTHS, YEARS, DECADES, CENTURIES, MILLENNIA, ERAS, FOREVER;

    /**
     * Absent from the library enum; maps by name.
     */
    public java.time.temporal.ChronoUnit toJava() {
        return java.time.temporal.ChronoUnit.valueOf(name());
    }

    public boolean isDateBased() {
        return toJava().isDateBased();
    }
}
