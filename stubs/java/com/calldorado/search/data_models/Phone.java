// Stand-in for the caller-id SDK's phone number of a search item.
package com.calldorado.search.data_models;

public class Phone {
    private final String number;

    public Phone(String number) {
        this.number = number;
    }

    public String WY() {
        return number;
    }
}
