package com.aldenex.mycontacts.utils;

import android.os.Environment;

import java.io.File;

/**
 * Local backup folders. The card reader keeps the pictures of scanned cards in STORAGE_FOLDER_CARD_BACKUP.
 */
public class DriveUtils {
    public static String STORAGE_FOLDER_CARD_BACKUP = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            + File.separator + "Contacts Backup" + File.separator + "Cards";
}
