package dates;

import fab.expand.ParserHelper;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Passes a language's unit entry (unit to its keywords) when one of the keywords is a word of the
 * text.
 */
public final class UnitKeywordFilter implements Predicate<Map.Entry<?, List<String>>> {
    private final ParserHelper parser;
    private final String text;
    private final int type;

    public UnitKeywordFilter(ParserHelper parser, String text, int type) {
        this.parser = parser;
        this.text = text;
        this.type = type;
    }

    @Override
    public boolean test(Map.Entry<?, List<String>> entry) {
        for (String keyword : entry.getValue()) {
            if (parser.containsWord(text, keyword)) {
                return true;
            }
        }
        return false;
    }
}
