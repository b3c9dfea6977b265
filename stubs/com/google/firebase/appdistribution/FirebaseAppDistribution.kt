// Stand-in for Firebase App Distribution (firebase-appdistribution-api), a hosted tester sign-in and
// release service that is not served: no tester is signed in, and sign-in and the update check fail.
package com.google.firebase.appdistribution

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

enum class InterruptionLevel { MIN, LOW, DEFAULT, HIGH, MAX }

class FirebaseAppDistribution internal constructor() {

    val isTesterSignedIn: Boolean
        get() = false

    fun signInTester(): Task<Void> = unavailable()

    fun updateIfNewReleaseAvailable(): Task<Void> = unavailable()

    fun showFeedbackNotification(infoText: CharSequence, interruptionLevel: InterruptionLevel) {
    }

    private fun unavailable(): Task<Void> =
        Tasks.forException(UnsupportedOperationException("Firebase App Distribution is not available"))
}
