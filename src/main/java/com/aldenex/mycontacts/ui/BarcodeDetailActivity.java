package com.aldenex.mycontacts.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aldenex.mycontacts.R;

/**
 * Shows a product barcode read by QrCodeScannerActivity, handed in as "barcode". Back returns to
 * the scanner.
 */
public class BarcodeDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_detail);
        ((TextView) findViewById(R.id.tvBarcode)).setText(getIntent().getStringExtra("barcode"));
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
    }
}
