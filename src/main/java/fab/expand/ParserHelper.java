/*
 * Bundles several unrelated helpers that share two untyped slots, primary and secondary. Each
 * method casts these slots to the type it needs, so the constructor used decides which methods can
 * run, and a mismatch fails with ClassCastException. With a DateLanguage and a start time, it
 * parses natural-language relative dates: keywords found by containsWord go straight to
 * offsetDate, and other text is split into a number and a unit. Other setups switch tab fragments,
 * read a selection flag, fill a shared FrameInfo, load a constraint set from XML into a
 * SparseArray, or set frame delays and run a callback.
 */
package fab.expand;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Choreographer;
import android.view.ViewGroup;

import androidx.fragment.app.q0_2;
import androidx.fragment.app.y0_2;
import androidx.fragment.app.y_2;

import animation.FrameInfo;

import constraints.ConstraintEntry;
import constraints.ConstraintGroup;
import constraints.CustomAttributeParser;

import dates.RelativeDate;
import dates.UnitKeywordFilter;

import j$.time.LocalDateTime;
import j$.time.temporal.ChronoUnit;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import language.DateLanguage;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import selection.SelectionState;

import strings.StringHelper;

import support.ErrorSupplier;

import tabs.FirstTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

import timing.DelayConfig;

import values.CallbackValue;

public class ParserHelper {
    public Object primary;
    public Object secondary;

