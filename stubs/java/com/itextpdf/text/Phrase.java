// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Phrase implements Element {
    final com.lowagie.text.Phrase phrase;

    public Phrase(String text, Font font) {
        phrase = new com.lowagie.text.Phrase(text, font.font);
    }

    @Override
    public com.lowagie.text.Element openPdfElement() {
        return phrase;
    }
}
