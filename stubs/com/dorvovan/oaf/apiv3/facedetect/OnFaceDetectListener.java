// Stand-in for the Dorvovan SDK's OnFaceDetectListener: face model start-up and detection results.
package com.dorvovan.oaf.apiv3.facedetect;

import com.dorvovan.face.entity.ResultInfo;

public interface OnFaceDetectListener {
    void onInitResult(int retCode);

    void onDetectResult(int retCode, ResultInfo result);
}
