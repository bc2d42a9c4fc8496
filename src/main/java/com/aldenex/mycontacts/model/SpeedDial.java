/*
 * Pairs a Contact with a favourite flag. The no-argument constructor leaves contact null and
 * isFavourite false, and the two-argument one takes the flag first, then the contact.
 */
package com.aldenex.mycontacts.model;

import prilato.mobilecontactslibrary.Contact.Contact;

public class SpeedDial {

    private Contact contact;
    private boolean isFavourite;


    public SpeedDial() {
        super();
    }

    public SpeedDial(boolean isFavourite, Contact contact) {
        super();
        this.isFavourite = isFavourite;
        this.contact = contact;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }
}
