/*
 * Shows a full-screen back-camera preview, and on a tap takes a photo, crops it to the on-screen
 * area of iv_crop, saves the crop as a JPEG and reads its text with the same TextRecognizer that
 * feeds the preview. onCreate wires the flow: a one-time layout listener records where iv_crop
 * sits on screen, the surface callback starts and stops the camera, and jpegCallback does the
 * crop, save and hand-off to ReadCardDetail. onClickScan shows a progress dialog before capturing;
 * ReadCardDetail or onCaptureFailed closes it. ReadCardDetail passes the recognized text and the
 * saved image path to ProfileCreatorActivity and finishes this screen. The camera permission is
 * requested when the surface is created, and onRequestPermissionsResult starts the camera once it
 * is granted.
 */
package com.aldenex.mycontacts.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.databinding.ActivityCameraReaderBinding;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DriveUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CameraReaderActivity extends AppCompatActivity {

    private static final String TAG = "CardReaderActivity";
    private Context mContext;

    public static final String PROFILE_DATA_KEY = "profile_data_key";
    public static final String PROFILE_PIC_KEY = "profile_pic_key";

    private RelativeLayout relMain;
    private ImageView iv_crop, iv_scan;
    /**
     * Screen coordinates of iv_crop's top-left corner, set once after the first layout;
     * jpegCallback scales them into bitmap pixels as the crop origin.
     */
    private int imageL, imageT;
    private SurfaceView cameraView;
    private TextView textView;
    private TextRecognizer textRecognizer;
    private CameraSource cameraSource;
    private final int REQUEST_CAMERA_PERMISSION_ID = 1001;
    private ProgressDialog progressDialog;
    /**
     * Hold the display size after onCreate, then are overwritten with relMain's size inside
     * jpegCallback before they are used for scaling.
     */
    private int width, height;
    /**
     * Text handed to ProfileCreatorActivity; ReadCardDetail adds at most one entry, and only when
     * the recognized text is not blank.
     */
    private List<String> profile_data = new ArrayList<>();
    /**
     * file always points at the most recently written image, and ReadCardDetail reads it back from
     * there.
     */
    private File dirFile, file;
    /**
     * Progress dialog built anew on each scan tap; it stays null until the first tap.
     */
    private AlertDialog deleteDialog;
    ActivityCameraReaderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_reader);
        mContext = this;

        iv_crop = (ImageView) findViewById(R.id.iv_crop);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        relMain = (RelativeLayout) findViewById(R.id.rl_root);
        cameraView = (SurfaceView) findViewById(R.id.surface_view);
        textView = (TextView) findViewById(R.id.text_view);
        progressDialog = new ProgressDialog(mContext);
        dirFile = new File(DriveUtils.STORAGE_FOLDER_CARD_BACKUP);

        // getLocationOnScreen gives real values only after layout, so the position is read in the
        // first global-layout pass and the listener then removes itself so it runs once.
        iv_crop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                iv_crop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] values = new int[2];
                iv_crop.getLocationOnScreen(values);
                imageL = values[0];
                imageT = values[1];
            }
        });

        iv_scan.setOnClickListener(view -> onClickScan());

        // The capture is written into this folder, so it must exist before FileOutputStream opens
        // a file in it.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        textRecognizer = new TextRecognizer.Builder(this).build();

        // When the recognizer is not operational, cameraSource and jpegCallback stay null:
        // onClickScan then does nothing, and onDestroy releases the recognizer directly.
        if (!textRecognizer.isOperational()) {
            Log.w(TAG, "Text recognizer is not operational!");

        } else {

            // The camera source pushes preview frames to textRecognizer at a requested 3 frames
            // per second and also serves takePicture for the full capture.
            cameraSource = new CameraSource.Builder(getApplicationContext(), textRecognizer)
                    .setFacing(CameraSource.CAMERA_FACING_BACK)
                    .setRequestedFps(3.0f)
                    .setAutoFocusEnabled(true)
                    .build();

            cameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {

                    // Starting the camera needs the permission, so without it the method requests
                    // it and returns; onRequestPermissionsResult then starts the camera instead.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CameraReaderActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_ID);
                        return;
                    }
                    try {
                        cameraSource.start(cameraView.getHolder());
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppUtils.showToast(CameraReaderActivity.this, "Unable to start camera");
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // The camera is stopped whenever the surface goes away and restarted in
                    // surfaceCreated when the surface comes back.
                    cameraSource.stop();
                }
            });

            DisplayMetrics dm = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            height = dm.heightPixels;

            // Receives the JPEG bytes from takePicture in onClickScan and runs the crop, save and
            // read steps; each failure path ends in onCaptureFailed.
            jpegCallback = data -> {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                BitmapFactory.Options options = new BitmapFactory.Options();

                options.inJustDecodeBounds = true;
                int sample_size = 1;
                int bitmap_size = bitmap.getWidth();
                while (bitmap_size >= 512) {
                    bitmap_size = (bitmap_size / 2);
                    sample_size = (sample_size * 2);
                }
                options.inSampleSize = sample_size;
                options.inJustDecodeBounds = false;

                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

                // Undecodable data gives a null bitmap, so the callback stops with a toast before
                // any crop or file work.
                if (null != bitmap) {
                    Log.d("bitmappp", "onCreate: " + bitmap);
                } else {
                    AppUtils.showToast(this, "Captured image is empty");
                    return;
                }

                Matrix matrix = new Matrix();

                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                Log.d("bitmappp", "onCreate333: " + rotatedBitmap);
                try {

                    file = new File(DriveUtils.STORAGE_FOLDER_CARD_BACKUP,
                            "cardorgin_" + System.currentTimeMillis() + ".jpg");

                    // View coordinates become bitmap pixels through the ratio of bitmap size to
                    // relMain size; multiplying before dividing keeps integer precision. Example:
                    // a 2160-wide bitmap, relMain 1080 wide, imageL 100 and iv_crop 800 wide give
                    // left 200 and a crop width of 1600.
                    int newHeight = rotatedBitmap.getHeight();
                    int newWidth = rotatedBitmap.getWidth();
                    // relMain is fully laid out by capture time, so its size is taken here rather
                    // than the display size from onCreate.
                    width = relMain.getWidth();
                    height = relMain.getHeight();

                    int left = (imageL * newWidth / width);
                    int top = (imageT * newHeight / height);
                    int imageLeft = iv_crop.getWidth() * newWidth / width;
                    int imageTop = iv_crop.getHeight() * newHeight / height;
                    Bitmap crop_bitmap = null;
                    try {
                        FileOutputStream out = null;
                        Log.d(TAG, "onCreate: " + rotatedBitmap.getWidth() + ">>" + left + ">>>" + imageLeft);
                        // createBitmap throws IllegalArgumentException when the region falls
                        // outside the source. The outer catch then reports it, and no
                        // recognition runs.
                        crop_bitmap = Bitmap.createBitmap(rotatedBitmap, left, top, imageLeft, imageTop);
                        if (crop_bitmap == null) {
                            return;
                        }
                        // The cropped image replaces the earlier path in file, so ReadCardDetail
                        // and the next screen use the crop, not the full photo.
                        file = new File(DriveUtils.STORAGE_FOLDER_CARD_BACKUP,
                                "carddemo_" + System.currentTimeMillis() + ".jpg");
                        try {
                            out = new FileOutputStream(file);
                            file.createNewFile();
                            // Compress the bitmap and save in jpg format
                            crop_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.close();

                            // The media scanner registers the saved file, so media apps can list
                            // the saved image.
                            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()},
                                    new String[]{"image/jpeg"}, null);

                            // Runs only after the stream is closed, because ReadCardDetail decodes
                            // the image back from the file.
                            ReadCardDetail();

                        } catch (Exception e) {
                            Log.d("exceptionthrow1", "onCreate: " + e.getMessage());
                            e.printStackTrace();
                            onCaptureFailed();
                        }

                    } catch (Exception e) {
                        Log.d("exceptionthrow2", "onCreate: " + e.getMessage());
                        onCaptureFailed();
                    }
                } catch (Exception e) {
                    Log.d("exceptionthrow3", "onCreate: " + e.getMessage());
                    onCaptureFailed();
                }
            };
        }
    }

    /**
     * Decodes the saved crop, runs textRecognizer.detect on it as a single frame and joins each
     * block's text with a newline. It shows the result, closes the progress dialog, then opens
     * ProfileCreatorActivity and finishes. When no text is found, the list is sent empty while the
     * image path is still passed.
     */
    private void ReadCardDetail() {

        Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        Frame frame = new Frame.Builder().setBitmap(myBitmap).build();
        SparseArray<TextBlock> textBlockSparseArray = textRecognizer.detect(frame);
        Log.e("receiveDetections", "====>>>" + textBlockSparseArray.size());

        StringBuilder stringBuilder = new StringBuilder();

        // Blocks are appended in SparseArray index order, each followed by a newline, so a card
        // with two blocks yields "block1\nblock2\n".
        for (int i = 0; i < textBlockSparseArray.size(); ++i) {
            TextBlock tb = textBlockSparseArray.valueAt(i);
            stringBuilder.append(tb.getValue());
            stringBuilder.append("\n");
        }


        String text = stringBuilder.toString();
        textView.setText(text);


        if (StringUtils.isNotBlank(text)) {
            profile_data.add(text);
        }

        if (deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }

        Intent intent = new Intent(CameraReaderActivity.this, ProfileCreatorActivity.class);
        // The cast holds because profile_data is created as an ArrayList.
        intent.putStringArrayListExtra(PROFILE_DATA_KEY, (ArrayList<String>) profile_data);
        intent.putExtra(PROFILE_PIC_KEY, file.getAbsolutePath());
        startActivity(intent);
        finish();
    }

    private CameraSource.PictureCallback jpegCallback;

    /**
     * The null check covers a failure reached before any scan tap has created the dialog.
     */
    private void onCaptureFailed() {
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        AppUtils.showToast(this, "Unable to read the card");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cameraSource is null exactly when the recognizer was not operational, so the else branch
        // releases the recognizer only in that case.
        if (cameraSource != null) {
            cameraSource.release();
        } else if (textRecognizer != null) {
            textRecognizer.release();
        }
    }

    /**
     * The dialog is shown before the capture starts, and a new one replaces the reference on each
     * tap; the read or failure path closes it.
     */
    public void onClickScan() {
        if (cameraSource != null) {
            View deleteDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_read_card_progress, null);
            deleteDialog = new AlertDialog.Builder(this).create();
            deleteDialog.setView(deleteDialogView);
            deleteDialog.show();
            deleteDialog.setCancelable(true);

            // No shutter callback is passed; the JPEG bytes go to jpegCallback.
            cameraSource.takePicture(null, jpegCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_PERMISSION_ID) {
            // Only the first result is checked because this request asks for just the camera
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_ID);
                    return;
                }

                try {
                    // surfaceCreated returned early without starting the camera, so the preview
                    // starts here once access is granted.
                    cameraSource.start(cameraView.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
