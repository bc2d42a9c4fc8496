package com.aldenex.mycontacts.utils;

/** A file in the Drive backup folder: its Drive id and name. */
public class GoogleDriveFileHolder {
    private final String id;
    private final String name;

    public GoogleDriveFileHolder(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
