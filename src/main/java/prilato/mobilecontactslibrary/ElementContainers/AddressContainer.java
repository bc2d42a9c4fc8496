/*
 * Holds the formatted address text from a postal row's DATA1, with the type name taken from
 * ADDRESS_TYPES, or null when DATA2 was missing or unknown.
 */
package prilato.mobilecontactslibrary.ElementContainers;

import com.google.gson.annotations.Expose;

/**
 * One address of a contact with its type name.
 */
public class AddressContainer {
    @Expose
    private String address;
    @Expose
    private String addressType;

    public AddressContainer(String address, String addressType) {
        this.address = address;
        this.addressType = addressType;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressType() {
        return addressType;
    }
}
