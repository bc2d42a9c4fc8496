/*
 * Holds a business card's details, set once through the constructor and read back through getters.
 * There are no setters, so a changed card needs a new instance.
 */
package com.aldenex.mycontacts.model;

/**
 * A business card as ProfileDao stores it; card is the path of the card's picture.
 */
public class Profile {
    /**
     * Boxed, so it may be null; unboxing a null id into an int would throw.
     */
    private Integer id;
    private String name;
    private String jobTitle;
    private String company;
    private String primaryContactNumber;
    private String email;
    private String card;
    private String address;
    private String website;

    public Profile(Integer id, String name, String jobTitle, String company, String primaryContactNumber,
                   String email, String card, String address, String website) {
        this.id = id;
        this.name = name;
        this.jobTitle = jobTitle;
        this.company = company;
        this.primaryContactNumber = primaryContactNumber;
        this.email = email;
        this.card = card;
        this.address = address;
        this.website = website;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public String getPrimaryContactNumber() {
        return primaryContactNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getCard() {
        return card;
    }

    public String getAddress() {
        return address;
    }

    public String getWebsite() {
        return website;
    }
}
