/*
 * Scans codes from the live camera view or from a picked image, and turns a contact code into a
 * prefilled profile screen. Camera results arrive in handleResult. All-digit results that are not
 * QR codes go to the barcode detail screen; other text is redrawn as a QR bitmap and run through
 * the vision detector to learn its value format. Picked images are decoded off the main thread by
 * the inner task, which routes through the same getTypeQRCode switch. A contact code opens a
 * confirm dialog whose SAVE button builds a ContactBeen and starts ProfileCreatorActivity.
 * resumeCameraScanner restarts the camera once a result has been dealt with.
 */
package com.aldenex.mycontacts.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityQrCodeScannerBinding;
import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.qrscanner.ScannerView;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.FileUtils;
import com.aldenex.mycontacts.utils.JsonUtils;
import com.aldenex.mycontacts.utils.Utility;

public class QrCodeScannerActivity extends AppCompatActivity implements ScannerView.ResultHandler {

    /**
     * Data-binding object for the layout; it holds the scanner view that onCreate, onPause and
     * resumeCameraScanner start and stop.
     */
    ActivityQrCodeScannerBinding binding;
    /**
     * Request code for ProfileCreatorActivity. onActivityResult matches it to show the saved or
     * cancelled toast.
     */
    int CONTACT_ADD_CODE = 400;
    /**
     * A picture picked from the system, read for a code by BarcodeReadingNewTask.
     */
    int PICK_IMAGE_CODE = 401;

    private String TAG = "QR Scanner";

