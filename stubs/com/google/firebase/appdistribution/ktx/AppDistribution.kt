// Stand-in for the App Distribution Kotlin extension (firebase-appdistribution-api-ktx), not served.
package com.google.firebase.appdistribution.ktx

import com.google.firebase.appdistribution.FirebaseAppDistribution
import com.google.firebase.ktx.Firebase

private val instance by lazy { FirebaseAppDistribution() }

val Firebase.appDistribution: FirebaseAppDistribution
    get() = instance
