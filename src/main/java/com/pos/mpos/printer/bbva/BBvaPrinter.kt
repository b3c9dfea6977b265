/*
 * Bridges Flutter method calls to a PeripheralsManager printer. connect creates the manager. print
 * renders the call's arguments into a single bitmap away from the main thread and sends it to the
 * printer. Every outcome, failures included, is reported through result.success as a string, so
 * Flutter never receives a channel error.
 */
package com.pos.mpos.printer.bbva

import android.app.Activity
import com.pos.mpos.printer.utils.PrinterUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redsys.es.extralibrary.PeripheralsManager

class BBvaPrinter {
    var manager: PeripheralsManager? = null
    fun connect(result: MethodChannel.Result, call: MethodCall?, activity: Activity?) {
        try {
            manager = PeripheralsManager(activity)
            result.success("Connected")
        } catch (ex: Exception) {
            result.success(ex.toString())
        }
    }

    fun print(result: MethodChannel.Result, call: MethodCall) {
        try {
            val arguments = call.arguments as HashMap<String, ArrayList<HashMap<String, Any>>>
            // The bitmap is built on the IO dispatcher and printing resumes on Main. connect must
            // have run first, or manager!! throws and the exception text is returned as the
            // result.
            GlobalScope.launch(Dispatchers.Main) {
              try {
                val finalBitmap = withContext(Dispatchers.IO) {
                    PrinterUtils.combineBitmaps(
                        arguments
                    )
                }
                manager!!.printBitmap(finalBitmap)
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
