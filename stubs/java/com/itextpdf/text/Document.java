// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Document {
    final com.lowagie.text.Document document;

    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        document = new com.lowagie.text.Document(pageSize.rectangle, marginLeft, marginRight, marginTop, marginBottom);
    }

    /** The document OpenPDF hands to page events. */
    public Document(com.lowagie.text.Document document) {
        this.document = document;
    }

    public com.lowagie.text.Document openPdfDocument() {
        return document;
    }

    public void open() {
        document.open();
    }

    public void close() {
        document.close();
    }

    public boolean add(Element element) throws DocumentException {
        try {
            return document.add(element.openPdfElement());
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    /** A copy that callers may change (border settings) without touching the document's size. */
    public Rectangle getPageSize() {
        return new Rectangle(new com.lowagie.text.Rectangle(document.getPageSize()));
    }

    public float top() {
        return document.top();
    }

    public float bottom(float margin) {
        return document.bottom(margin);
    }

    public float left(float margin) {
        return document.left(margin);
    }

    public float right(float margin) {
        return document.right(margin);
    }

    public float top(float margin) {
        return document.top(margin);
    }

    public float bottomMargin() {
        return document.bottomMargin();
    }

    public float leftMargin() {
        return document.leftMargin();
    }

    public float rightMargin() {
        return document.rightMargin();
    }

    public float topMargin() {
        return document.topMargin();
    }
}
