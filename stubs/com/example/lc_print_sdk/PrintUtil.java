// Stand-in for the Blovedream terminal's printer SDK, a device that can't be had: the queued text,
// QR and barcode jobs are drawn one under another and written as a PNG file to the printer output
// folder (system property printer.output.dir, default target/printer-output); start() then reports
// the printer's status code to the listener: 0, or the code in system property
// printer.blovedream.status ("none": the printer never answers).
package com.example.lc_print_sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PrintUtil {

    private static final int WIDTH = 384;
    private static PrintUtil instance;
    private static PrinterBinderListener listener;
    private static final List<Bitmap> jobs = new ArrayList<>();
    private static int printed;

    public interface PrinterBinderListener {
        void onPrintCallback(int state);

        void onVersion(String version);
    }

    public static PrintUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PrintUtil();
        }
        return instance;
    }

    public static void setPrintEventListener(PrinterBinderListener printerBinderListener) {
        listener = printerBinderListener;
    }

    public static void removePrintListener(PrinterBinderListener printerBinderListener) {
        if (listener == printerBinderListener) {
            listener = null;
        }
    }

    /** align 1 left, 2 centre, 3 right; size is the font step. */
    public static void printText(int align, int size, boolean bold, boolean underline, String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(8 * size);
        paint.setFakeBoldText(bold);
        paint.setUnderlineText(underline);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Bitmap line = blank(Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent)));
        float x = align == 2 ? (WIDTH - paint.measureText(text)) / 2 : align == 3 ? WIDTH - paint.measureText(text) : 0;
        new Canvas(line).drawText(text, x, -metrics.ascent, paint);
        jobs.add(line);
    }

    public static void printQR(String text) {
        jobs.add(code(text, BarcodeFormat.QR_CODE, 300, 300));
    }

    public static void printBarcode(int width, String text, int type) {
        jobs.add(code(text, BarcodeFormat.CODE_128, width, 80));
    }

    public static void start() {
        int height = 0;
        for (Bitmap job : jobs) {
            height += job.getHeight();
        }
        Bitmap page = blank(Math.max(height, 1));
        Canvas canvas = new Canvas(page);
        int y = 0;
        for (Bitmap job : jobs) {
            canvas.drawBitmap(job, (WIDTH - job.getWidth()) / 2f, y, null);
            y += job.getHeight();
        }
        jobs.clear();
        File dir = new File(System.getProperty("printer.output.dir", "target/printer-output"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "blovedream-" + (++printed) + ".png"))) {
            page.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String status = System.getProperty("printer.blovedream.status", "0");
        if (listener != null && !status.equals("none")) {
            listener.onPrintCallback(Integer.parseInt(status));
        }
    }

    private static Bitmap blank(int height) {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static Bitmap code(String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
