/*
 * Starts the Smartpos SDK once for each process, when the application is created and before any
 * activity runs.
 */
package com.pos.mpos

import android.app.Application
import android.util.Log
import pt.sibs.digitalpos.sdk.SmartposSDKApi

class PosApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        Log.i(PosApplication::class.simpleName, "-> onCreate()");

        val smartposSdk = SmartposSDKApi.getSmartposSDK();
        smartposSdk.start(this);
    }

}
