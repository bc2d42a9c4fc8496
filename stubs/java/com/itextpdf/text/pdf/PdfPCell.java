// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class PdfPCell {
    final com.lowagie.text.pdf.PdfPCell cell;

    PdfPCell(com.lowagie.text.pdf.PdfPCell cell) {
        this.cell = cell;
    }

    public PdfPCell(Phrase phrase) {
        this(new com.lowagie.text.pdf.PdfPCell((com.lowagie.text.Phrase) phrase.openPdfElement()));
    }

    public void setPadding(float padding) {
        cell.setPadding(padding);
    }

    public void setPaddingLeft(float padding) {
        cell.setPaddingLeft(padding);
    }

    public void setPaddingRight(float padding) {
        cell.setPaddingRight(padding);
    }

    public void setHorizontalAlignment(int alignment) {
        cell.setHorizontalAlignment(alignment);
    }

    public void setVerticalAlignment(int alignment) {
        cell.setVerticalAlignment(alignment);
    }

    public void setMinimumHeight(float height) {
        cell.setMinimumHeight(height);
    }

    public void setBorder(int border) {
        cell.setBorder(border);
    }
}
