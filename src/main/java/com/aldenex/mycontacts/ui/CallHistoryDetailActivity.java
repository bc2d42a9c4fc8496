/*
 * Looks up the call log entries for the number in the "number" extra through DataLoader and lists
 * them with CallHistoryAdapter, with that number as the toolbar title. The adapter reports row
 * taps back through the OpenDefaultAppListener callback, which starts the dialer-role request
 * under code 1001. The up arrow behaves like back.
 */
package com.aldenex.mycontacts.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.CallHistoryAdapter;
import com.aldenex.mycontacts.databinding.ActivityCallHistoryDetailBinding;
import com.aldenex.mycontacts.interfaces.OpenDefaultAppListener;
import com.aldenex.mycontacts.model.RecentCall;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DataLoader;

import java.util.ArrayList;

/**
 * Every logged call of one number (extra "number"): date, duration, type and SIM. A row tap asks
 * for the default dialer role.
 */
public class CallHistoryDetailActivity extends AppCompatActivity implements OpenDefaultAppListener {

    ActivityCallHistoryDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_history_detail);
        String number = getIntent().getStringExtra("number");

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(number);

        binding.progressBar.setVisibility(View.VISIBLE);
        // Read synchronously in onCreate, so the list is complete before the adapter is attached.
        ArrayList<RecentCall> recentCalls = DataLoader.getCallLogByNumber(this, number);
        CallHistoryAdapter adapter = new CallHistoryAdapter(this, recentCalls);
        adapter.setOpenDefaultAppListener(this);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(adapter);
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void openDefaultApp() {
        // On Q and later this returns without a prompt when the role is already held or not
        // available (see AppUtils.requestDefaultDialer).
        AppUtils.requestDefaultDialer(this, 1001);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Treats the toolbar's up arrow as back, so it returns to whichever screen opened this
            // one rather than to a fixed parent.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