    /**
     * Takes secondary first and then primary, the reverse of the order in the DateLanguage
     * constructor.
     */
    public ParserHelper(Object secondary, Object primary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Reuses the fragment already registered under the tag built from position, and creates a new
     * one only for positions 0 to 2.
     */
    public void showTab(int position) {
        String tag = StringHelper.concat(position, "android:switcher:");
        q0_2 fragmentManager = (q0_2) this.primary;
        y_2 fragment = fragmentManager.D(tag);
        if (fragment == null) {
            if (position == 0) {
                fragment = new FirstTabFragment();
            } else if (position == 1) {
                fragment = new SecondTabFragment();
            } else if (position == 2) {
                fragment = new ThirdTabFragment();
            }
        }
        // Hides the current primary fragment, shows the tab's fragment as the new primary and commits at once.
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.f = 4097;
        // The add operation is queued only when no fragment holds that tag yet, and an existing
        // fragment is just shown again.
        if (fragmentManager.D(tag) == null) {
            transaction.f(((ViewGroup) this.secondary).getId(), fragment, tag, 1);
        }
        y_2 currentFragment = fragmentManager.x;
        // The previous current fragment is hidden unless it is the one being shown.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.h(currentFragment);
        }
        q0_2 ownerManager = fragment.C;
        q0_2 manager = transaction.q;
        // Throws before queueing when the fragment is owned by a different FragmentManager, and
        // the same check repeats before the next operation.
        if (ownerManager != null && ownerManager != manager) {
            throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new y0_2(5, fragment));
        ownerManager = fragment.C;
        if (ownerManager != null && ownerManager != manager) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new y0_2(8, fragment));
        transaction.p = true;
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.h = false;
        manager.A(transaction, true);
    }

    /**
     * Returns the flag stored for itemId in the SelectionState held in primary.
     */
    public boolean isSelected(int itemId) {
        return ((SelectionState) primary).selectedItems.get(itemId);
    }

    public RelativeDate offsetDate(int offset, ChronoUnit chronoUnit) {
        LocalDateTime dateTime = (LocalDateTime) secondary;
        LocalDateTime offsetDateTime;
        // YEARS goes back offset years and then one extra day, while every other unit is passed
        // with offset to dateTime.a. For example, offset 2 with YEARS lands two years and one day
        // before the start time.
        if (chronoUnit == ChronoUnit.YEARS) {
            offsetDateTime = dateTime.minusYears(offset).minusDays(1L);
        } else {
            offsetDateTime = dateTime.a(offset, chronoUnit);
        }
        boolean isDateBased = chronoUnit.isDateBased();
        // Date-based units drop the time of day, so the result falls at the start of that day,
        // while time-based units such as HOURS keep it, and the flag passed on records which case
        // applied.
        if (isDateBased) {
            offsetDateTime = offsetDateTime.truncatedTo(ChronoUnit.DAYS);
        }
        return new RelativeDate(offsetDateTime, isDateBased);
    }

    /**
     * Ignores its argument and returns secondary, which must be a CallbackValue or null for the
     * cast to pass.
     */
    public Object getResult(FrameInfo transform) {
        return (CallbackValue) secondary;
    }

    public Object applyTransform(float startFrame, float endFrame, Object startValue, Object endValue, float linearProgress, float interpolatedProgress, float overallProgress) {
        // Overwrites every field of the single FrameInfo in primary, so each call replaces the
        // previous values and callers must read them before the next call.
        FrameInfo transform = (FrameInfo) primary;
        transform.startFrame = startFrame;
        transform.endFrame = endFrame;
        transform.startValue = startValue;
        transform.endValue = endValue;
        transform.linearProgress = linearProgress;
        transform.interpolatedProgress = interpolatedProgress;
        transform.overallProgress = overallProgress;
        return getResult(transform);
    }

    public RelativeDate parseNaturalDate(String text) {
        DateLanguage language = (DateLanguage) primary;
        // Special-case keywords take priority over number parsing: the first keyword that
        // containsWord finds, in map iteration order, decides both the amount and the unit.
        for (Map.Entry<ChronoUnit, Map<String, Integer>> entry : language.specialCases().entrySet()) {
            ChronoUnit unit = entry.getKey();
            for (Map.Entry<String, Integer> subEntry : entry.getValue().entrySet()) {
                String keyword = subEntry.getKey();
                int value = subEntry.getValue();
                if (containsWord(text, keyword)) {
                    return offsetDate(value, unit);
                }
            }
        }
        // Falls back to 1 when the text holds no number.
        int value;
        try {
            // All non-digit runs are removed, so "in 3 days" yields 3 and "a2b5" yields 25, and
            // digits too large for an int also throw and end up as 1.
            value = Integer.parseInt(text.replaceAll("\\D+", ""));
        } catch (NumberFormatException unused) {
            value = 1;
        }
        // The unit is the first asMap entry that UnitKeywordFilter accepts for this text, and if
        // none matches, orElseThrow raises the exception built by ErrorSupplier.
        ChronoUnit chronoUnit = (ChronoUnit) language.asMap().entrySet().stream()
                .filter(new UnitKeywordFilter(this, text, 0))
                .map(new org.mozilla.javascript.typedarrays.c_2(14))
                .findFirst()
                .orElseThrow(new ErrorSupplier(text, 5));
        return offsetDate(value, chronoUnit);
    }

    /**
     * Parses one constraint set from the parser's current position into a new ConstraintGroup and
     * stores it in the SparseArray held in secondary. Only the first attribute named id is acted
     * on, because the loop breaks after storing.
     */
    public void parseConstraintSet(Context context, XmlPullParser parser) {
        ConstraintGroup constraintSet = new ConstraintGroup();
        int count = parser.getAttributeCount();
        for (int index = 0; index < count; ++index) {
            String name = parser.getAttributeName(index);
            String value = parser.getAttributeValue(index);
            if (name != null && value != null) {
                if ("id".equals(name)) {
                    int id = -1;
                    // A reference such as @+id/title is resolved by the part after the slash,
                    // title, through the app package's resources.
                    if (value.contains("/")) {
                        name = value.substring(value.indexOf('/') + 1);
                        id = context.getResources().getIdentifier(name, "id", context.getPackageName());
                    }
                    // When id is still -1, the first character is dropped and the rest is parsed
                    // as a number, so x12 gives 12, while a one-character value only logs and
                    // keeps -1.
                    if (id == -1) {
                        if (value.length() > 1) {
                            id = Integer.parseInt(value.substring(1));
                        } else {
                            Log.e("ConstraintLayoutStates", "error in parsing id");
                        }
                    }
                    try {
                        int event = parser.getEventType();
                        ConstraintEntry constraint = null;
                        parsing:
                        while (event != XmlPullParser.END_DOCUMENT) {
                            switch (event) {
                                case XmlPullParser.START_DOCUMENT:
                                    parser.getName();
                                    break;
                                case XmlPullParser.END_TAG:
                                    switch (parser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                        case "barrier":
                                        case "constraint":
                                        case "constraintoverride":
                                            // Closing an entry tag files the current entry under
                                            // its viewId and clears it, so child tags that come
                                            // after it throw.
                                            constraintSet.entries.put(constraint.viewId, constraint);
                                            constraint = null;
                                            break;
                                        case "constraintset":
                                            break parsing;
                                    }
                                    break;
                                case XmlPullParser.START_TAG:
                                    switch (parser.getName()) {
                                        case "Barrier":
                                            // Barrier and Guideline read a normal entry and then
                                            // mark its layout, while ConstraintOverride reads with
                                            // the flag set to true.
                                            constraint = ConstraintGroup.readEntry(context, Xml.asAttributeSet(parser), false);
                                            constraint.layout.helperType = 1;
                                            break;
                                        case "Constraint":
                                            constraint = ConstraintGroup.readEntry(context, Xml.asAttributeSet(parser), false);
                                            break;
                                        case "Guideline":
                                            constraint = ConstraintGroup.readEntry(context, Xml.asAttributeSet(parser), false);
                                            constraint.layout.isGuideline = true;
                                            break;
                                        case "ConstraintOverride":
                                            constraint = ConstraintGroup.readEntry(context, Xml.asAttributeSet(parser), true);
                                            break;
                                        case "CustomMethod":
                                        case "CustomAttribute":
                                            // Child tags need an open entry, and outside one they
                                            // throw with the parser's current line number.
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                            } else {
                                                CustomAttributeParser.parse(context, parser, constraint.customAttributes);
                                            }
                                            break;
                                        case "Transform":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                            } else {
                                                constraint.transform.load(context, Xml.asAttributeSet(parser));
                                            }
                                            break;
                                        case "PropertySet":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                            } else {
                                                constraint.propertySet.load(context, Xml.asAttributeSet(parser));
                                            }
                                            break;
                                        case "Motion":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                            } else {
                                                constraint.motion.load(context, Xml.asAttributeSet(parser));
                                            }
                                            break;
                                        case "Layout":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber());
                                            } else {
                                                constraint.layout.load(context, Xml.asAttributeSet(parser));
                                            }
                                            break;
                                    }
                                    break;
                            }
                            event = parser.next();
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ((SparseArray) secondary).put(id, constraintSet);
                    break;
                }
            }
        }
    }

    public void updateTimings() {
        DelayConfig timings = (DelayConfig) secondary;
        // 16 * 2.5 gives 40, which is above the floor of 33, so baseDelay is 40, extendedDelay is
        // 40 * 2.5 = 100, and frameDelay is 16.
        timings.baseDelay = Math.max(33L, (long) (16L * 2.5F));
        timings.extendedDelay = (long) (timings.baseDelay * 2.5F);
        timings.frameDelay = Math.max(16L, 15L);
        androidx.activity.i runnable = (androidx.activity.i) primary;
        // The runnable in primary runs only after all three delays are set.
        runnable.run();
    }

    public boolean containsWord(String text, String keyword) {
        DateLanguage language = (DateLanguage) primary;
        // An exact match is case-sensitive, while the other two paths compare both strings
        // lowercased.
        if (text.equals(keyword)) {
            return true;
        } else if (language.wordSeparator().isEmpty()) {
            // With no separator, any substring counts, so days matches inside holidays.
            return text.toLowerCase().contains(keyword.toLowerCase());
        } else {
            keyword = Pattern.quote(keyword.toLowerCase());
            // For a plain space, the boundary also accepts tabs, no-break and other Unicode
            // spaces, and digits, so days matches in 3days, while any other separator is quoted
            // and taken literally.
            String boundary = language.wordSeparator().equals(" ") ? "[ \\t\\xA0\\u1680\\u180e\\u2000-\\u200a\\u202f\\u205f\\u3000\\d]" : Pattern.quote(language.wordSeparator());
            // The keyword must touch the start or end of the text, or a boundary, on each side, so
            // days does not match inside holidays here.
            String pattern = "(^|" + boundary + ")" + keyword + "($|" + boundary + ")";
            text = text.toLowerCase();
            return Pattern.compile(pattern).matcher(text).find();
        }
    }

    /**
     * Setup used by the date methods, with the language in primary and the reference time in
     * secondary.
     */
    public ParserHelper(DateLanguage language, LocalDateTime startTime) {
        this.primary = language;
        this.secondary = startTime;
    }

    public ParserHelper(int type) {
        // Type 8 stores the Choreographer and the calling thread's Looper, which is null on a
        // thread without a looper. Every other type gets a fresh FrameInfo for applyTransform and
        // a null secondary.
        switch (type) {
            case 8:
                this.primary = Choreographer.getInstance();
                this.secondary = Looper.myLooper();
                break;
            default:
                this.primary = new FrameInfo();
                this.secondary = null;
                break;
        }
    }

    /**
     * Leaves both slots null until they are assigned.
     */
    public ParserHelper() {
    }
}
