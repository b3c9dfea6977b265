/*
 * Bridges Flutter print requests to the Smartpos SDK device. print renders the ticket into one
 * bitmap with PrinterUtils.combineBitmaps, Base64-encodes it and sends it as a single PrinterLine;
 * connect sends one blank line as a check. Both reply with result.success even on failure, passing
 * the exception text as the result.
 */
package com.pos.mpos.printer.sibs

import android.app.Activity
import com.google.android.gms.common.util.Base64Utils
import com.pos.mpos.printer.utils.PrinterUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pt.sibs.digitalpos.sdk.SmartposSDKApi
import sibs.pedsdkandroidlib.framework.utils.BitmapUtils
import sibs.pedsdkandroidlib.sdk.services.communication.dorvovan.model.PrinterLine

class SibsPrinter() {

    /**
     * Answers "Connected" only when printing one blank line doesn't throw; call and activity are
     * not read.
     */
    fun connect(result: MethodChannel.Result, call: MethodCall?, activity: Activity?) {
        try {
            val lines: MutableList<PrinterLine> = ArrayList()
            val dorvovanPrinterLine: PrinterLine = createPrinterLineObjectFromValues("","", 0, 0, 0)
            lines.add(dorvovanPrinterLine)
            SmartposSDKApi.getSmartposSDK().print(lines)
            result.success("Connected")
        } catch (ex: Exception) {
            result.success(ex.toString())
        }
    }

    /**
     * Maps the text to the left value and the second string to the right value.
     */
    private fun createPrinterLineObjectFromValues(
        texto: String,
        imagemAux: String,
        fonte: Int,
        alinha: Int,
        type: Int
    ): PrinterLine {
        val dorvovanPrinterLine = PrinterLine()
        dorvovanPrinterLine.setvalueLeft(texto)
        dorvovanPrinterLine.setValueRight(imagemAux)
        dorvovanPrinterLine.setAlignment(alinha)
        dorvovanPrinterLine.setFontsize(fonte)
        dorvovanPrinterLine.setType(type)
        return dorvovanPrinterLine
    }

    fun print(result: MethodChannel.Result, call: MethodCall) {
        try {
            // Each key maps to a list of entries with "text", "type" and "alignment" values.
            val content = call.arguments as HashMap<String, ArrayList<HashMap<String, Any>>>
            GlobalScope.launch(Dispatchers.Main) {
              try {
              // Drawing runs on IO; the SDK call and the reply then run back on Main.
              val  finalBitmap = withContext(Dispatchers.IO) {
                    PrinterUtils.combineBitmaps(content)
                }
                val lines: MutableList<PrinterLine> = ArrayList()

                val convertedBitmap: String =
                    Base64Utils.encode(BitmapUtils.toBytes(finalBitmap))


                val dorvovanPrinterLine = PrinterLine()
                dorvovanPrinterLine.setvalueLeft("")
                // The image travels in the right value, with the left text blank.
                dorvovanPrinterLine.setValueRight(convertedBitmap)
                dorvovanPrinterLine.setAlignment(1)
                dorvovanPrinterLine.setFontsize(20)
                dorvovanPrinterLine.setType(1)
                lines.add(dorvovanPrinterLine)

                SmartposSDKApi.getSmartposSDK().print(lines)


                result.success("printed")
              } catch (ex: Exception) {
                ex.printStackTrace()
                result.success(ex.toString())
              }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            result.success(ex.toString())
        }
    }

}
