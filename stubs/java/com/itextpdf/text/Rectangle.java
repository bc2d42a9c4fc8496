// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Rectangle {
    public static final int NO_BORDER = com.lowagie.text.Rectangle.NO_BORDER;
    public static final int BOTTOM = com.lowagie.text.Rectangle.BOTTOM;
    public static final int BOX = com.lowagie.text.Rectangle.BOX;

    final com.lowagie.text.Rectangle rectangle;

    /**
     * Package-private, unlike iText's public constructors, so code outside this package can't
     * build one directly.
     */
    Rectangle(com.lowagie.text.Rectangle rectangle) {
        this.rectangle = rectangle;
    }

    public com.lowagie.text.Rectangle openPdfRectangle() {
        return rectangle;
    }

    public void setBorder(int border) {
        rectangle.setBorder(border);
    }

    public void setBorderWidth(float borderWidth) {
        rectangle.setBorderWidth(borderWidth);
    }

    public void setBorderColor(BaseColor borderColor) {
        rectangle.setBorderColor(BaseColor.of(borderColor));
    }

    public void setUseVariableBorders(boolean useVariableBorders) {
        rectangle.setUseVariableBorders(useVariableBorders);
    }

    public float getWidth() {
        return rectangle.getWidth();
    }

    public float getHeight() {
        return rectangle.getHeight();
    }
}
