package com.aldenex.mycontacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;

import com.aldenex.mycontacts.model.ContactBeen;
import com.aldenex.mycontacts.qrscanner.ScannerView;
import com.aldenex.mycontacts.testing.CardTesting;
import com.aldenex.mycontacts.testing.TestSetup;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** QR contact scanner, from the main screen's more icon: camera frames holding a QR code are decoded. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    /** A camera preview frame (NV21) showing the QR code of text, as the camera would hand it over. */
    private static byte[] previewFrame(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        byte[] frame = new byte[WIDTH * HEIGHT * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int mx = x - (WIDTH - 400) / 2;
                int my = y - (HEIGHT - 400) / 2;
                boolean dark = mx >= 0 && my >= 0 && mx < 400 && my < 400 && matrix.get(mx, my);
                frame[y * WIDTH + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    private static void showToCamera(QrCodeScannerActivity scanner, String text) throws Exception {
        Field field = ScannerView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner.binding.zxingScannerView);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(WIDTH, HEIGHT);
        camera.setParameters(parameters);
        shadowOf(camera).invokePreviewCallback(previewFrame(text));
        TestSetup.idle();
    }

    @Before
    public void setUp() throws Exception {
        CardTesting.resetProfileDao();
    }

    @Test
    public void contactQrCodeOpensTheCardEditorOtherCodesAreRefused() throws Exception {
        TestSetup.pastConsent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.icMore.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QrCodeScannerActivity.class.getName(), started.getComponent().getClassName());
        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class, started).setup().get();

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
        shadowOf(scanner).receiveResult(editor, shadowOf(creator).getResultCode(), null);
        assertEquals("Contact saved successfully...", ShadowToast.getTextOfLatestToast());

        // The scanner is armed again: a code that holds no contact is refused, and scanning goes on.
        showToCamera(scanner, "https://example.com/");
        assertEquals("Not Detect Contact QRCode...", ShadowToast.getTextOfLatestToast());
        showToCamera(scanner, "BEGIN:VCARD\nVERSION:3.0\nFN:Eva Lind\nADR:;;Sveavägen 12;Stockholm;;111 57;Sweden\nEND:VCARD");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Eva Lind", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSetup.idle();
        contact = new Gson().fromJson(shadowOf(scanner).getNextStartedActivity().getStringExtra("data"), ContactBeen.class);
        assertEquals("Sveavägen 12, Stockholm, 111 57, Sweden", contact.address);
    }
}
