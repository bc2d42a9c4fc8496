// Stand-in for Play services vision's BarcodeDetector (needs Play services on a device). The work is
// handed on to ZXing core: its readers find the code in the frame's picture, and its result parsers
// sort the text into a kind of value, with the contact fields of a vCard or MECARD code.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeDetector extends Detector<Barcode> {
    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        SparseArray<Barcode> barcodes = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        if (bitmap == null) {
            return barcodes;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Only the QR and Data Matrix bits are read here; any other format bit adds no ZXing
        // format, although Play services scans more kinds.
        if (formats != Barcode.ALL_FORMATS) {
            List<BarcodeFormat> possible = new ArrayList<>();
            if ((formats & Barcode.QR_CODE) != 0) {
                possible.add(BarcodeFormat.QR_CODE);
            }
            if ((formats & Barcode.DATA_MATRIX) != 0) {
                possible.add(BarcodeFormat.DATA_MATRIX);
            }
            hints.put(DecodeHintType.POSSIBLE_FORMATS, possible);
        }
        Result result;
        try {
            result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return barcodes;
        }

        Barcode barcode = new Barcode();
        barcode.rawValue = result.getText();
        ParsedResult parsed = ResultParser.parseResult(result);
        barcode.valueFormat = valueFormat(parsed);
        if (parsed instanceof AddressBookParsedResult) {
            barcode.contactInfo = contactInfo((AddressBookParsedResult) parsed);
        }
        // Only the one code MultiFormatReader finds is returned, always under key 0, whereas Play
        // services can report several codes in one frame.
        barcodes.append(0, barcode);
        return barcodes;
    }

    private static int valueFormat(ParsedResult parsed) {
        switch (parsed.getType()) {
            case ADDRESSBOOK:
                return Barcode.CONTACT_INFO;
            case EMAIL_ADDRESS:
                return Barcode.EMAIL;
            case ISBN:
                return Barcode.ISBN;
            case TEL:
                return Barcode.PHONE;
            case PRODUCT:
                return Barcode.PRODUCT;
            case SMS:
                return Barcode.SMS;
            case URI:
                return Barcode.URL;
            case WIFI:
                return Barcode.WIFI;
            case GEO:
                return Barcode.GEO;
            case CALENDAR:
                return Barcode.CALENDAR_EVENT;
            default:
                return Barcode.TEXT;
        }
    }

    private static Barcode.ContactInfo contactInfo(AddressBookParsedResult parsed) {
        Barcode.ContactInfo info = new Barcode.ContactInfo();
        info.name = new Barcode.PersonName();
        String[] names = parsed.getNames();
        if (names != null && names.length > 0) {
            String formatted = names[0].trim();
            info.name.formattedName = formatted;
            // First and last are cut from the formatted name at its last space, so "A B C" gives
            // "A B" and "C", and a single word leaves last empty; Play services fills them from
            // the code's own name fields.
            int split = formatted.lastIndexOf(' ');
            info.name.first = split < 0 ? formatted : formatted.substring(0, split);
            info.name.last = split < 0 ? "" : formatted.substring(split + 1);
        }
        info.organization = parsed.getOrg();
        String[] numbers = parsed.getPhoneNumbers() == null ? new String[0] : parsed.getPhoneNumbers();
        info.phones = new Barcode.Phone[numbers.length];
        for (int i = 0; i < numbers.length; i++) {
            info.phones[i] = new Barcode.Phone();
            info.phones[i].number = numbers[i];
        }
        String[] emails = parsed.getEmails() == null ? new String[0] : parsed.getEmails();
        info.emails = new Barcode.Email[emails.length];
        for (int i = 0; i < emails.length; i++) {
            info.emails[i] = new Barcode.Email();
            info.emails[i].address = emails[i];
        }
        String[] addresses = parsed.getAddresses() == null ? new String[0] : parsed.getAddresses();
        info.addresses = new Barcode.Address[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            info.addresses[i] = new Barcode.Address();
            info.addresses[i].addressLines = addresses[i].split("\n");
        }
        return info;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        /**
         * The context is ignored here.
         */
        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
