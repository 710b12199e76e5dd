package language;

import j$.time.temporal.ChronoUnit;

import java.util.List;
import java.util.Map;

/**
 * A language's words for relative dates: the keywords of each unit, keywords that stand for a
 * fixed offset (e.g. "yesterday") and the separator between words ("" for languages written
 * without one).
 */
public final class DateLanguage {
    private final Map<ChronoUnit, List<String>> units;
    private final Map<ChronoUnit, Map<String, Integer>> specialCases;
    private final String wordSeparator;

    public DateLanguage(Map<ChronoUnit, List<String>> units, Map<ChronoUnit, Map<String, Integer>> specialCases, String wordSeparator) {
        this.units = units;
        this.specialCases = specialCases;
        this.wordSeparator = wordSeparator;
    }

    public Map<ChronoUnit, List<String>> asMap() {
        return units;
    }

    public Map<ChronoUnit, Map<String, Integer>> specialCases() {
        return specialCases;
    }

    public String wordSeparator() {
        return wordSeparator;
    }
}
