// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

/** Something that can be added to a Document; alignments keep OpenPDF's values. */
public interface Element {
    int ALIGN_LEFT = com.lowagie.text.Element.ALIGN_LEFT;
    int ALIGN_CENTER = com.lowagie.text.Element.ALIGN_CENTER;
    int ALIGN_RIGHT = com.lowagie.text.Element.ALIGN_RIGHT;
    int ALIGN_MIDDLE = com.lowagie.text.Element.ALIGN_MIDDLE;

    /** The OpenPDF element that does the work. */
    com.lowagie.text.Element openPdfElement();
}
