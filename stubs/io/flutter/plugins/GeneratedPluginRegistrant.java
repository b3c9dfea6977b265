// Stand-in for the registrant that the Flutter tool generates from the app's pubspec; the pubspec is
// not in the project, so it registers no plugins.
package io.flutter.plugins;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    }
}
