package com.aldenex.mycontacts.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.aldenex.mycontacts.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

import java.io.File;

public class DriveUtils {
    /** The app's backup folder: Documents/Contacts Backup. */
    public static String STORAGE_FOLDER_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            + File.separator + "Contacts Backup";
    /** Call report PDFs, inside the backup folder. */
    public static String STORAGE_FOLDER_CAll_BACKUP = STORAGE_FOLDER_PATH + File.separator + "Call Reports";
    /** Pictures of scanned cards, inside the backup folder. */
    public static String STORAGE_FOLDER_CARD_BACKUP = STORAGE_FOLDER_PATH + File.separator + "Cards";
    /** Id of the backup folder on Drive; empty until it is found or created. */
    public static String folderId = "";
    /** Request code of the Google sign-in screen. */
    public static final int REQUEST_CODE_SIGN_IN = 3000;

    private final Activity activity;
    private ProgressDialog progressDialog;

    public DriveUtils(Activity activity) {
        this.activity = activity;
    }

    private GoogleSignInOptions signInOptions() {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                .build();
    }

    /** Starts the Google sign-in screen; the activity gets its result with REQUEST_CODE_SIGN_IN. */
    public void googleLogIn() {
        activity.startActivityForResult(GoogleSignIn.getClient(activity, signInOptions()).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /** Starts the Google sign-in screen so that the fragment gets its result. */
    public void requestSignIn(Fragment fragment) {
        fragment.startActivityForResult(GoogleSignIn.getClient(activity, signInOptions()).getSignInIntent(), REQUEST_CODE_SIGN_IN);
    }

    /** The Drive client for the signed-in account; "mycontacts.drive.rootUrl", when set, names the Drive server. */
    public Drive getDriveService(GoogleAccountCredential credential) {
        Drive.Builder builder = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName(activity.getString(R.string.app_name));
        String rootUrl = System.getProperty("mycontacts.drive.rootUrl");
        if (rootUrl != null) {
            builder.setRootUrl(rootUrl);
        }
        return builder.build();
    }

    public void showProgress(Context context) {
        dismissProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
