package com.aldenex.mycontacts.interfaces;

import prilato.mobilecontactslibrary.Contact.Contact;

/**
 * Single-method callback, so a lambda can implement it.
 */
public interface ContactPickedListener {
    /**
     * Callback for contact picked.
     * @param contact Picked contact.
     */
    void onContactPicked(Contact contact);
}
