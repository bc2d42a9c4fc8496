/*
 * Holds one call-capable SIM. All fields are final and set only in the constructor, so an instance
 * never changes.
 */
package com.aldenex.mycontacts.model;

import android.telecom.PhoneAccountHandle;

/**
 * A call-capable SIM: its 1-based id, telecom handle, label and number.
 */
public class SIMAccount {
    private final int id;
    /**
     * The telecom handle identifies this SIM when a call is placed through it.
     */
    private final PhoneAccountHandle handle;
    private final String label;
    private final String phoneNumber;

    public SIMAccount(int id, PhoneAccountHandle handle, String label, String phoneNumber) {
        this.id = id;
        this.handle = handle;
        this.label = label;
        this.phoneNumber = phoneNumber;
    }

    public int getId() {
        return id;
    }

    public PhoneAccountHandle getHandle() {
        return handle;
    }

    public String getLabel() {
        return label;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
