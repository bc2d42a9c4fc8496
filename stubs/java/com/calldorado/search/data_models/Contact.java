// Stand-in for the caller-id SDK's phone-book contact.
package com.calldorado.search.data_models;

public class Contact {
    private final long id;
    private final String name;

    public Contact(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
