package tabs;

import androidx.fragment.app.y_2;

/** A tab shown by {@link fab.expand.ParserHelper#showTab}. */
public class FirstTabFragment extends y_2 {
}
