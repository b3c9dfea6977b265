/*
 * Drives a PrintUtil printer from Flutter calls. connect and print queue content on PrintUtil,
 * start the job, then wait up to 15 seconds for onPrintCallback. The pending MethodChannel.Result
 * is kept in a field so the callback can answer it. Whichever comes first, the callback, the
 * timeout or an exception, replies and clears that field. callbackCompleted is the flag the
 * waiting loops poll and the callback sets. Each wait first registers this object as the print
 * listener, and the listener is removed when the wait ends.
 */
package com.pos.mpos.printer.blovedream

import android.app.Activity
import com.example.lc_print_sdk.PrintUtil
import com.pos.mpos.R
import com.pos.mpos.printer.enums.PrinterEnums
import com.pos.mpos.printer.utils.PrinterUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class BlovedreamPrinter : PrintUtil.PrinterBinderListener {
    /**
     * This is the result of the call in flight. It is answered once and then set to null, so a
     * callback arriving after a timeout replies to nothing.
     */
    private var result: MethodChannel.Result? = null
    private var activity: Activity? = null
    private var printUtil: PrintUtil? = null
    private var call: MethodCall? = null

    /**
     * Written by onPrintCallback and polled by the wait loops in connect and print. It must be
     * reset to false before each start.
     */
    @Volatile
    private var callbackCompleted = false

    companion object {
        private const val CALLBACK_TIMEOUT_MS = 15000L
    }

    suspend fun connect(result: MethodChannel.Result, call: MethodCall, activity: Activity) {
        this.call = call
        this.result = result
        this.activity = activity

        try {
            if (printUtil == null) {
                printUtil = PrintUtil.getInstance(this@BlovedreamPrinter.activity)
            }
            PrintUtil.setPrintEventListener(this@BlovedreamPrinter)
            callbackCompleted = false

            // Queues an empty text line before start, so the connect check runs as a print job
            // whose status reaches Flutter through onPrintCallback.
            PrintUtil.printText(2, 3, false, false, "")

            // Polls every 100 ms. withTimeoutOrNull yields null if the flag is still false after
            // 15000 ms, and true otherwise. When it is true, onPrintCallback has already sent the
            // reply.
            val callbackReceived = withTimeoutOrNull(CALLBACK_TIMEOUT_MS) {
                PrintUtil.start()
                while (!callbackCompleted) {
                    kotlinx.coroutines.delay(100)
                }
                true
            }

            if (callbackReceived == null) {
                PrintUtil.removePrintListener(this)
                result.success("[Timeout] No callback received from printer.")
                this.result = null
            }

        } catch (e: Exception) {
            result.success("Exception: ${e.message}")
            this.result = null
        }
    }


    /**
     * Maps an alignment string to PrintUtil's code: "Center" gives 2, "Right" gives 3, and
     * anything else gives 1, including the string "null" from a missing key.
     */
    private fun mapAlignment(alignment: String): Int {
        return when (alignment) {
            "Center" -> 2
            "Right" -> 3
            else -> 1
        }
    }

    fun print(result: MethodChannel.Result, call: MethodCall, activity: Activity?) {
        this.call = call
        this.result = result
        this.activity = activity
        try {
            if (printUtil == null) {
                printUtil = PrintUtil.getInstance(this@BlovedreamPrinter.activity)
            }
            PrintUtil.setPrintEventListener(this)
            // Because of type erasure, this safe cast checks only that the arguments are a
            // HashMap. A malformed list or item then fails inside the coroutine, where the inner
            // catch reports it.
            val arguments =
                call.arguments as? HashMap<String, ArrayList<HashMap<String, Any>>>
            if (arguments == null) {
                result.success("Invalid arguments: Expected HashMap<String, ArrayList<HashMap<String, Any>>>")
                return
            }

            CoroutineScope(Dispatchers.Main).launch {
              try {
                // Items are queued in map iteration order. A missing key becomes the string
                // "null", so a missing bold reads as false. Types other than text, qrcode and
                // barcode queue nothing.
                for (list in arguments.values) {
                    for (item in list) {
                        val text = item["text"].toString()
                        val type = PrinterUtils.getEnumType(item["type"].toString())
                        val alignment = mapAlignment(item["alignment"].toString())
                        val bold = item["bold"].toString().toBoolean()

                        when (type) {
                            PrinterEnums.PrinterTicketTextTypeEnum.text -> PrintUtil.printText(
                                alignment,
                                3,
                                bold,
                                false,
                                text
                            )

                            PrinterEnums.PrinterTicketTextTypeEnum.qrcode -> PrintUtil.printQR(text)
                            PrinterEnums.PrinterTicketTextTypeEnum.barcode -> PrintUtil.printBarcode(300, text, 73)
                            else -> {}
                        }
                    }
                }

                // Reset after queueing and before start, so a flag left true by an earlier job
                // cannot end this wait at once.
                callbackCompleted = false
                val callbackReceived = withTimeoutOrNull(CALLBACK_TIMEOUT_MS) {
                    PrintUtil.start()
                    while (!callbackCompleted) {
                        kotlinx.coroutines.delay(100)
                    }
                    true
                }

                if (callbackReceived == null) {
                    PrintUtil.removePrintListener(this@BlovedreamPrinter)
                    result.success("[Timeout] No callback received from printer.")
                    this@BlovedreamPrinter.result = null
                }
              } catch (e: Exception) {
                e.printStackTrace()
                result.success("Exception during printing: ${e.message}")
                this@BlovedreamPrinter.result = null
              }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            result.success("Exception during printing: ${e.message}")
            this.result = null
        }
    }

    /**
     * Maps the printer's state code to a localized message. For example, state 3 gives the
     * no-paper string. An unlisted code, or a missing activity, gives "Print status code: N". The
     * method then replies once, detaches the listener and releases the waiting loop.
     */
    override fun onPrintCallback(state: Int) {
        val stringResId: Int? = when (state) {
            0 -> R.string.blovedream_print_success
            1 -> R.string.blovedream_device_busy
            2 -> R.string.blovedream_high_temperature
            3 -> R.string.blovedream_no_paper
            4 -> R.string.blovedream_low_electricity
            5 -> R.string.blovedream_moving_paper
            6 -> R.string.blovedream_print_now
            7 -> R.string.blovedream_abnormal_black_mark_detection
            16 -> R.string.blovedream_device_is_not_turned_on
            17 -> R.string.blovedream_no_data
            18 -> R.string.blovedream_data_is_invalid
            19 -> R.string.blovedream_Instruction_error
            20 -> R.string.blovedream_illegal_concentrationr
            160 -> R.string.blovedream_print_text_error
            161 -> R.string.blovedream_error_printing_bitmap
            162 -> R.string.blovedream_error_printing_barcode
            163 -> R.string.blovedream_error_printing_qrcode
            164 -> R.string.blovedream_print_bitmap_width_overflow
            165 -> R.string.blovedream_input_parameter_error
            166 -> R.string.blovedream_parameter_error
            167 -> R.string.blovedream_mac_check_error
            168 -> R.string.blovedream_result_already_exists
            169 -> R.string.blovedream_overtime
            255 -> R.string.blovedream_unknown_error
            else -> null
        }

        val finalMessage = stringResId?.let {
            activity?.getString(it)
        } ?: "Print status code: $state"

        result?.success(finalMessage)
        result = null

        PrintUtil.removePrintListener(this)
        callbackCompleted = true
    }


    /**
     * Required by PrinterBinderListener; version reports are ignored.
     */
    override fun onVersion(version: String?) {}
}
