/*
 * Lists Google Drive files by name and, when a row is tapped, either passes the path of a local
 * copy to the host or downloads the file into local storage. The constructor casts the context to
 * DriveFileClickListener, so the host must implement it. A file counts as already downloaded when
 * a file with the same name exists in DriveUtils.STORAGE_FOLDER_PATH. Because downloadFile writes
 * to that same path, tapping a row again after a successful download opens the local copy.
 * Downloads go through the shared MainActivity.mDriveServiceHelper, and their outcome is shown
 * only as toasts.
 */
package com.aldenex.mycontacts.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldenex.mycontacts.databinding.ListItemImportVcfFileBinding;
import com.aldenex.mycontacts.ui.MainActivity;
import com.aldenex.mycontacts.utils.AppUtils;
import com.aldenex.mycontacts.utils.DriveUtils;
import com.aldenex.mycontacts.utils.GoogleDriveFileHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImportDriveFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoogleDriveFileHolder> files = new ArrayList<>();

    private DriveFileClickListener driveFileClickListener;

    public ImportDriveFileAdapter(Context context, List<GoogleDriveFileHolder> files) {
        this.context = context;
        this.files = files;
        // The cast throws ClassCastException if the context does not implement
        // DriveFileClickListener, so only such a host can create this adapter.
        driveFileClickListener = ((DriveFileClickListener) context);
    }

    /**
     * Keeps the caller's list reference rather than a copy, and redraws every row.
     */
    public void setFiles(List<GoogleDriveFileHolder> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(ListItemImportVcfFileBinding
                .inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        itemHolder.binding.tvFilename.setText(files.get(position).getName());

        itemHolder.binding.getRoot().setOnClickListener(view -> {
            // The local path depends only on the Drive file name: "contacts.vcf" resolves to
            // STORAGE_FOLDER_PATH/contacts.vcf, so two Drive files with the same name share one
            // local file.
            File file = new File(DriveUtils.STORAGE_FOLDER_PATH, files.get(position).getName());
            // An existing local copy is used without contacting Drive. A download is only
            // attempted when the copy is missing and the network is available.
            if (file.exists()) {
                if (driveFileClickListener != null) {
                    driveFileClickListener.onDriveFileClicked(file.getAbsolutePath());
                }
            } else {
                if (AppUtils.isNetworkAvailable(context)) {
                    downloadFile(files.get(position));
                } else {
                    Toast.makeText(context, "No internet connection !", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ListItemImportVcfFileBinding binding;

        public ItemViewHolder(ListItemImportVcfFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Does nothing when the helper is null. The helper's Boolean result picks the success or
     * failure toast, and exceptions reach the failure listener instead. The click listener is not
     * notified after a download, so the user must tap the row again to open the file.
     */
    public void downloadFile(GoogleDriveFileHolder googleDriveFileHolder) {
        if (MainActivity.mDriveServiceHelper != null) {
            File targetFile = new File(DriveUtils.STORAGE_FOLDER_PATH, googleDriveFileHolder.getName());
            MainActivity.mDriveServiceHelper.downloadFile(targetFile, googleDriveFileHolder.getId())
                    .addOnSuccessListener(aBoolean -> {
                        if (aBoolean) {
                            Toast.makeText(context, "Successfully downloaded file ...!!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Not Able to downloaded file ...!!", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e("TAG", "onFailure: error: " + e.getMessage());
                        Toast.makeText(context, "Got error while downloading file.", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * The host receives the absolute path of the local copy.
     */
    public interface DriveFileClickListener {
        void onDriveFileClicked(String driveFilePath);
    }
}
