/*
 * Edits one card's name, job title, company, phone, email, address and website. The fields are
 * filled from a saved card, from a scanned QR contact, or from text lines read from a card image.
 * Focus listeners track the last focused field, and tapping a read line copies that line into it.
 * Saving builds a Profile from the trimmed fields and the card image path. It updates when a card
 * id was loaded and inserts otherwise, then finishes with RESULT_OK; a failed save stays on
 * screen.
 */
package com.aldenex.mycontacts.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityProfileCreatorBinding;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.model.Profile;
import com.aldenex.mycontacts.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Card editor. From the card reader it lists the recognised lines; a tap on a line puts it in the
 * field last selected. From a QR code the scanned contact fills the fields; from the card list
 * ("isScan", "card_id") the saved card is loaded and updated. Save writes the card to ProfileDao.
 */
public class ProfileCreatorActivity extends AppCompatActivity {
    ActivityProfileCreatorBinding binding;
    private ProfileDao profileDao;
    /**
     * Set only on the saved-card route; null means save inserts a new card.
     */
    private Integer cardId;
    /**
     * The image path, taken from the reader extra or from the loaded card's photo. It is shown
     * only when it names an existing file.
     */
    private String cardPath;
    /**
     * Starts on the name field, so a line tapped before any focus change goes there.
     */
    private EditText selectedField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_creator);
        profileDao = ProfileDao.getInstance(this);

        selectedField = binding.etName;
        for (EditText field : new EditText[]{binding.etName, binding.etJobTitle, binding.etCompany, binding.etPhone,
                binding.etEmail, binding.etAddress, binding.etWebsite}) {
            field.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    selectedField = (EditText) v;
                }
            });
        }

        if (getIntent().getBooleanExtra("isScan", false)) {
            // A missing "card_id" yields -1. cardId is set whatever load returns, so save takes
            // the update path on this route.
            cardId = getIntent().getIntExtra("card_id", -1);
            ContactBeen card = profileDao.load(cardId);
            if (card != null) {
                setFields(card);
            }
        } else if (getIntent().getBooleanExtra("isQrCode", false)) {
            // The "data" extra holds a ContactBeen as plain Gson JSON; through setFields, its
            // photo becomes cardPath.
            setFields(new Gson().fromJson(getIntent().getStringExtra("data"), ContactBeen.class));
        } else {
            cardPath = getIntent().getStringExtra(CameraReaderActivity.PROFILE_PIC_KEY);
            ArrayList<String> data = getIntent().getStringArrayListExtra(CameraReaderActivity.PROFILE_DATA_KEY);
            if (data != null) {
                for (String text : data) {
                    // A recognised block may hold several lines, and each non-blank trimmed line
                    // becomes its own tappable row; for example, a block of two lines gives two
                    // rows.
                    for (String line : text.split("\n")) {
                        if (!line.trim().isEmpty()) {
                            addLine(line.trim());
                        }
                    }
                }
            }
        }
        // Checked after every route, because setFields can also set cardPath.
        if (cardPath != null && new File(cardPath).isFile()) {
            binding.ivCard.setImageBitmap(BitmapFactory.decodeFile(cardPath));
        }

        binding.ivBack.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        binding.tvSave.setOnClickListener(v -> onClickSave());
    }

    private void setFields(ContactBeen card) {
        binding.etName.setText(card.name);
        binding.etJobTitle.setText(card.job_title);
        binding.etCompany.setText(card.company_name);
        binding.etPhone.setText(card.number);
        binding.etEmail.setText(card.email);
        binding.etAddress.setText(card.address);
        binding.etWebsite.setText(card.website);
        // Keeps the card's image path so that both the preview and the save use it.
        cardPath = card.photo;
    }

    private void addLine(String line) {
        TextView tvLine = new TextView(this);
        tvLine.setText(line);
        tvLine.setPadding(16, 16, 16, 16);
        // Each row captures its own line, while selectedField is read at tap time, so the text
        // goes to whichever field was focused last.
        tvLine.setOnClickListener(v -> selectedField.setText(line));
        binding.llLines.addView(tvLine);
    }

    private void onClickSave() {
        Profile profile = new Profile(cardId,
                binding.etName.getText().toString().trim(),
                binding.etJobTitle.getText().toString().trim(),
                binding.etCompany.getText().toString().trim(),
                binding.etPhone.getText().toString().trim(),
                binding.etEmail.getText().toString().trim(),
                cardPath,
                binding.etAddress.getText().toString().trim(),
                binding.etWebsite.getText().toString().trim());
        // Both DAO calls report success as a boolean, and only true closes the screen.
        boolean saved = cardId != null ? profileDao.update(profile) : profileDao.insert(profile);
        if (saved) {
            AppUtils.showToast(this, "Card saved");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            AppUtils.showToast(this, "Card not saved");
        }
    }
}
