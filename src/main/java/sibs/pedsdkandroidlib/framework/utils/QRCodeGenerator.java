/*
 * Renders text as a QR code bitmap with ZXing and stamps a logo in its center.
 * generateQRCodeWithLogo is the only entry point. It encodes the content into a BitMatrix and
 * paints each module in the foreground or background color. mergeBitmaps then overlays the logo,
 * scaled to 20% of each side, onto a copy. The logo passed in is recycled whenever scaling yields
 * a new bitmap, so callers must not reuse it.
 */
package sibs.pedsdkandroidlib.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.nio.charset.Charset;
import java.util.HashMap;

public class QRCodeGenerator {

    /**
     * Fraction of each side given to the logo: on a 500x500 code the logo box is 100x100, 4% of
     * the area, which level H error correction can absorb.
     */
    private static final double PERCENT_AREA_ERROR_QRCODE = 0.2;

    /**
     * ZXing scales the matrix to the requested size, so the width and height read back normally
     * equal widthPx and heightPx. They come out larger when the request is below the code's
     * minimum size.
     */
    private static Bitmap generateQRCode(String qrCodeContent, int widthPx, int heightPx, int background, int foreground) throws WriterException {
        try{
            HashMap<EncodeHintType, Object> hints = new HashMap<>();

            // Force highest error correction level
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Content is encoded in the platform default charset (UTF-8 on Android). MARGIN 0
            // drops the quiet zone, so the code reaches the bitmap edges.
            hints.put(EncodeHintType.CHARACTER_SET, Charset.defaultCharset().name());
            hints.put(EncodeHintType.MARGIN, 0);

            // create bitmap
            MultiFormatWriter writer = new MultiFormatWriter();
            // Empty content or non-positive sizes raise IllegalArgumentException inside ZXing,
            // which the catch rewraps as WriterException so callers handle one checked type.
            BitMatrix bitMatrix = writer.encode(qrCodeContent, BarcodeFormat.QR_CODE, widthPx, heightPx, hints);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Row-major layout: pixel (x, y) sits at y * width + x, matching the stride passed to
            // setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ?
                            foreground :
                            background;
                }
            }
            // ARGB_8888 keeps the alpha of the given colors, so a transparent background stays
            // transparent.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        }catch(IllegalArgumentException e){
            throw new WriterException(e.getMessage());
        }
    }

    public static Bitmap generateQRCodeWithLogo(String qrCodeContent, int widthPx, int heightPx, Bitmap logo, int background, int foreground) throws WriterException {
        Bitmap qrCode = generateQRCode(qrCodeContent, widthPx, heightPx, background, foreground);
        return mergeBitmaps(logo, qrCode, background);
    }


    private static Bitmap mergeBitmaps(Bitmap circleImage, Bitmap qrCodeImage, int background) {
        int height = qrCodeImage.getHeight();
        int width = qrCodeImage.getWidth();

        // The combined bitmap takes the QR code's size and config. The code is drawn first at the
        // origin, then the logo on top.
        Bitmap combined = Bitmap.createBitmap(width, height, qrCodeImage.getConfig());
        Canvas canvas = new Canvas(combined);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        canvas.drawBitmap(qrCodeImage, new Matrix(), null);

        // For a 400x400 code the logo is scaled to 80x80 and drawn at ((400 - 80) / 2, (400 - 80)
        // / 2) = (160, 160); integer division shifts it one pixel up-left when the difference is
        // odd.
        Bitmap resizedImage = resizedBitmap(circleImage, width * PERCENT_AREA_ERROR_QRCODE, height * PERCENT_AREA_ERROR_QRCODE,background);

        canvas.drawBitmap(resizedImage, (canvasWidth - resizedImage.getWidth()) / 2, (canvasHeight - resizedImage.getHeight()) / 2, null);

        return combined;
    }


    /**
     * Scales input to exactly the given box, stretching it when aspect ratios differ: a 200x100
     * logo into an 80x80 box uses xScale 0.4 and yScale 0.8.
     */
    private static Bitmap resizedBitmap(Bitmap input, double maxImageSizeX, double maxImageSizeY, int colorCode) {
        int sourceImageWidth = input.getWidth();
        int sourceImageHeight = input.getHeight();

        float xScale = (float) maxImageSizeX / sourceImageWidth;
        float yScale = (float) maxImageSizeY / sourceImageHeight;

        Matrix matrix = new Matrix();

        matrix.postScale(xScale, yScale);

        Bitmap scaledBitmap = Bitmap.createBitmap(input, 0, 0, sourceImageWidth, sourceImageHeight, matrix, false);

        // A mutable copy is needed because a Canvas cannot draw onto an immutable bitmap, and
        // createBitmap may return one.
        Bitmap toReturnBitmap = scaledBitmap.copy(input.getConfig(),true);

        // createBitmap may hand back the input itself when no scaling is needed
        if (scaledBitmap != input) {
            input.recycle();
        }

        Canvas canvas  = new Canvas(toReturnBitmap);

        // Filling with the background color before drawing the logo makes the logo box hide the
        // modules beneath it when the background is opaque. Any transparent logo pixels show the
        // background color.
        canvas.drawColor(colorCode);

        // Drawn at the origin with an identity matrix, since scaledBitmap already has the target
        // size.
        canvas.drawBitmap(scaledBitmap,new Matrix(),null);

        return toReturnBitmap;
    }
}
