// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Rectangle;

public class PdfContentByte {
    final com.lowagie.text.pdf.PdfContentByte content;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte content) {
        this.content = content;
    }

    public void rectangle(float x, float y, float w, float h) {
        content.rectangle(x, y, w, h);
    }

    public void rectangle(Rectangle rectangle) {
        content.rectangle(rectangle.openPdfRectangle());
    }
}