    /**
     * Created on the first beep and released in onDestroy; null means no generator exists yet.
     */
    private ToneGenerator toneG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_scanner);

        binding.zxingScannerView.setAutoFocus(true);
        binding.zxingScannerView.setResultHandler(this);
        // Camera id 0 is opened; decoded results go to the handler registered on the line before.
        binding.zxingScannerView.startCamera(0);
        // The chosen image comes back through onActivityResult under PICK_IMAGE_CODE.
        findViewById(R.id.btnPickImage).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_CODE));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume as well, right after onCreate has already started the camera.
        resumeCameraScanner();
    }

    @Override
    protected void onPause() {
        // The camera is released while the screen is away, so other apps can use it.
        binding.zxingScannerView.stopCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (toneG != null) {
            // Frees the native tone resources; the field is nulled so a later beep would build a
            // new generator.
            toneG.release();
            toneG = null;
        }
        super.onDestroy();
    }

    /**
     * The first beep builds a ToneGenerator on the notification stream at full volume, reused for
     * later beeps. Vibration is delegated to Utility.
     */
    private void beepSoundAndVibrate(boolean beepNeeded, boolean vibrateNeeded) {
        if (beepNeeded) {
            if (toneG == null)
                toneG = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            toneG.startTone(ToneGenerator.TONE_PROP_BEEP2);
        }

        if (vibrateNeeded) {
            Utility.vibrate(this);
        }
    }

    @Override
    public void handleResult(Result result) {
        // Every camera result beeps and vibrates before it is routed.
        beepSoundAndVibrate(true, true);
        // 1. Detect barcode or qr code
        // 2. If The type of text is number type and result format is not Qr code, open Bar code details Activity
        // 3. Otherwise detect the text again as a qr code to find its type

        String resultText = result.getText();
        // For example, the digits "012345678905" read from a linear barcode go to the detail
        // screen, while the same digits inside a QR code take the else branch.
        if (Utility.containsOnlyNumbers(resultText) && result.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
            openBarCodeDetailActivity(resultText);
            // The camera restarts at once because the detail screen handles this result.
            resumeCameraScanner();
        } else {

            // Generate a bitmap from the text and then detect the qr code to identify it.
            Bitmap bitmap = Utility.generateQrCodeBitmap(resultText);
            // Only Data Matrix and QR are enabled, matching the QR bitmap drawn above; the
            // detector reads the text back and reports its structured valueFormat, such as
            // CONTACT_INFO for contact text.
            BarcodeDetector detector = new BarcodeDetector.Builder(this)
                    .setBarcodeFormats(Barcode.DATA_MATRIX | Barcode.QR_CODE)
                    .build();
            SparseArray<Barcode> barcodes = detector.detect(new Frame.Builder().setBitmap(bitmap).build());
            // A detector is built for each scan, so it is released as soon as detection returns.
            detector.release();

            // With zero detections the scanner goes on.
            if (barcodes.size() > 0) {

                // Only the first detection in the SparseArray is used.
                Barcode barcode = barcodes.valueAt(0);
                if (barcode != null) {
                    // For a contact, the camera stays stopped here; the dialog buttons restart it.
                    getTypeQRCode(barcodes.valueAt(0).valueFormat, barcode);
                } else
                    AppUtils.showToast(this, "Error occurred while detect codeZ!!!");
            } else {
                resumeCameraScanner();
            }
        }
    }

    private void openBarCodeDetailActivity(String resultText) {
        // The raw digit string is passed under the "barcode" extra.
        startActivity(new Intent(this, BarcodeDetailActivity.class).putExtra("barcode", resultText));
    }

    private void getTypeQRCode(int valueFormat, Barcode barcode) {

        // Only CONTACT_INFO leads to the save dialog; any other format shows a toast and restarts
        // the camera.
        switch (valueFormat) {
            case Barcode.CONTACT_INFO:

                // Detect type is Contact Info, offer to save the contact
                contactSave(barcode);
                break;

            default:
                AppUtils.showToast(this, "Not Detect Contact QRCode...");
                resumeCameraScanner();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A CONTACT_ADD_CODE result shows a toast only for OK or CANCELED; any other result code
        // shows nothing.
        if (requestCode == CONTACT_ADD_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils.showToast(this, "Contact saved successfully...");
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                AppUtils.showToast(this, "Cancelled save contact");
            }
        }
        if (requestCode == PICK_IMAGE_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The content URI is turned into a file path by FileUtils, and that path is decoded in
            // the background task.
            new BarcodeReadingNewTask().execute(FileUtils.getFile(this, data.getData()).getPath());
        }
    }

    private void contactSave(Barcode barcode) {

        // The dialog title prefers the formatted name and falls back to the first name when
        // reading it throws, for example when name is null; if both reads fail, the message is the
        // empty string.
        String name = "";
        try {
            name = barcode.contactInfo.name.formattedName;
        } catch (Exception e) {
            try {
                name = barcode.contactInfo.name.first;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        String finalName = name;
        // Posting to the UI thread keeps the dialog on the main thread, whether the caller is the
        // scanner callback or onPostExecute.
        runOnUiThread(() -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be dismissed, so the user must press SAVE or Cancel, and their
            // normal paths restart the camera.
            builder.setCancelable(false);
            builder.setTitle("Contact Detected");
            builder.setMessage(finalName);
            builder.setPositiveButton("SAVE", (dialog, which) -> {

                Barcode.ContactInfo contactInfo;
                StringBuilder contactAddress;
                try {
                    contactInfo = barcode.contactInfo;
                    contactAddress = new StringBuilder();
                } catch (Exception e) {
                    e.printStackTrace();
                    // If reading the contact object fails, a toast is shown and scanning resumes
                    // without leaving the screen.
                    AppUtils.showToast(this, "Contact not saved...");
                    resumeCameraScanner();
                    return;
                }

                try {

                    // Each field is read in its own try, so one missing part leaves only that
                    // field empty. For example, an empty phones array throws an index error here,
                    // contactNumber stays "", and email, address and company are still filled.
                    String contactName = "";
                    try {
                        contactName = contactInfo.name.first + " " + contactInfo.name.last;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String contactNumber = "";
                    try {
                        // Only the first phone number and the first email address are used.
                        contactNumber = contactInfo.phones[0].number;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String contactEmail = "";
                    try {
                        contactEmail = contactInfo.emails[0].address;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Address lines from every address are joined with ", ". If a read fails
                        // partway, the lines appended so far are kept.
                        for (int i = 0; i < contactInfo.addresses.length; i++) {
                            // For example, addresses [["1 Main St", "Springfield"], ["PO Box 5"]]
                            // become "1 Main St, Springfield, PO Box 5".
                            String[] addresses = contactInfo.addresses[i].addressLines;
                            for (String address : addresses) {
                                if (contactAddress.length() > 0) contactAddress.append(", ");
                                contactAddress.append(address);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String contactCompany = "";
                    try {
                        contactCompany = contactInfo.organization;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Fields with no source in the code get fixed values: an empty job title and
                    // website, and the text "null" for the photo.
                    ContactBeen contactBeen = new ContactBeen();
                    contactBeen.name = contactName;
                    contactBeen.company_name = contactCompany;
                    contactBeen.job_title = "";
                    contactBeen.email = contactEmail;
                    contactBeen.number = contactNumber;
                    contactBeen.photo = "null";
                    contactBeen.address = contactAddress.toString();
                    contactBeen.website = "";
                    Intent intent = new Intent(this, ProfileCreatorActivity.class);
                    intent.putExtra("isQrCode", true);
                    // The profile screen receives the contact as JSON under "data", and its result
                    // comes back under CONTACT_ADD_CODE.
                    intent.putExtra("data", JsonUtils.toJson(contactBeen));
                    startActivityForResult(intent, CONTACT_ADD_CODE);
                    // The camera is restarted while the profile screen opens, and onPause stops it
                    // again once this activity leaves the foreground.
                    resumeCameraScanner();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            builder.setNegativeButton("Cancel", (dialogInterface, i) -> {
                resumeCameraScanner();
            });
            builder.show();
        });
    }

    /**
     * Registers this activity as result handler again and starts camera 0, but only when the bound
     * scanner view is not null.
     */
    private void resumeCameraScanner() {
        if (binding.zxingScannerView != null) {
            binding.zxingScannerView.setResultHandler(this);
            binding.zxingScannerView.startCamera(0);
        }
    }

    /**
     * Decodes a picked image file. onPreExecute shows a progress dialog that cannot be cancelled,
     * doInBackground runs a detector set to all formats, and onPostExecute closes the dialog and
     * routes the first code it found.
     */
    private class BarcodeReadingNewTask extends AsyncTask<String, Void, Integer> {

        private ProgressDialog progressDialog;
        private BarcodeDetector detector;
        /**
         * Set in doInBackground and read in onPostExecute; it stays null when nothing was found or
         * detection threw.
         */
        Barcode barcode;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(QrCodeScannerActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Recognizing barcode/qrcode from image...");
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(String... uri) {

            // decodeFile returns null when the file can't be decoded; any exception from building
            // the frame or detecting is caught below.
            Bitmap thePic = BitmapFactory.decodeFile(uri[0]);

            try {

                detector = new BarcodeDetector.Builder(QrCodeScannerActivity.this)
                        .setBarcodeFormats(Barcode.ALL_FORMATS)
                        .build();
                Frame frame = new Frame.Builder().setBitmap(thePic).build();
                SparseArray<Barcode> barcodes = detector.detect(frame);

                if (barcodes.size() > 0) {
                    barcode = barcodes.valueAt(0);
                    return barcodes.valueAt(0).valueFormat;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returned when no code was found or an exception was caught; onPostExecute then sees
            // a null barcode and shows the error toast.
            return -100;

        }

        @Override
        protected void onPostExecute(Integer result) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // A picked image only vibrates, with no beep, whether or not a code was found.
            beepSoundAndVibrate(false, true);
            if (barcode != null) {
                // This path checks only for digits and not the format, so an all-digit QR image
                // also opens the barcode detail screen, unlike the camera path.
                if (Utility.containsOnlyNumbers(barcode.rawValue)) {
                    openBarCodeDetailActivity(barcode.rawValue);
                } else {
                    getTypeQRCode(result, barcode);
                }
            } else
                AppUtils.showToast(QrCodeScannerActivity.this, "Error occurred while detect code !!!");
        }
    }
}
