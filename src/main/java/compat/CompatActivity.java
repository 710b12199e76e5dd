package compat;

import android.app.Activity;

/** An activity whose options menu ActionRunnable 2 invalidates. */
public class CompatActivity extends Activity {
}
