// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Element;

public class PdfPTable implements Element {
    final com.lowagie.text.pdf.PdfPTable table;

    public PdfPTable(float[] relativeWidths) {
        table = new com.lowagie.text.pdf.PdfPTable(relativeWidths);
    }

    public PdfPTable(int numColumns) {
        table = new com.lowagie.text.pdf.PdfPTable(numColumns);
    }

    public void setWidthPercentage(float widthPercentage) {
        table.setWidthPercentage(widthPercentage);
    }

    public PdfPCell getDefaultCell() {
        // Each call gives a new wrapper, unlike iText's one object, but all wrap OpenPDF's same
        // default cell.
        return new PdfPCell(table.getDefaultCell());
    }

    public void addCell(PdfPCell cell) {
        table.addCell(cell.cell);
    }

    public void setSpacingAfter(float spacing) {
        table.setSpacingAfter(spacing);
    }

    @Override
    public com.lowagie.text.Element openPdfElement() {
        return table;
    }
}
