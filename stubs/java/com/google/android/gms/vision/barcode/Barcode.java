// Stand-in for Play services vision's Barcode (needs Play services on a device): one code found by
// BarcodeDetector, with its raw text, the kind of value it holds and, for a contact, its fields.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int ALL_FORMATS = 0;
    public static final int DATA_MATRIX = 16;
    public static final int QR_CODE = 256;

    public static final int CONTACT_INFO = 1;
    public static final int EMAIL = 2;
    public static final int ISBN = 3;
    public static final int PHONE = 4;
    public static final int PRODUCT = 5;
    public static final int SMS = 6;
    public static final int TEXT = 7;
    public static final int URL = 8;
    public static final int WIFI = 9;
    public static final int GEO = 10;
    public static final int CALENDAR_EVENT = 11;

    public int valueFormat;
    public String rawValue;
    public ContactInfo contactInfo;

    public static class ContactInfo {
        public PersonName name;
        public String organization;
        public Phone[] phones;
        public Email[] emails;
        public Address[] addresses;
    }

    public static class PersonName {
        public String formattedName;
        public String first;
        public String last;
    }

    public static class Phone {
        public String number;
    }

    public static class Email {
        public String address;
    }

    public static class Address {
        public String[] addressLines;
    }
}
