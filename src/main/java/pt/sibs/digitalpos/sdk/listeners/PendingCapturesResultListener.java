/*
 * Callback that receives a list of pending captures; the default implementation ignores it.
 */
package pt.sibs.digitalpos.sdk.listeners;

import java.util.List;

import pt.sibs.digitalpos.sdk.model.CaptureSDKData;

public interface PendingCapturesResultListener {

    default void onPendingCapturesResult(List<CaptureSDKData> captureSDKDataList){ }
}
