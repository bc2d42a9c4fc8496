// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {
    final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document.openPdfDocument(), os));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public PdfContentByte getDirectContent() {
        return new PdfContentByte(writer.getDirectContent());
    }

    /** OpenPDF's page events reach the helper with this writer and the caller's document. */
    public void setPageEvent(PdfPageEventHelper event) {
        PdfWriter self = this;
        // Only these four events reach the helper; OpenPDF's others, such as onOpenDocument and
        // onCloseDocument, are not forwarded, unlike iText.
        writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            private Document wrap(com.lowagie.text.Document document) {
                return new Document(document);
            }

            @Override
            public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document document) {
                event.onStartPage(self, wrap(document));
            }

            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document document) {
                event.onEndPage(self, wrap(document));
            }

            @Override
            public void onParagraph(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document document, float position) {
                event.onParagraph(self, wrap(document), position);
            }

            @Override
            public void onParagraphEnd(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document document, float position) {
                event.onParagraphEnd(self, wrap(document), position);
            }
        });
    }
}
