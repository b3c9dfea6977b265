// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which is not
// served; App Distribution hangs off it as an extension.
package com.google.firebase.ktx

object Firebase
