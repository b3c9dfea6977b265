// Stand-in for the Dorvovan SDK's FontEntity: a pair of dot-matrix fonts (Chinese and ASCII), optionally zoomed.
package com.dorvovan.oaf.apiv3.device.printer;

public class FontEntity {
    private final DotMatrixFontEnum chFont;
    private final DotMatrixFontEnum ascFont;
    private final boolean zoomX;
    private final boolean zoomY;

    public FontEntity(DotMatrixFontEnum chFont, DotMatrixFontEnum ascFont) {
        this(chFont, ascFont, false, false);
    }

    public FontEntity(DotMatrixFontEnum chFont, DotMatrixFontEnum ascFont, boolean zoomX, boolean zoomY) {
        this.chFont = chFont;
        this.ascFont = ascFont;
        this.zoomX = zoomX;
        this.zoomY = zoomY;
    }
}
