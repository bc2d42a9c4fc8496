// Stand-in for the caller-id SDK's address of a search item: street (WY), house number (lSH),
// postal code (AJl), city (beF), country (ZIU).
package com.calldorado.search.data_models;

public class Address {
    private final String street;
    private final String number;
    private final String zip;
    private final String city;
    private final String country;

    public Address(String street, String number, String zip, String city, String country) {
        this.street = street;
        this.number = number;
        this.zip = zip;
        this.city = city;
        this.country = country;
    }

    public String WY() {
        return street;
    }

    public String lSH() {
        return number;
    }

    public String AJl() {
        return zip;
    }

    public String beF() {
        return city;
    }

    public String ZIU() {
        return country;
    }
}
