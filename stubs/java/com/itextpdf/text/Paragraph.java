// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Paragraph implements Element {
    final com.lowagie.text.Paragraph paragraph;

    public Paragraph(String text) {
        paragraph = new com.lowagie.text.Paragraph(text);
    }

    public Paragraph(String text, Font font) {
        paragraph = new com.lowagie.text.Paragraph(text, font.font);
    }

    public void setAlignment(int alignment) {
        paragraph.setAlignment(alignment);
    }

    public boolean add(Element element) {
        return paragraph.add(element.openPdfElement());
    }

    @Override
    public com.lowagie.text.Element openPdfElement() {
        return paragraph;
    }
}
