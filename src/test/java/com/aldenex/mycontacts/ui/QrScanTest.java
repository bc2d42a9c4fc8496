/*
 * Feeds camera preview frames and picked pictures that hold QR codes or product barcodes to
 * QrCodeScannerActivity, opened from the main screen's more icon. A contact code brings up a
 * confirm dialog, and accepting it opens ProfileCreatorActivity with the parsed contact as JSON. A
 * product barcode opens BarcodeDetailActivity, and any other code is refused with a toast.
 * previewFrame draws a ZXing BitMatrix into an NV21 frame, and showToCamera sets the preview size
 * on the scanner's private camera so those bytes are read as 640x480 before handing them to the
 * preview callback. picture writes a PNG into a fake media store so the system picker's result can
 * point to it.
 */
package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.aldenex.mycontacts.R;

import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.qrscanner.ScannerView;
import com.aldenex.mycontacts.testing.CardTesting;
import com.aldenex.mycontacts.testing.FakeMediaStoreProvider;
import com.aldenex.mycontacts.testing.TestSetup;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** QR contact scanner, from the main screen's more icon: camera frames holding a QR code are decoded. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    /**
     * Preview size set on the camera in showToCamera; previewFrame builds its bytes for this same
     * size.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /** A camera preview frame (NV21) showing a code of at most 400x400, as the camera would hand it over. */
    private static byte[] previewFrame(BitMatrix matrix) {
        // NV21 holds a full luminance plane of WIDTH*HEIGHT bytes followed by chroma at half that
        // size: 640*480*3/2 = 460800 bytes.
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        // 128 is neutral chroma; the loop below overwrites only the luminance plane, leaving the
        // frame grey-free black and white.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // The code area is centred at 400x400: x offset (640-400)/2 = 120 and y offset
                // (480-400)/2 = 40.
                int mx = x - (WIDTH - 400) / 2;
                int my = y - (HEIGHT - 400) / 2;
                // Pixels outside the matrix stay white, so a narrower code such as a 380x200
                // barcode sits on a white quiet zone.
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                frame[y * WIDTH + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    private static void showToCamera(QrCodeScannerActivity scanner, String text) throws Exception {
        showToCamera(scanner, new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400));
    }

    private static void showToCamera(QrCodeScannerActivity scanner, BitMatrix code) throws Exception {
        // The camera field is private in ScannerView, so reflection reaches it.
        Field field = ScannerView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner.binding.zxingScannerView);
        Camera.Parameters parameters = camera.getParameters();
        // Without matching the frame size the scanner would decode the bytes with the wrong width
        // and height.
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(previewFrame(code));
        TestSetup.idle();
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, since a contact saved in one test could otherwise still be stored
        // in the next.
        CardTesting.resetProfileDao();
    }

    /** The scanner as the main screen's more icon opens it. */
    private static ActivityController<QrCodeScannerActivity> openScanner() {
        TestSetup.pastConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.icMore.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QrCodeScannerActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the scanner gets exactly what the main screen sent.
        return Robolectric.buildActivity(QrCodeScannerActivity.class, started).setup();
    }

    /** A picture in the media store showing code (none when null), as the system picker hands it over. */
    private static Uri picture(String name, BitMatrix code) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures");
        // Needs FakeMediaStoreProvider installed, which is why only the picture test installs it.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // 480x480 leaves a 40-pixel white border on each side around a 400x400 code drawn at
        // offset 40.
        Bitmap bitmap = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // A null code leaves the bitmap plain white, a picture with nothing to decode.
        for (int y = 0; code != null && y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) bitmap.setPixel(x + 40, y + 40, Color.BLACK);
            }
        }
        // Written as lossless PNG so the decoder sees the exact black and white pixels.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** The scanner's picture control, answered by the system picker with a picture of code. */
    private static void pickPicture(QrCodeScannerActivity scanner, String name, BitMatrix code) throws Exception {
        scanner.findViewById(R.id.btnPickImage).performClick();
        Intent picker = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The result carries the picture's content Uri as data, the way the picker returns a
        // chosen image.
        shadowOf(scanner).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picture(name, code)));
        TestSetup.idle();
    }

    @Test
    public void productBarcodeShowsItsDetailAndBackReturnsToScanning() throws Exception {
        ActivityController<QrCodeScannerActivity> controller = openScanner();
        QrCodeScannerActivity scanner = controller.get();
        // An EAN-13 barcode holds no contact, so the scanner opens the product detail screen
        // instead.
        showToCamera(scanner, new EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 380, 200));
        Intent detail = shadowOf(scanner).getNextStartedActivity();
        BarcodeDetailActivity shown = Robolectric.buildActivity(BarcodeDetailActivity.class, detail).setup().get();
        assertEquals("4006381333931", ((TextView) shown.findViewById(R.id.tvBarcode)).getText().toString());
        shown.findViewById(R.id.ivBack).performClick();
        assertTrue(shown.isFinishing());
        controller.pause();
        // away from the scanner, the camera is free for other apps
        assertNull(ReflectionHelpers.getField(scanner.binding.zxingScannerView, "camera"));
        controller.resume();
        // MECARD's N field is last name then first, so "Berg,Ola" is shown as "Ola Berg"; decoding
        // after resume shows the camera was opened again.
        showToCamera(scanner, "MECARD:N:Berg,Ola;TEL:5550100;;");
        assertEquals("Ola Berg", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPictureIsReadForAContactOrABarcode() throws Exception {
        FakeMediaStoreProvider.install();
        ActivityController<QrCodeScannerActivity> controller = openScanner();
        // Runs after the scanner is built, so it only covers the picture handling that follows.
        TestSetup.grantAndRunTasksInline();
        QrCodeScannerActivity scanner = controller.get();
        pickPicture(scanner, "contact.png",
                new QRCodeWriter().encode("MECARD:N:Smith,John;TEL:5550100;;", BarcodeFormat.QR_CODE, 400, 400));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Contact Detected", shadowOf(dialog).getTitle().toString());
        assertEquals("John Smith", shadowOf(dialog).getMessage().toString());
        // Dismissing the dialog lets the next picture be scanned.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        pickPicture(scanner, "product.png", new EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 400, 200));
        Intent detail = shadowOf(scanner).getNextStartedActivity();
        assertEquals(BarcodeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4006381333931", detail.getStringExtra("barcode"));

        pickPicture(scanner, "blank.png", null);
        // The all-white picture holds no code, so an error toast is shown.
        assertEquals("Error occurred while detect code !!!", ShadowToast.getTextOfLatestToast());

        // Cancelling the picker leaves the scanner scanning.
        scanner.findViewById(R.id.btnPickImage).performClick();
        // The picker result arrives while the scanner is paused, as when returning from another
        // app; resuming must restart scanning.
        controller.pause();
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        showToCamera(scanner, "MECARD:N:Berg,Ola;TEL:5550100;;");
        assertEquals("Ola Berg", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void contactQrCodeOpensTheCardEditorOtherCodesAreRefused() throws Exception {
        QrCodeScannerActivity scanner = openScanner().get();

        // Each MECARD field maps to a ContactBeen field checked below, with N again turned to
        // "John Smith".
        showToCamera(scanner, "MECARD:N:Smith,John;ORG:Acme;TEL:+12125550100;EMAIL:john@example.com;ADR:1 Main St;;");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Contact Detected", shadowOf(dialog).getTitle().toString());
        assertEquals("John Smith", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.idle();

        Intent editor = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ProfileCreatorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("isQrCode", false));
        ContactBeen contact = new Gson().fromJson(editor.getStringExtra("data"), ContactBeen.class);
        assertEquals("John Smith", contact.name);
        assertEquals("Acme", contact.company_name);
        assertEquals("+12125550100", contact.number);
        assertEquals("john@example.com", contact.email);
        assertEquals("1 Main St", contact.address);

        ProfileCreatorActivity creator = Robolectric.buildActivity(ProfileCreatorActivity.class, editor).setup().get();
        assertEquals("John Smith", creator.binding.etName.getText().toString());
        assertEquals("+12125550100", creator.binding.etPhone.getText().toString());
        assertNull(creator.binding.ivCard.getDrawable());
        creator.binding.tvSave.performClick();
        // The creator's result code is handed back to the scanner, which shows the saved toast.
        shadowOf(scanner).receiveResult(editor, shadowOf(creator).getResultCode(), null);
        assertEquals("Contact saved successfully...", ShadowToast.getTextOfLatestToast());

        // The scanner is armed again: a code that holds no contact is refused, and scanning goes on.
        showToCamera(scanner, "https://example.com/");
        // A URL is a valid QR code with no contact in it, so it is refused with a toast and
        // scanning goes on.
        assertEquals("Not Detect Contact QRCode...", ShadowToast.getTextOfLatestToast());
        // The vCard ADR parts are PO box, extended, street, city, region, postcode and country;
        // the empty ones are dropped when the address is joined.
        showToCamera(scanner, "BEGIN:VCARD\nVERSION:3.0\nFN:Eva Lind\nADR:;;Sveavägen 12;Stockholm;;111 57;Sweden\nEND:VCARD");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eva Lind", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
        contact = new Gson().fromJson(shadowOf(scanner).getNextStartedActivity().getStringExtra("data"), ContactBeen.class);
        // The four non-empty parts are joined with ", ", giving "Sveavägen 12, Stockholm, 111 57,
        // Sweden".
        assertEquals("Sveavägen 12, Stockholm, 111 57, Sweden", contact.address);
    }
}
