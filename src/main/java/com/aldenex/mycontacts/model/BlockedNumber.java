/*
 * Holds one blocked phone number with its id, two further string forms of the number, and list
 * state for selection and checkbox visibility. The full constructor leaves isSelected and
 * isCheckboxVisible false, so that state changes only through the setters.
 */
package com.aldenex.mycontacts.model;

public class BlockedNumber {
    private long id;
    /**
     * Three independent strings; nothing here derives normalizedNumber or numberToCompare from
     * number, so callers keep them consistent.
     */
    private String number, normalizedNumber, numberToCompare;
    private boolean isSelected;
    //this field is for internal use to display/hide checkbox
    private boolean isCheckboxVisible = false;

    /**
     * Leaves id at 0 and every string null.
     */
    public BlockedNumber() {
        super();
    }

    public BlockedNumber(long id, String number, String normalizedNumber, String numberToCompare) {
        super();
        this.id = id;
        this.number = number;
        this.normalizedNumber = normalizedNumber;
        this.numberToCompare = numberToCompare;
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }

    public void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
    }

    public String getNumberToCompare() {
        return numberToCompare;
    }

    public void setNumberToCompare(String numberToCompare) {
        this.numberToCompare = numberToCompare;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public boolean isCheckboxVisible() {
        return isCheckboxVisible;
    }

    public void setCheckboxVisible(boolean checkboxVisible) {
        isCheckboxVisible = checkboxVisible;
    }
}
