/*
 * Shows history in a recycler inside a binding built in code over a new linear layout, with no
 * inflated layout.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import history.HistoryAdapter;
import history.HistoryBinding;

public class HistoryActivity extends Activity {
    public HistoryBinding binding;
    public HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new HistoryBinding(new LinearLayout(this));
        // The adapter is set before the content view and kept in a field for later use.
        binding.recycler.setAdapter(adapter = new HistoryAdapter());
        setContentView(binding.getRoot());
    }
}
