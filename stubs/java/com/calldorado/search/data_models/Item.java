// Stand-in for the caller-id SDK's search item: a name with its phones and addresses.
package com.calldorado.search.data_models;

import java.util.ArrayList;
import java.util.List;

public class Item {
    private final String name;
    private final ArrayList<Phone> phones = new ArrayList<>();
    private final ArrayList<Address> addresses = new ArrayList<>();

    public Item(String name, List<Phone> phones, List<Address> addresses) {
        this.name = name;
        this.phones.addAll(phones);
        this.addresses.addAll(addresses);
    }

    public String WY() {
        return name;
    }

    public ArrayList<Phone> fXQ() {
        return phones;
    }

    public ArrayList<Address> beF() {
        return addresses;
    }
}
