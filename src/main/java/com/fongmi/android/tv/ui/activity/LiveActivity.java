package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The live TV screen. */
public class LiveActivity extends Activity {

    /** Opens the live screen. */
    public static void w0(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class));
    }
}
