// Stand-in for the Dorvovan SDK's Printer: the terminal's receipt printer.
package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public interface Printer {
    int initPrinter();

    void setTypeface(Typeface typeface);

    void setLetterSpacing(int spacing);

    int appendPrnStr(String text, int fontSize, AlignEnum align, boolean bold);

    int appendPrnStr(String leftText, String rightText, int fontSize, boolean bold);

    int appendImage(Bitmap bitmap, AlignEnum align);

    /**
     * @return 0 when the job is accepted; the outcome reaches the listener once printing ends
     */
    int startPrint(boolean rollPaperEnd, OnPrintListener listener);
}
