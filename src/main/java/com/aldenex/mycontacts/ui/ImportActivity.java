/*
 * Lists the .vcf files found under DriveUtils.STORAGE_FOLDER_PATH, newest first, and opens a
 * tapped one in an outside viewer. onCreate attaches an adapter over an empty list. LoadVCFFile
 * then scans the folder tree with walkDir on a background thread and hands the sorted result to
 * the adapter on the main thread. The Drive icon opens DriveImportActivity, but only when AppUtils
 * reports a network connection.
 */
package com.aldenex.mycontacts.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.R;
import com.aldenex.mycontacts.adapters.ImportLocalFileAdapter;
import com.aldenex.mycontacts.databinding.ActivityImportBinding;
import com.aldenex.mycontacts.interfaces.ItemClickListener;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DriveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImportActivity extends AppCompatActivity implements ItemClickListener {
    ActivityImportBinding binding;
    /**
     * The list shown on screen. It is replaced by the scanned list after each scan and is read by
     * onItemClicked at the tapped position.
     */
    private ArrayList<File> fileArrayList=new ArrayList<>();
    /**
     * Filled by walkDir on the background thread, and handed to the UI only in onPostExecute.
     */
    private ArrayList<File> scannedFileList=new ArrayList<>();
    private ImportLocalFileAdapter importLocalFileAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_import);

        setImportLocalFileAdapter();
        new LoadVCFFile().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivDrive.setOnClickListener(v -> {
            if (AppUtils.isNetworkAvailable(this)){
                openDriveImportScreen();
            }else {
                AppUtils.showToast(this,"No internet connection !");
            }
        });

    }

    private void setImportLocalFileAdapter(){
        // The adapter starts on the empty list and gets the scan result through setFileArrayList
        // once the scan finishes.
        importLocalFileAdapter=new ImportLocalFileAdapter(this,fileArrayList);
        importLocalFileAdapter.setItemClickListener(this);
        binding.rvImport.setLayoutManager(new LinearLayoutManager(this));
        binding.rvImport.setAdapter(importLocalFileAdapter);
    }


    /**
     * Recursive walk that appends to scannedFileList. listFiles returns null for a missing or
     * unreadable directory, which is skipped. The suffix match is case-sensitive, so "a.VCF" is
     * not listed.
     */
    public void walkDir(File dir) {
        File listFile[] = dir.listFiles();
        if (listFile != null) {
            for (File file : listFile) {
                if (file.isDirectory()) {
                    walkDir(file);
                } else {
                    if (file.isFile()) {
                        if (file.getAbsolutePath().endsWith(".vcf")) {
                            scannedFileList.add(file);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Taps that arrive before the scan finishes find an empty list and do nothing.
        if (fileArrayList!=null){
            if (fileArrayList.size()>0){
                String path=fileArrayList.get(position).getAbsolutePath();
                importVCFFile(path);
            }
        }

    }

    public class LoadVCFFile extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before the scan, so the progress bar shows
            // during the whole walk.
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // A fresh list keeps a repeated scan from listing files twice.
            scannedFileList=new ArrayList<>();
            String mPath = DriveUtils.STORAGE_FOLDER_PATH;
            File f = new File(mPath);

             walkDir(f);

            return null;
        }

        /**
         * Back on the main thread, the scan result becomes the shown list.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            binding.rvImport.setLayoutManager(mLayoutManager);
            fileArrayList=scannedFileList;
            // Sorts by lastModified in descending order, because it compares rmod to lmod. For
            // example, a file at 2000 ms comes before one at 1000 ms.
            Collections.sort(fileArrayList, (lhs, rhs) -> {
                Long lmod = lhs.lastModified();
                Long rmod = rhs.lastModified();
                return rmod.compareTo(lmod);
            });

            importLocalFileAdapter.setFileArrayList(fileArrayList);
            binding.progressBar.setVisibility(View.GONE);

            // An empty scan shows the error text; otherwise the error text is hidden.
            if (fileArrayList.size() == 0){

                binding.tvError.setVisibility(View.VISIBLE);

            }else{
                binding.tvError.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Builds the same kind of content-URI intent as DriveImportActivity.onDriveFileClicked. Here
     * startActivity has no try block, so ActivityNotFoundException propagates when no app handles
     * text/x-vcard.
     */
    private void importVCFFile(String path){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Context context = this;
        Uri uri_path = FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".provider", new File(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri_path, "text/x-vcard");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openDriveImportScreen(){
        startActivity(new Intent(ImportActivity.this, DriveImportActivity.class));
    }


}
