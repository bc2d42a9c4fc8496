package com.aldenex.mycontacts.utils;

import android.os.Environment;

import java.io.File;

public class DriveUtils {
    /** The app's backup folder: Documents/Contacts Backup. */
    public static String STORAGE_FOLDER_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            + File.separator + "Contacts Backup";
    /** Call report PDFs, inside the backup folder. */
    public static String STORAGE_FOLDER_CAll_BACKUP = STORAGE_FOLDER_PATH + File.separator + "Call Reports";
    /** Pictures of scanned cards, inside the backup folder. */
    public static String STORAGE_FOLDER_CARD_BACKUP = STORAGE_FOLDER_PATH + File.separator + "Cards";
}
