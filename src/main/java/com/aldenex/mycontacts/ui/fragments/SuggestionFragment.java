/*
 * Offers four actions. The card scanner, card list and import actions each open an activity.
 * Export writes every device contact's vCard into one .vcf file registered in MediaStore and
 * uploads it to Google Drive. Export first checks the network and signs in when the static
 * mDriveServiceHelper is null. Sign-in returns through request code 3000 and builds that helper.
 * createFileInDrive finds or creates the Drive folder, stores its id in DriveUtils.folderId, and
 * starts CreateDriveFolderTask, which exports in the background and then uploads. vFileName and
 * fileUri are set by the export and read by the upload.
 */
package com.aldenex.mycontacts.ui.fragments;

import static com.aldenex.mycontacts.ui.MainActivity.mDriveServiceHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.aldenex.mycontacts.databinding.FragmentSuggestionBinding;
import com.aldenex.mycontacts.ui.CameraReaderActivity;
import com.aldenex.mycontacts.ui.CardListActivity;
import com.aldenex.mycontacts.ui.ImportActivity;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DriveUtils;
import com.aldenex.mycontacts.utils.FileUtils;
import com.aldenex.mycontacts.utils.GoogleDriveServiceHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class SuggestionFragment extends Fragment {
    FragmentSuggestionBinding binding;
    /**
     * Built after sign-in for the chosen account with the Drive file scope, then passed to
     * DriveUtils to create the Drive service.
     */
    private GoogleAccountCredential credential;
    DriveUtils driveUtils;
    private FileOutputStream mFileOutputStream = null;
    /**
     * Set by every export; below O it is also the name of the file that get appends to under
     * STORAGE_FOLDER_PATH.
     */
    public String vFileName;
    /**
     * MediaStore entry inserted by exportContactList; it is written with the joined cards and
     * later turned into a path for the upload.
     */
    public Uri fileUri;
    /**
     * One string per contact, in cursor order; all strings are joined with no separator when the
     * file is written.
     */
    private ArrayList<String> vCard;
    public Drive service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSuggestionBinding.inflate(inflater, container, false);
        driveUtils = new DriveUtils(getActivity());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.linCardScanner.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CameraReaderActivity.class);
            startActivity(intent);
        });
        binding.linCardList.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CardListActivity.class);
            startActivity(intent);
        });
        binding.linImport.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ImportActivity.class);
            startActivity(intent);
        });
        // With a helper already in place (it is static and shared with MainActivity), export goes
        // straight to Drive; otherwise sign-in runs first and export resumes in onActivityResult.
        binding.linExport.setOnClickListener(v -> {
            boolean networkAvailable = AppUtils.isNetworkAvailable(getActivity());
            if (networkAvailable) {
                if (mDriveServiceHelper != null) {
                    createFileInDrive();

                } else {
                    driveUtils.requestSignIn(this);
                }
            } else {
                AppUtils.showToast(getActivity(), "No internet connection !");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("TAG", "onActivityResult:requestCode " + requestCode + " >>resultCode " + resultCode);

        // 3000: result of the Google sign-in request
        if (requestCode == 3000
                && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Log.e("TAG", "onActivityResult:data " + data.getStringExtra("authAccount"));
                handleSignInResult(data);
            }
        }
    }

    /**
     * Builds the credential and Drive service for the signed-in account and stores the new helper
     * in the shared static, so later exports skip sign-in, then continues with createFileInDrive.
     */
    private void handleSignInResult(Intent data) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(googleAccount -> {
                    Log.d("TAG", "Signed in as " + googleAccount.getEmail());
                    //   Use the authenticated account to sign in to the Drive service.
                    credential =
                            GoogleAccountCredential.usingOAuth2(
                                    getActivity(), Collections.singleton(DriveScopes.DRIVE_FILE));
                    credential.setSelectedAccount(googleAccount.getAccount());
                    Drive googleDriveService =
                            driveUtils.getDriveService(credential);
                    mDriveServiceHelper = new GoogleDriveServiceHelper(googleDriveService);
                    if (mDriveServiceHelper == null && !DriveUtils.folderId.isEmpty()) {
                        Toast.makeText(getActivity(), "try again.", Toast.LENGTH_SHORT).show();
                    } else {
                        createFileInDrive();
                    }
                })
                .addOnFailureListener(exception -> Toast.makeText(getActivity(), "Unable to sign in.", Toast.LENGTH_SHORT).show());
    }

    /**
     * Shows progress, then asks whether the backup folder exists. An empty id means it is missing,
     * so the folder is created first. Either way, DriveUtils.folderId is set before
     * CreateDriveFolderTask starts.
     */
    public void createFileInDrive() {
        driveUtils.showProgress(getActivity());
        mDriveServiceHelper.isFolderPresent()
                .addOnSuccessListener(folderId -> {
                    Log.e("TAG", "folder id: " + folderId);
                    if (folderId.isEmpty()) {

                        // 1st create a new folder
                        //2nd get the folder id
                        // 3rd upload file to the new folder id
                        mDriveServiceHelper.createFolder()
                                .addOnSuccessListener(new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(String newFolderId) {
                                        Log.e("TAG", "folder id: " + newFolderId);
                                        DriveUtils.folderId = newFolderId;
                                        // The thread-pool executor lets the export run alongside
                                        // other AsyncTasks instead of waiting in the default
                                        // serial queue.
                                        new CreateDriveFolderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Log.e("TAG", "onFailure: " + e);
                                driveUtils.dismissProgress();
                                Toast.makeText(getActivity(), "Couldn't create file.", Toast.LENGTH_SHORT).show();
                            }
                        });


                    } else {
                        DriveUtils.folderId = folderId;
                        Log.e("TAG", "handleSignInResult: Folder Created with id: " + DriveUtils.folderId);
                        new CreateDriveFolderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                })
                .addOnFailureListener(exception -> {
                    driveUtils.dismissProgress();
                    Toast.makeText(getActivity(), "Couldn't create file.", Toast.LENGTH_SHORT).show();
                    Log.e("TAG", "Couldn't create file." + String.valueOf(exception));
                });

    }

    /**
     * Despite its name, this task does no Drive folder work: it writes the contact backup file off
     * the main thread and uploads it only if the write succeeded.
     */
    public class CreateDriveFolderTask extends AsyncTask<Void, Void, Void> {
        /**
         * Becomes true only once all cards have been written and the output stream has closed
         * without an exception.
         */
        private boolean exported;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // export contact list to a vCard file
            exportContactList();
            // If the export failed or found no contacts, the error is already shown and nothing is
            // uploaded.
            if (exported) {
                uploadBackupFile();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // Hides the transfer view and closes progress only if that view is showing; otherwise
            // the upload callbacks close progress.
            if (binding.rlFileTransfer.isShown()) {
                binding.rlFileTransfer.setVisibility(View.GONE);
                driveUtils.dismissProgress();
            }

        }

        private void exportContactList() {
            // The name holds day, short month name, year, hour and minute, so two exports within
            // one minute get the same vFileName.
            String str = "dd_MMM_yyyy HH:mm";
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str);
            vFileName = "Contacts_" + simpleDateFormat.format(new Date()) + ".vcf";

            // Used as RELATIVE_PATH under Documents on Q and later; earlier versions set an
            // absolute DATA path under STORAGE_FOLDER_PATH instead.
            String relativeLocation = Environment.DIRECTORY_DOCUMENTS + File.separator + "Contacts Backup";
            File storage = new File(DriveUtils.STORAGE_FOLDER_PATH);
            // Only the parent directory of STORAGE_FOLDER_PATH is created here.
            if (!storage.getParentFile().exists()) {
                storage.getParentFile().mkdirs();
            }
            Activity activity = getActivity();
            // A detached fragment stops the export without a message; exported stays false, so no
            // upload follows.
            if (activity == null) {
                return;
            }
            ContentResolver resolver = activity.getContentResolver();

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, vFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "text/x-vcard");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA, DriveUtils.STORAGE_FOLDER_PATH + File.separator + vFileName);
            }
            // insert the value into the contentProvider and get the file uri
            fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            vCard = new ArrayList<String>();
            // Contacts.CONTENT_URI returns one row per contact, so each contact's vCard (with all
            // its numbers) is fetched once.
            Cursor phones = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null cursor or an empty contact table counts as a failed backup; nothing is
            // written to fileUri.
            if (phones != null && phones.getCount() > 0) {
                phones.moveToFirst();
                // Walks the cursor row by row. If one contact fails, the cursor is closed and the
                // method returns, so the cards collected so far are never written.
                for (int i = 0; i < phones.getCount(); i++) {
                    try {
                        get(phones);
                        phones.moveToNext();
                    } catch (Exception e) {
                        // A contact that cannot be read fails the backup instead of leaving it out.
                        e.printStackTrace();
                        phones.close();
                        showBackupError(activity);
                        return;
                    }
                }
                try {
                    Log.e("TAG", "exportContactList:vCard " + vCard.size());

                    try (OutputStream outputStream = activity.getContentResolver().openOutputStream(fileUri)) {
                        // The cards are written one after another.
                        outputStream.write(String.join("", vCard).getBytes());
                    }
                    exported = true;


                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    showBackupError(activity);
                } catch (IOException e) {
                    e.printStackTrace();
                    showBackupError(activity);
                }


            } else {
                showBackupError(activity);
            }
            if (phones != null) {
                phones.close();
            }

        }

        /**
         * Called from the background thread, so dismissal and the toast are posted to the UI
         * thread.
         */
        private void showBackupError(Activity activity) {
            activity.runOnUiThread(() -> {
                driveUtils.dismissProgress();
                Toast.makeText(activity, "Error getting when taking backup...", Toast.LENGTH_SHORT).show();
            });
        }

        /**
         * Appends the vCard text for the cursor row's contact to vCard, found by its lookup key.
         * Below O, the text is also appended straight to the file at
         * STORAGE_FOLDER_PATH/vFileName. A card that cannot be read throws.
         */
        public void get(final Cursor id) {
            // The lookup key is appended to CONTENT_VCARD_URI to address this single contact's
            // card.
            String lookUpKey = id.getString(id.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
            Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, lookUpKey);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On O and later, the card is read in 8 KB chunks until read returns -1, so
                    // its length need not be known in advance.
                    ParcelFileDescriptor descriptor = getActivity().getContentResolver().openFileDescriptor(uri, "r");

                    try (FileInputStream inputStream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
                        // The stream is read until it ends.
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = inputStream.read(buffer)) != -1) {
                            bytes.write(buffer, 0, n);
                        }

                        String vcfString = new String(bytes.toByteArray());
                        vCard.add(vcfString);
                    }
                } else {
                    // Below O, the buffer is sized from the descriptor's declared length and
                    // filled by one read call.
                    AssetFileDescriptor afd = getActivity().getContentResolver().openAssetFileDescriptor(uri, "r");
                    try (FileInputStream fis = afd.createInputStream()) {
                        byte[] buf = new byte[(int) afd.getDeclaredLength()];
                        fis.read(buf);
                        String VCard = new String(buf);
                        vCard.add(VCard);
                        // The file is created if it does not exist and then opened in append mode,
                        // so each card is added after the ones before it.
                        File file = new File(DriveUtils.STORAGE_FOLDER_PATH + File.separator + vFileName);
                        if (!file.exists()) {
                            File file2 = new File(DriveUtils.STORAGE_FOLDER_PATH + File.separator + vFileName);
                            file2.createNewFile();
                        }
                        try (FileOutputStream fos = new FileOutputStream(DriveUtils.STORAGE_FOLDER_PATH + File.separator + vFileName, true)) {
                            fos.write(VCard.getBytes());
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is rethrown unchecked; the export loop catches it and fails the
                // whole backup.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs on the task's background thread. It resolves fileUri to a filesystem path via FileUtils
     * and passes that path to the helper for upload. If anything throws before the listeners are
     * attached, progress is closed without a message.
     */
    public void uploadBackupFile() {
        try {
            String filePath = FileUtils.getPath(getActivity(), fileUri);
            Log.e("TAG", "Selected File Path:" + filePath);
            Log.e("TAG", "Selected File Path  folderId:" + DriveUtils.folderId);

            if (mDriveServiceHelper != null) {

                // Listeners added without an executor run on the main thread, which is why the
                // toasts here can be shown directly.
                mDriveServiceHelper.uploadFileToGoogleDrive(filePath)
                        .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                            @Override
                            public void onSuccess(@NonNull Boolean aBoolean) {
                                driveUtils.dismissProgress();
                                Log.e("TAG", "onSuccess: " + aBoolean);
                                Toast.makeText(getActivity(), "File uploaded...!!", Toast.LENGTH_SHORT).show();

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                driveUtils.dismissProgress();
                                Log.e("TAG", "error:Couldn't able to upload file, error: " + e);
                                Toast.makeText(getActivity(), "Couldn't able to upload file, error:", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            driveUtils.dismissProgress();
        }

    }


}
