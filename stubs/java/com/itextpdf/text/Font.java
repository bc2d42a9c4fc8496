// Replacement for iText 5 (AGPL, not used): the members this app calls, handing the work to OpenPDF (com.lowagie.text).
package com.itextpdf.text;

public class Font {
    public static final int NORMAL = com.lowagie.text.Font.NORMAL;
    public static final int BOLD = com.lowagie.text.Font.BOLD;

    public enum FontFamily {
        HELVETICA(com.lowagie.text.Font.HELVETICA),
        TIMES_ROMAN(com.lowagie.text.Font.TIMES_ROMAN);

        final int openPdfFamily;

        FontFamily(int openPdfFamily) {
            this.openPdfFamily = openPdfFamily;
        }
    }

    final com.lowagie.text.Font font;

    public Font(FontFamily family, float size, int style) {
        this(family, size, style, null);
    }

    public Font(FontFamily family, float size, int style, BaseColor color) {
        font = new com.lowagie.text.Font(family.openPdfFamily, size, style, BaseColor.of(color));
    }
}
