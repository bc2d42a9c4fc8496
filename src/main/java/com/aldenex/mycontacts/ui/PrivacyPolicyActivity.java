/*
 * Shows the privacy policy as a remote web page in a WebView under a toolbar whose up arrow acts
 * as back.
 */
package com.aldenex.mycontacts.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends AppCompatActivity {

    ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        initView();
    }

    private void initView() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.privacy_policy));
        // JavaScript is enabled before loadUrl, so scripts on the page run on the first load.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("http://www.privacypolicycenter.com/view.php?v=YOUR_POLICY_ID&n=Contacts");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }
}
