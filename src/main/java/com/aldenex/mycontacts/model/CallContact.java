/*
 * Mutable holder for the other caller's name, number and photo URI string. It can be built whole
 * through the full constructor or field by field through the no-argument constructor and the
 * setters. Nothing is checked, so any field may be null.
 */
package com.aldenex.mycontacts.model;

/**
 * The name, number and photo shown for the other side of a call.
 */
public class CallContact {
    private String name;
    private String number;
    private String photoUri;

    public CallContact() {
    }

    public CallContact(String name, String number, String photoUri) {
        this.name = name;
        this.number = number;
        this.photoUri = photoUri;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }
}
