/*
 * Bridges a Flutter UI to native receipt printers and Firebase tester tools through one method
 * channel named by platformHelper. Each incoming call is matched by name and handed to the BBVA,
 * SIBS or Blovedream printer object, turned into a merged Base64 image, or answered with fixed
 * flavor and mode strings. The latest channel Result is kept in a field so the flavor and mode
 * helpers can reply without taking it as a parameter. After the channel is set up, a
 * non-production variant asks for notification permission and, once it is granted, signs the
 * tester in, checks for a new release and shows a feedback notification.
 */
package com.pos.mpos

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.appdistribution.InterruptionLevel
import com.google.firebase.appdistribution.ktx.appDistribution
import com.google.firebase.ktx.Firebase
import com.pos.mpos.printer.bbva.BBvaPrinter
import com.pos.mpos.printer.blovedream.BlovedreamPrinter
import com.pos.mpos.printer.sibs.SibsPrinter
import com.pos.mpos.printer.utils.PrinterUtils
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : FlutterActivity() {
    private var methodFlavorTheme = "flavorTheme"
    private var methodAppMode = "appMode"

    private var methodToBBVAConnect = "bBVAConnect"
    private var methodToBBVAPrint = "bBVAPrint"

    val platformHelper = "platformHelper"

    private var methodToSIBSConnect = "sIBSConnect"
    private var methodToSIBSPrint = "sIBSPrint"

    private var methodToBlovedreamConnect = "blovedreamConnect"
    private var methodToBlovedreamPrint = "blovedreamPrint"

    private var methodToGetBase64Bitmap = "adyenBitmap"

    /**
     * Overwritten by every incoming call, so getFlavor and getAppMode always answer the most
     * recent call.
     */
    var result: MethodChannel.Result? = null
    private var bbvaPrinter = BBvaPrinter()
    private var sibsPrinter = SibsPrinter()

    /**
     * Built only when the first Blovedream connect or print call arrives, unlike the other two
     * printers, which are created with the activity.
     */
    private val blovedreamPrinter by lazy {
        BlovedreamPrinter()
    }
    private val postNotificationPermissionCode = 123

    @SuppressLint("ServiceCast")
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            platformHelper
        ).setMethodCallHandler { call, result ->
            this.result = result
            // The when has no else branch, so a method name not listed here gets no reply at all.
            when {
                call.method == methodFlavorTheme -> {
                    getFlavor()
                }
                //BBVA Printer
                call.method == methodToBBVAConnect -> {
                    bbvaPrinter.connect(result, call, this)
                }
                call.method == methodToBBVAPrint -> {
                    bbvaPrinter.print(result, call)
                }
                //SIBS Printer
                call.method == methodToSIBSConnect -> {
                    sibsPrinter.connect(result, call, this)
                }
                call.method == methodToSIBSPrint -> {
                    sibsPrinter.print(result, call)
                }
                //Blovedream Printer
                call.method == methodToBlovedreamConnect -> {
                    // Runs in a coroutine tied to the activity lifecycle, which is cancelled when
                    // the activity is destroyed.
                    lifecycleScope.launch {
                        blovedreamPrinter.connect(
                            result,
                            call,
                            this@MainActivity
                        )
                    }
                }
                call.method == methodToBlovedreamPrint -> {
                    blovedreamPrinter.print(result, call, this)
                }
                call.method == methodToGetBase64Bitmap -> {
                    // Arguments must be a map from keys to lists of maps. Any other shape fails at
                    // this cast, before the try below, so no reply is sent.
                    val bitmapCollection = call.arguments as HashMap<String, ArrayList<HashMap<String, Any>>>
                    // The combining and encoding run on the IO dispatcher, while the reply is sent
                    // back on the main thread, as Flutter channel results expect.
                    GlobalScope.launch(Dispatchers.Main) {
                        val bitemapResult = try {
                            withContext(Dispatchers.IO) {
                                val bitmap = PrinterUtils.combineBitmaps(bitmapCollection)
                                if (bitmap != null) {
                                    PrinterUtils.getBitmapToBase64(bitmap)
                                } else null
                            }
                        } catch (ex: Exception) {
                            // Any failure while combining or encoding gives the caller a null
                            // result rather than an error.
                            ex.printStackTrace()
                            null
                        }
                        // Replies null when no bitmap could be made from the ticket.
                        result.success(bitemapResult)
                    }
                }
                call.method == methodAppMode -> {
                    getAppMode()
                }
            }
        }

        val buildVariant = "production"

        // The permission and tester-notification path runs only when buildVariant differs from
        // "production", ignoring case.
        if (!buildVariant.equals("production", ignoreCase = true)) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                == PackageManager.PERMISSION_GRANTED
            ) {
                showNotification()
            } else {
                requestPostNotificationsPermission()
            }
        }
    }

    private fun requestPostNotificationsPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            postNotificationPermissionCode
        )
    }

    private fun getFlavor() {
        val flavor = "css"
        this.result?.success(flavor)
    }

    private fun getAppMode() {
        val buildVariant = "production"
        this.result?.success(buildVariant)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == postNotificationPermissionCode) {
            // grantResults can be empty if the request was interrupted. Only index 0 is checked
            // because a single permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showNotification()
            }
        }
    }

    private fun showNotification() {
        // Notification channels exist only from API 26 on, so older devices skip creating one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        if (Firebase.appDistribution.isTesterSignedIn) {
            checkNewVersionAvailable()
        } else {
            val signInOperation = Firebase.appDistribution.signInTester()
            // The update check runs once sign-in completes, whether it succeeded or failed.
            signInOperation.addOnCompleteListener {
                checkNewVersionAvailable()
            }
        }
    }

    /**
     * The feedback notification is shown once the update check ends, whether it succeeds or fails.
     */
    private fun checkNewVersionAvailable() {
        // If a newer release exists, this prompts the tester to update before the listeners below
        // run.
        Firebase.appDistribution
            .updateIfNewReleaseAvailable()
            .addOnSuccessListener {
                showPushNotification()
            }
            .addOnFailureListener {
                showPushNotification()
            }
    }

    private fun showPushNotification() {
        Firebase.appDistribution.showFeedbackNotification(
            "Send Feedback To Firebase",
            InterruptionLevel.HIGH
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = "FirebaseTester"
        val descriptionText = "FirebaseTester"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // The first argument is the channel id and the second is the visible name, so both are
        // "FirebaseTester". Calling this again with the same id does not add a second channel.
        val channel = NotificationChannel(name, descriptionText, importance).apply {
            enableLights(true)
            lightColor = Color.RED
            enableVibration(false)
        }
        notificationManager.createNotificationChannel(channel)
    }
}
