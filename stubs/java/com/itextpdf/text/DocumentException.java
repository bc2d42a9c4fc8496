// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class DocumentException extends Exception {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
