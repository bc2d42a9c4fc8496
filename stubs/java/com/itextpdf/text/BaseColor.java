// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class BaseColor {
    public static final BaseColor BLACK = new BaseColor(java.awt.Color.BLACK);

    final java.awt.Color color;

    BaseColor(java.awt.Color color) {
        this.color = color;
    }

    public static java.awt.Color of(BaseColor baseColor) {
        return baseColor == null ? null : baseColor.color;
    }
}
