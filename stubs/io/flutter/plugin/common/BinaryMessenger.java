// Stand-in for Flutter's BinaryMessenger: the channel a MethodChannel registers its handler on.
package io.flutter.plugin.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BinaryMessenger {

    void setMethodCallHandler(@NonNull String channel, @Nullable MethodChannel.MethodCallHandler handler);
}
