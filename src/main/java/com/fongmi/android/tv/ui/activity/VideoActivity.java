/*
 * Uses one text view as its whole content, a clock that onTimeUpdate sets to a time in hours and
 * minutes.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class VideoActivity extends Activity {
    // the clock shown over the player
    public TextView time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(time = new TextView(this));
    }

    public void onTimeUpdate(long millis) {
        // HH is the 24-hour clock in the default time zone, so half past three in the afternoon
        // reads 15:30.
        time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis)));
    }
}
