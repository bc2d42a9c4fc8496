/*
 * Static helpers the screens call: toasts, API-level checks, runtime-permission checks, network
 * and package checks, clipboard copy, email validation, share and email intents that can carry a
 * photo through FileProvider, and the default-dialer request. None of them keeps state; each works
 * from the Context or Activity it is given.
 */
package com.aldenex.mycontacts.utils;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.telecom.TelecomManager;
import android.util.Patterns;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

/** Small static helpers that the screens share. */
public class AppUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNougatPlus() {
        // Build.VERSION_CODES.N is API 24, so this is true on 24 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isOreoPlus() {
        // True on API 26 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isQPlus() {
        // True on API 29 and above. requestDefaultDialer uses it to choose RoleManager over the
        // older TelecomManager intent.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Whether this app holds the phone's default dialer role. */
    public static boolean isDefaultDialer(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Compared in this order so that a null default package gives false instead of throwing.
        return context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network or no capabilities gives false. Otherwise only the INTERNET capability
        // is tested, not whether the connection has been validated.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isReadContact(Context context) {
        return isGranted(context, Manifest.permission.READ_CONTACTS);
    }

    public static boolean isWriteContact(Context context) {
        return isGranted(context, Manifest.permission.WRITE_CONTACTS);
    }

    public static boolean isReadExternalStorage(Context context) {
        return isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void copyClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always "number", whatever text is copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("number", text));
    }

    public static boolean isValidEmail(String email) {
        // The pattern must match the whole string, so surrounding spaces make the check fail.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Shares text through the chooser, with the picture at photoPath attached when that file exists. */
    public static void shareDetails(Context context, String text, String photoPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        attachPhoto(context, intent, photoPath);
        // Wrapped in a chooser, so the user picks the app each time.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /** Opens an email to the address with text as its body, with the picture at photoPath attached when that file exists. */
    public static void sendEmail(Context context, String to, String text, String photoPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_TEXT, text);
        attachPhoto(context, intent, photoPath);
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }

    private static void attachPhoto(Context context, Intent intent, String photoPath) {
        // A null path, or one that does not name a regular file, leaves the intent as text only.
        if (photoPath == null || !new File(photoPath).isFile()) {
            return;
        }
        // The authority is the package name plus ".provider" and has to match the FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(photoPath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Asks for the phone's default dialer role; the answer comes back as the given request. */
    public static void requestDefaultDialer(Activity activity, int requestCode) {
        if (isQPlus()) {
            RoleManager roleManager = (RoleManager) activity.getSystemService(Context.ROLE_SERVICE);
            // When the role is not available or is already held, nothing is started, so no result
            // arrives under requestCode.
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER) && !roleManager.isRoleHeld(RoleManager.ROLE_DIALER)) {
                activity.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER), requestCode);
            }
        } else {
            // Before Q, the older change-default-dialer intent names this package, and it is
            // started even when the app is already the default.
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, activity.getPackageName());
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
