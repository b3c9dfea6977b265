/*
 * Renders ticket entries into bitmaps and stacks them into one image PAPER_SIZE_TWO_INCH pixels
 * wide. combineBitmaps walks every entry and picks a renderer through getEnumType: text via
 * StaticLayout, or a QR code or CODE_128 barcode via ZXing. It then sums the heights plus a
 * 20-pixel gap each and draws the pieces top to bottom on a white canvas. Text always uses
 * TEXT_SIZE and the shared typeface, and getPrinterAlignment turns the alignment string into a
 * Layout alignment. getBitmapToBase64 is a separate PNG-to-Base64 helper.
 */
package com.pos.mpos.printer.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Base64
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.pos.mpos.printer.enums.PrinterEnums
import java.io.ByteArrayOutputStream

object PrinterUtils {

    private const val TEXT_SIZE = 20
    /**
     * Width in pixels used both to wrap text and as the final image width; because it is a var,
     * changing it affects every later combineBitmaps call.
     */
    var PAPER_SIZE_TWO_INCH: Int = 384;
    /**
     * Monospace bold, shared by every text entry.
     */
    var typeface: Typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
    /**
     * Builds a 300x300 QR bitmap pixel by pixel from the ZXing matrix; an input that can't be
     * encoded rethrows the WriterException to the caller.
     */
    private fun generateQRCode(data: String): Bitmap {
        val multiFormatWriter = MultiFormatWriter()
        var bitMatrix: BitMatrix? = null
        try {
            bitMatrix = multiFormatWriter.encode(
                data,
                BarcodeFormat.QR_CODE,
                300,
                300
            )
        } catch (e: WriterException) {
            e.printStackTrace()
            throw e
        }
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0..299) {
            for (y in 0..299) {
                bitmap.setPixel(x, y, if (bitMatrix!![x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }

    /**
     * Encodes data as a CODE_128 barcode bitmap 80 pixels tall.
     */
    private fun generateBarCode(data: String): Bitmap {
        val multiFormatWriter = MultiFormatWriter()
        var bitMatrix: BitMatrix? = null
        try {
            bitMatrix = multiFormatWriter.encode(
                data,
                BarcodeFormat.CODE_128,
                300,
                300
            )
        } catch (e: WriterException) {
            e.printStackTrace()
            throw e
        }
        // Only the top 80 rows of the matrix are copied into this bitmap, across its full width.
        val matrixWidth = bitMatrix!!.width
        val bitmap = Bitmap.createBitmap(matrixWidth, 80, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrixWidth) {
            for (y in 0..79) {
                bitmap.setPixel(x, y, if (bitMatrix!![x, y]) Color.BLACK else Color.WHITE)
            }
        }
        return bitmap
    }


    /**
     * Wraps the text at printWidth with StaticLayout (line spacing 1.0, no extra spacing, no font
     * padding) and paints it in the default black on white; the bitmap is printWidth wide and as
     * tall as the wrapped lines.
     */
    private fun createBitmapFromText(
        printText: String,
        textSize: Int,
        printWidth: Int,
        typeface: Typeface?,
        align: Layout.Alignment
    ): Bitmap? {
        val paint = Paint()
        paint.textSize = textSize.toFloat()
        if (typeface != null) {
            paint.typeface = typeface
        }
        val bounds = Rect()
        paint.getTextBounds(printText, 0, printText.length, bounds)
        val textPaint = TextPaint(paint)
        val staticLayout = StaticLayout(
            printText,
            textPaint,
            printWidth,
            align,
            1.0f,
            0.0f,
            false
        )
        val bitmap = Bitmap.createBitmap(
            staticLayout.width,
            staticLayout.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.translate(0f, 0f)
        staticLayout.draw(canvas)
        return bitmap
    }


    fun getBitmapToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 80 has no effect; Base64.DEFAULT breaks the output
        // into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream)
        val byteArray: ByteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * Keys of obj are ignored; entries are drawn in map-iteration order, then list order. A
     * HashMap doesn't guarantee key order, so sections under different keys may come out in any
     * order.
     */
    fun combineBitmaps(obj : HashMap<String, ArrayList<HashMap<String, Any>>>):Bitmap{

        val indivualPrintBitmaps = ArrayList<Bitmap>()
        for ( values in obj.values){
            for (data in values)
            {
                // A missing key becomes the string "null": a missing text prints literally, a
                // missing type renders as text and a missing alignment is centred.
                val content:String = data["text"].toString()
                val type:String = data["type"].toString()
                val alignment:String = data["alignment"].toString()
                val printerType = getEnumType(type)

                if (printerType == PrinterEnums.PrinterTicketTextTypeEnum.text) {
                    val bitmap: Bitmap? = createBitmapFromText(content, TEXT_SIZE, PAPER_SIZE_TWO_INCH, typeface ,getPrinterAlignment(alignment))
                    indivualPrintBitmaps.add(bitmap!!)
                } else if (printerType == PrinterEnums.PrinterTicketTextTypeEnum.qrcode) {
                    indivualPrintBitmaps.add(generateQRCode(content))
                } else if (printerType == PrinterEnums.PrinterTicketTextTypeEnum.barcode) {
                    indivualPrintBitmaps.add(generateBarCode(content))
                }

            }
        }




        // Step 1: Calculate the total height of the final bitmap
        var totalHeight = 0
        for (bitmap in indivualPrintBitmaps) {
            // Each piece gets a 20-pixel gap below it, e.g. a 60-pixel text block and a 300-pixel
            // QR code give 60+20+300+20 = 400. With no entries the height is 0 and
            // Bitmap.createBitmap throws.
            totalHeight += bitmap.height + 20
        }

        // Step 2: Calculate the width of the final bitmap
        val finalWidth: Int = PAPER_SIZE_TWO_INCH

        // Step 3: Create the final bitmap
        val finalBitmap = Bitmap.createBitmap(finalWidth, totalHeight, Bitmap.Config.ARGB_8888)

        // Step 4: Combine the bitmaps
        val canvas = Canvas(finalBitmap)
        canvas.drawColor(Color.WHITE)
        var currentY = 0
        var previousBitmap: Bitmap? = null
        for (bitmap in indivualPrintBitmaps) {
            if (previousBitmap == null) {
                // Pieces up to 300 pixels wide are centred: a 300-wide QR code gets (384-300)/2 =
                // 42 pixels of left padding. Wider ones, such as text bitmaps, which are 384 wide,
                // start at x = 0.
                if (bitmap.width <= 300) {
                    val padding = (finalWidth - bitmap.width) / 2
                    canvas.drawBitmap(bitmap, padding.toFloat(), 0f, Paint())
                    currentY += bitmap.height + 20
                } else {
                    canvas.drawBitmap(bitmap, 0f, 0f, Paint())
                    currentY += bitmap.height+20
                }
            } else {
                // Draw the bitmap at the current Y position
                if (bitmap.width <= 300) {
                    val padding = (finalWidth - bitmap.width) / 2
                    canvas.drawBitmap(bitmap, padding.toFloat(), currentY.toFloat(), Paint())
                    currentY += bitmap.height+20
                } else {
                    canvas.drawBitmap(bitmap, 0f, currentY.toFloat(), Paint())
                    currentY += bitmap.height+20
                }
            }

            previousBitmap = bitmap
        }
        // Step 5: Return the combined bitmap
        return finalBitmap
    }

    /**
     * Unknown or null type strings fall back to text.
     */
    fun getEnumType(type: String?): PrinterEnums.PrinterTicketTextTypeEnum {
        when (type) {
            "text" -> {
                return PrinterEnums.PrinterTicketTextTypeEnum.text
            }

            "qrcode" -> {
                return PrinterEnums.PrinterTicketTextTypeEnum.qrcode
            }

            "barcode" -> {
                return PrinterEnums.PrinterTicketTextTypeEnum.barcode
            }
        }
        return PrinterEnums.PrinterTicketTextTypeEnum.text
    }

    /**
     * Matching is case-sensitive; anything other than "Center", "Right" or "Left", including null,
     * is centred. ALIGN_OPPOSITE lands on the right for left-to-right text.
     */
    fun getPrinterAlignment(alignment: String?): Layout.Alignment {
        when (alignment) {
            "Center" -> {
                return Layout.Alignment.ALIGN_CENTER
            }
            "Right" -> {
                return Layout.Alignment.ALIGN_OPPOSITE
            }
            "Left" -> {
                return Layout.Alignment.ALIGN_NORMAL
            }
        }
        return Layout.Alignment.ALIGN_CENTER;
    }


}
