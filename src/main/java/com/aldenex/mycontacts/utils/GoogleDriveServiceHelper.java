package com.aldenex.mycontacts.utils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Drive calls of the backup: each runs on a background thread and reports through a Task. The
 * backup folder is "Contacts Backup" at the top of the user's Drive; DriveUtils.folderId holds its id.
 */
public class GoogleDriveServiceHelper {
    private static final String FOLDER_NAME = "Contacts Backup";
    private static final String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    private final Executor mExecutor = Executors.newSingleThreadExecutor();
    private final Drive mDriveService;

    public GoogleDriveServiceHelper(Drive driveService) {
        mDriveService = driveService;
    }

    /** The id of the backup folder, or "" when there is none. */
    public Task<String> isFolderPresent() {
        return Tasks.call(mExecutor, () -> {
            FileList result = mDriveService.files().list()
                    .setQ("mimeType = '" + FOLDER_MIME_TYPE + "' and name = '" + FOLDER_NAME + "' and trashed = false")
                    .setSpaces("drive")
                    .setFields("files(id, name)")
                    .execute();
            return result.getFiles().isEmpty() ? "" : result.getFiles().get(0).getId();
        });
    }

    /** Creates the backup folder; returns its id. */
    public Task<String> createFolder() {
        return Tasks.call(mExecutor, () -> {
            File metadata = new File()
                    .setName(FOLDER_NAME)
                    .setMimeType(FOLDER_MIME_TYPE);
            File folder = mDriveService.files().create(metadata).setFields("id").execute();
            if (folder == null) {
                throw new java.io.IOException("Null result when requesting folder creation.");
            }
            return folder.getId();
        });
    }

    /** The files in the backup folder. */
    public Task<ArrayList<GoogleDriveFileHolder>> getFolderFileList() {
        return Tasks.call(mExecutor, () -> {
            FileList result = mDriveService.files().list()
                    .setQ("'" + DriveUtils.folderId + "' in parents and trashed = false")
                    .setSpaces("drive")
                    .setFields("files(id, name)")
                    .execute();
            ArrayList<GoogleDriveFileHolder> files = new ArrayList<>();
            for (File file : result.getFiles()) {
                files.add(new GoogleDriveFileHolder(file.getId(), file.getName()));
            }
            return files;
        });
    }

    /** Uploads the local file at path into the backup folder under its own name. */
    public Task<Boolean> uploadFileToGoogleDrive(String path) {
        return Tasks.call(mExecutor, () -> {
            java.io.File localFile = new java.io.File(path);
            File metadata = new File()
                    .setName(localFile.getName())
                    .setMimeType("text/x-vcard")
                    .setParents(Collections.singletonList(DriveUtils.folderId));
            Drive.Files.Create create = mDriveService.files()
                    .create(metadata, new FileContent("text/x-vcard", localFile))
                    .setFields("id");
            create.getMediaHttpUploader().setDirectUploadEnabled(true);
            return create.execute().getId() != null;
        });
    }

    /** Downloads the content of the Drive file fileId into target. */
    public Task<Boolean> downloadFile(java.io.File target, String fileId) {
        return Tasks.call(mExecutor, () -> {
            java.io.File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (OutputStream outputStream = new FileOutputStream(target)) {
                mDriveService.files().get(fileId).executeMediaAndDownloadTo(outputStream);
            }
            return target.exists();
        });
    }
}
