/*
 * Keeps a phone number as stored together with a normalized form, which comes from the row's DATA4
 * or, when that is null, from PhoneNumberUtils.normalizeNumber; the type is null for missing or
 * unknown codes.
 */
package prilato.mobilecontactslibrary.ElementContainers;

import com.google.gson.annotations.Expose;

/**
 * One number of a contact with its type name.
 */
public class NumberContainer {
    @Expose
    private String number;
    @Expose
    private String numType;
    @Expose
    private String normalizedNumber;

    public NumberContainer(String number, String numType, String normalizedNumber) {
        this.number = number;
        this.numType = numType;
        this.normalizedNumber = normalizedNumber;
    }

    /**
     * Returns the number as stored, with its formatting, not the normalized one.
     */
    public String elementValue() {
        return number;
    }

    public String getNumType() {
        return numType;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }
}
