/*
 * Callback passing a Contact and an action string when a contact is dismissed.
 */
package com.aldenex.mycontacts.interfaces;

import prilato.mobilecontactslibrary.Contact.Contact;

public interface ContactDismissListener {
    void onContactDismiss(Contact contact, String action);

}
