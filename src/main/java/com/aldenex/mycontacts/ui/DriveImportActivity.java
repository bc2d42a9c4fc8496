/*
 * Lists vCard files kept in the app's Google Drive folder and opens a tapped file in an outside
 * viewer. onCreate builds the layout and calls initView. If MainActivity already holds a Drive
 * helper and DriveUtils.folderId is set, initView loads the list straight away; otherwise it
 * starts Google sign-in. After sign-in, handleSignInResult builds a Drive service, stores the
 * helper in the static MainActivity.mDriveServiceHelper, finds or creates the folder, stores its
 * id in the static DriveUtils.folderId and then calls getFileList. Later visits to this screen
 * reuse those two static values and skip sign-in.
 */
package com.aldenex.mycontacts.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.ImportDriveFileAdapter;
import com.aldenex.mycontacts.databinding.ActivityImportBinding;
import com.aldenex.mycontacts.utils.DriveUtils;
import com.aldenex.mycontacts.utils.GoogleDriveFileHolder;
import com.aldenex.mycontacts.utils.GoogleDriveServiceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DriveImportActivity extends AppCompatActivity implements ImportDriveFileAdapter.DriveFileClickListener {
    ActivityImportBinding binding;
    DriveUtils driveUtils;
    private ImportDriveFileAdapter importDriveFileAdapter;
    /**
     * Replaced by a new list on each successful load, and handed to the adapter only when the
     * result is non-empty.
     */
    private List<GoogleDriveFileHolder> fList = new ArrayList<>();
    /**
     * Set only after a successful sign-in, and read only inside handleSignInResult.
     */
    private GoogleAccountCredential credential;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_import);
        driveUtils=new DriveUtils(this);
        initView();
    }

    private void initView(){
        binding.ivBack.setOnClickListener(v -> finish());
        // The layout is shared with the local import screen, and its Drive shortcut icon is hidden
        // here because this screen is already the Drive view.
        binding.ivDrive.setVisibility(View.GONE);
        binding.title.setText("Import from Drive");
        // The adapter must exist before getFileList can run, because the load callback calls
        // setFiles on it.
        setImportDriveFileAdapter();

        // Loading needs both a helper and a non-empty folder id. If either is missing, sign-in
        // runs again and handleSignInResult rebuilds both before it loads.
        if (MainActivity.mDriveServiceHelper != null && !DriveUtils.folderId.isEmpty()) {
            getFileList();
        }else {
            driveUtils.googleLogIn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3000: sign-in request started by driveUtils.googleLogIn()
        if (requestCode == 3000) {
            // A cancelled sign-in, or a result with no data, is dropped without a message, and the
            // list stays empty.
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleSignInResult(data);
            }
        }
    }

    /**
     * Handles the {@code result} of a completed sign-in activity initiated from
     * {@code driveUtils.googleLogIn()}.
     */
    private void handleSignInResult(Intent result) {
        // Each step here is asynchronous: account lookup, then folder lookup, then folder creation
        // only when needed. Every failure listener shows a toast and ends the chain, so
        // getFileList runs only after a folder id has been stored.
        GoogleSignIn.getSignedInAccountFromIntent(result)
                .addOnSuccessListener(googleAccount -> {
                    Log.d("TAG", "Signed in as " + googleAccount.getEmail());

                    // Use the authenticated account to sign in to the Drive service.
                     credential =
                            GoogleAccountCredential.usingOAuth2(
                                    DriveImportActivity.this, Collections.singleton(DriveScopes.DRIVE_FILE));
                    // Binding the signed-in account lets the credential get OAuth tokens for the
                    // DRIVE_FILE scope requested just above.
                    credential.setSelectedAccount(googleAccount.getAccount());
                    Drive googleDriveService =
                            driveUtils.getDriveService(credential);
                    // Kept in a static field on MainActivity, so initView can skip sign-in on the
                    // next visit as long as folderId is also set.
                    MainActivity.mDriveServiceHelper =
                            new GoogleDriveServiceHelper(googleDriveService);
                    MainActivity.mDriveServiceHelper.isFolderPresent()
                            .addOnSuccessListener(new OnSuccessListener<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    // An empty string from the lookup is treated as no folder, so
                                    // a folder is created and its new id is used instead.
                                    if (s.isEmpty()){
                                        MainActivity.mDriveServiceHelper.createFolder()
                                                .addOnSuccessListener(new OnSuccessListener<String>() {
                                                    @Override
                                                    public void onSuccess(String s) {
                                                        Log.e("TAG","folder id: "+s);
                                                        // folderId must be set before getFileList runs,
                                                        // because getFileList only shows a toast while
                                                        // folderId is empty.
                                                        DriveUtils.folderId=s;
                                                        getFileList();
                                                    }
                                                })
                                                .addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(Exception e) {
                                                        Log.e("TAG", "Couldn't create file.", e);
                                                        Toast.makeText(getApplicationContext(), "Couldn't create Drive folder", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    }else {
                                        DriveUtils.folderId=s;
                                        getFileList();
                                    }

                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(Exception exception) {
                                    Log.e("TAG", "Couldn't look up Drive folder.", exception);
                                    Toast.makeText(getApplicationContext(), "Unable to access Drive folder", Toast.LENGTH_SHORT).show();
                                }
                            });
                })
                .addOnFailureListener(exception -> Toast.makeText(getApplicationContext(), "Unable to sign in.",
                        Toast.LENGTH_SHORT).show());
    }

    private void setImportDriveFileAdapter(){
        importDriveFileAdapter=new ImportDriveFileAdapter(DriveImportActivity.this,new ArrayList<>());
        binding.rvImport.setLayoutManager(new LinearLayoutManager(this));
        binding.rvImport.setAdapter(importDriveFileAdapter);
    }

    /**
     * Fetches the folder's files into the adapter and shows a progress indicator until the task
     * succeeds or fails. With no helper it does nothing at all, and with an empty folder id it
     * only shows a toast.
     */
    public void getFileList(){

        if (MainActivity.mDriveServiceHelper != null) {
            if (DriveUtils.folderId.isEmpty()){
                Toast.makeText(getApplicationContext(),"Couldn't create file",Toast.LENGTH_SHORT).show();
            }else {
                driveUtils.showProgress(DriveImportActivity.this);
                MainActivity.mDriveServiceHelper.getFolderFileList()
                        .addOnSuccessListener(new OnSuccessListener<ArrayList<GoogleDriveFileHolder>>() {
                            @Override
                            public void onSuccess(ArrayList<GoogleDriveFileHolder> googleDriveFileHolderArrayList) {
                                Log.e("TAG", "onSuccess: result: "+googleDriveFileHolderArrayList.size());
                                driveUtils.dismissProgress();
                                // On an empty result only the error text is shown. setFiles is not
                                // called, so the adapter keeps whatever it last displayed.
                                fList=new ArrayList<>();
                                if (googleDriveFileHolderArrayList.size()>0){
                                    fList.addAll(googleDriveFileHolderArrayList);
                                    binding.tvError.setVisibility(View.GONE);
                                    importDriveFileAdapter.setFiles(fList);
                                }else {
                                    binding.tvError.setVisibility(View.VISIBLE);
                                }

                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception exception) {
                                driveUtils.dismissProgress();
                                Log.e("TAG", "Not able to access Folder data.", exception);
                                Toast.makeText(getApplicationContext(), "Unable to load Drive files", Toast.LENGTH_SHORT).show();
                            }
                        });
            }


        }
    }

    /**
     * Wraps the local path in a content URI through FileProvider and grants read permission, so
     * the receiving app reads the file through that grant. The authority is the package name plus
     * ".provider", so getUriForFile throws unless a FileProvider is registered under that
     * authority with a path covering the file.
     */
    @Override
    public void onDriveFileClicked(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = this;
        Uri uri_path = FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".provider", new File(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Setting the vCard MIME type sends the intent to apps that handle vCard data.
        intent.setDataAndType(uri_path, "text/x-vcard");
        // Starting the activity throws ActivityNotFoundException when no app handles the type. It
        // is caught here and turned into a toast.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "No app found to open this file", Toast.LENGTH_SHORT).show();
        }
    }
}
