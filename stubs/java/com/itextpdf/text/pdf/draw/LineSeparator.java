// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf.draw;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Element;

public class LineSeparator implements Element {
    final com.lowagie.text.pdf.draw.LineSeparator separator;

    public LineSeparator(float lineWidth, float percentage, BaseColor lineColor, int align, float offset) {
        separator = new com.lowagie.text.pdf.draw.LineSeparator(lineWidth, percentage,
                BaseColor.of(lineColor), align, offset);
    }

    @Override
    public com.lowagie.text.Element openPdfElement() {
        return separator;
    }
}
