// Stand-in for the Dorvovan SDK's FaceDevice: face detection through the face service (implemented by FaceDeviceImpl).
package com.dorvovan.oaf.apiv3.facedetect;

import android.os.Bundle;

public interface FaceDevice {
    void initModel(Bundle params, OnFaceDetectListener listener);

    int startFaceDetect(OnFaceDetectListener listener);

    void stopFaceDetect();

    String getVersion();
}
