// Stand-in for the Dorvovan SDK's printer device: each job is drawn into a PNG file in the folder named by the system property "printer.output.dir" (default target/printer-output).
package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.dorvovan.common.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PrinterImpl implements Printer {

    /**
     * Result reported when there is no paper.
     */
    public static final int PAPER_OUT = -1005;
    /**
     * Result reported when the job cannot be written.
     */
    public static final int PRINT_FAULT = -1;

    private static final int PAPER_WIDTH = 384;
    private static final int LINE_GAP = 4;
    private static final AtomicInteger jobCount = new AtomicInteger();
    private static volatile boolean paperOut;

    private final List<Object[]> lines = new ArrayList<>();
    private Typeface typeface = Typeface.DEFAULT;
    private int letterSpacing;

    /**
     * Takes the paper out of the stand-in printer (true) or puts it back (false).
     */
    public static void setPaperOut(boolean out) {
        paperOut = out;
    }

    @Override
    public synchronized int initPrinter() {
        lines.clear();
        letterSpacing = 0;
        return 0;
    }

    @Override
    public synchronized void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public synchronized void setLetterSpacing(int spacing) {
        this.letterSpacing = spacing;
    }

    @Override
    public synchronized int appendPrnStr(String text, int fontSize, AlignEnum align, boolean bold) {
        lines.add(new Object[]{text, null, fontSize, align, bold});
        return 0;
    }

    @Override
    public synchronized int appendPrnStr(String leftText, String rightText, int fontSize, boolean bold) {
        lines.add(new Object[]{leftText, rightText, fontSize, AlignEnum.LEFT, bold});
        return 0;
    }

    @Override
    public synchronized int appendImage(Bitmap bitmap, AlignEnum align) {
        lines.add(new Object[]{bitmap, align});
        return 0;
    }

    @Override
    public int startPrint(boolean rollPaperEnd, final OnPrintListener listener) {
        final List<Object[]> job;
        final Typeface jobTypeface;
        final int jobSpacing;
        synchronized (this) {
            job = new ArrayList<>(lines);
            lines.clear();
            jobTypeface = typeface;
            jobSpacing = letterSpacing;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result;
                if (paperOut) {
                    result = PAPER_OUT;
                } else {
                    try {
                        File file = writeJob(job, jobTypeface, jobSpacing);
                        LogUtils.info("printed {}", file.getAbsolutePath());
                        result = 0;
                    } catch (IOException | RuntimeException e) {
                        LogUtils.error("print failed: {}", e);
                        result = PRINT_FAULT;
                    }
                }
                if (listener != null) {
                    listener.onPrintResult(result);
                }
            }
        }, "StandInPrinter").start();
        return 0;
    }

    private File writeJob(List<Object[]> job, Typeface jobTypeface, int spacing) throws IOException {
        // the page is as wide as the paper, or as the widest image
        int width = PAPER_WIDTH;
        for (Object[] line : job) {
            if (line[0] instanceof Bitmap) {
                width = Math.max(width, ((Bitmap) line[0]).getWidth());
            }
        }
        List<Object[]> rows = new ArrayList<>();
        int height = 0;
        for (Object[] line : job) {
            if (line[0] instanceof Bitmap) {
                rows.add(line);
                height += ((Bitmap) line[0]).getHeight() + LINE_GAP;
            } else {
                Paint paint = textPaint(jobTypeface, spacing, (Integer) line[2], (Boolean) line[4]);
                String text = line[0] == null ? "" : (String) line[0];
                do {
                    int count = Math.max(1, paint.breakText(text, true, width, null));
                    if (text.isEmpty()) {
                        count = 0;
                    }
                    rows.add(new Object[]{text.substring(0, count), line[1], paint, line[3]});
                    height += (Integer) line[2] + LINE_GAP;
                    text = text.substring(count);
                } while (!text.isEmpty() && line[1] == null);
            }
        }

        Bitmap page = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        int y = 0;
        for (Object[] row : rows) {
            if (row[0] instanceof Bitmap) {
                Bitmap image = (Bitmap) row[0];
                canvas.drawBitmap(image, left((AlignEnum) row[1], width, image.getWidth()), y, null);
                y += image.getHeight() + LINE_GAP;
            } else {
                Paint paint = (Paint) row[2];
                y += (int) paint.getTextSize();
                String text = (String) row[0];
                canvas.drawText(text, left((AlignEnum) row[3], width, paint.measureText(text)), y, paint);
                if (row[1] != null) {
                    String right = (String) row[1];
                    canvas.drawText(right, width - paint.measureText(right), y, paint);
                }
                y += LINE_GAP;
            }
        }

        File folder = new File(System.getProperty("printer.output.dir", "target/printer-output"));
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        File file = new File(folder, "receipt-" + System.currentTimeMillis() + "-" + jobCount.incrementAndGet() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!page.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
        }
        return file;
    }

    private static Paint textPaint(Typeface typeface, int spacing, int fontSize, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(bold ? Typeface.create(typeface, Typeface.BOLD) : typeface);
        paint.setTextSize(fontSize);
        paint.setLetterSpacing(fontSize > 0 ? (float) spacing / fontSize : 0f);
        return paint;
    }

    private static float left(AlignEnum align, int pageWidth, float width) {
        if (align == AlignEnum.CENTER) {
            return (pageWidth - width) / 2f;
        } else if (align == AlignEnum.RIGHT) {
            return pageWidth - width;
        }
        return 0f;
    }
}
