/*
 * Checks the card reader from camera picture to saved card. A JPEG drawn by the test is named
 * through the system property keyed by CameraSource.PICTURE_PROPERTY, camera permission is
 * granted, and the reader is built with its surface callbacks fired by hand. The scan click must
 * start the profile editor with OCR lines and a picture path as extras. The editor is then built
 * from that intent, lines are tapped into focused fields, and the saved row is read back through
 * the DAO's cursor.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.widget.TextView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.helpers.ProfileDao;
import com.aldenex.mycontacts.testing.CardTesting;
import com.aldenex.mycontacts.testing.TestSetup;
import com.google.android.gms.vision.CameraSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/** Card reader: the camera's picture is cropped, read by OCR and handed to the card editor, which saves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardScanTest {

    @Before
    public void setUp() throws Exception {
        CardTesting.resetProfileDao();
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so clearing here keeps the picture path from
        // reaching later tests in the same JVM.
        System.clearProperty(CameraSource.PICTURE_PROPERTY);
    }

    /** A white card picture with three lines of black text in its middle, as the camera would hand it over. */
    private File cardPicture() throws Exception {
        // A 960x1410 white canvas; the three card lines sit at baselines 600, 720 and 840, in the
        // middle, while the decoy line below is drawn near the top.
        Bitmap bitmap = Bitmap.createBitmap(960, 1410, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(80);
        canvas.drawText("JOHN SMITH", 120, 600, paint);
        canvas.drawText("ACME LIMITED", 120, 720, paint);
        canvas.drawText("212 0100", 120, 840, paint);
        // Outside the frame on screen: the crop leaves it out.
        canvas.drawText("OUTSIDE", 120, 120, paint);
        // Written into the app's cache directory under a fixed name, so each run overwrites the
        // previous picture; the caller passes on its absolute path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Test
    public void scannedCardIsReadCroppedAndSaved() throws Exception {
        System.setProperty(CameraSource.PICTURE_PROPERTY, cardPicture().getAbsolutePath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent start = CardTesting.tapOnToolsPage(R.id.linCardScanner);
        assertEquals(CameraReaderActivity.class.getName(), start.getComponent().getClassName());
        CameraReaderActivity reader = Robolectric.buildActivity(CameraReaderActivity.class, start).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(reader.binding.surfaceView).getFakeSurfaceHolder();
        // Calling surfaceCreated on every registered callback gives the reader a ready preview
        // surface before the scan button is pressed.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }

        reader.binding.ivScan.performClick();
        // Flushes the work the scan click started, so the editor intent exists before it is read.
        TestSetup.idle();

        Intent editor = shadowOf(reader).getNextStartedActivity();
        assertEquals(ProfileCreatorActivity.class.getName(), editor.getComponent().getClassName());
        ArrayList<String> data = editor.getStringArrayListExtra(CameraReaderActivity.PROFILE_DATA_KEY);
        // Joining the lines lets one contains check span all of them, and the joined text is also
        // the failure message.
        String text = String.join("\n", data);
        assertTrue(text, text.contains("JOHN SMITH") && text.contains("ACME LIMITED") && text.contains("212 0100"));
        // The word drawn near the top of the picture must be missing from every line, so the OCR
        // ran on the cropped area only.
        assertTrue(text, !text.contains("OUTSIDE"));
        assertTrue(new File(editor.getStringExtra(CameraReaderActivity.PROFILE_PIC_KEY)).exists());
        assertTrue(reader.isFinishing());

        ProfileCreatorActivity creator = Robolectric.buildActivity(ProfileCreatorActivity.class, editor).setup().get();
        // The test relies on a tapped line filling whichever field has focus, so focus moves to
        // name, company and phone before each tap.
        creator.binding.etName.requestFocus();
        lineView(creator, "JOHN SMITH").performClick();
        creator.binding.etCompany.requestFocus();
        lineView(creator, "ACME LIMITED").performClick();
        creator.binding.etPhone.requestFocus();
        lineView(creator, "212 0100").performClick();
        creator.binding.tvSave.performClick();

        assertTrue(creator.isFinishing());
        // The DAO starts from the reset in setUp, so the first row of this cursor is expected to
        // be the scanned card.
        Cursor cursor = ProfileDao.getInstance(creator).loadDataForMinimalList();
        assertTrue(cursor.moveToFirst());
        assertEquals("JOHN SMITH", cursor.getString(cursor.getColumnIndex("name")));
        assertEquals("ACME LIMITED", cursor.getString(cursor.getColumnIndex("company")));
        assertEquals("212 0100", cursor.getString(cursor.getColumnIndex("primary_tel")));
        // The stored image column must hold the same path the reader passed in the picture extra.
        assertEquals(editor.getStringExtra(CameraReaderActivity.PROFILE_PIC_KEY), cursor.getString(cursor.getColumnIndex("image")));
        cursor.close();
    }

    /**
     * Linear search through llLines by exact text; every child is cast to TextView. A missing line
     * raises an AssertionError naming it, so the test fails with a clear message.
     */
    private static TextView lineView(ProfileCreatorActivity creator, String text) {
        for (int i = 0; i < creator.binding.llLines.getChildCount(); i++) {
            TextView line = (TextView) creator.binding.llLines.getChildAt(i);
            if (line.getText().toString().equals(text)) {
                return line;
            }
        }
        throw new AssertionError("no line " + text);
    }
}
