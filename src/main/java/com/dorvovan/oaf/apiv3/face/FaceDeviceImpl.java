/*
 * Connects to a separate face recognition service through Android service binding and offers model
 * setup, detection start and stop, and version lookup. initModel stores the parameters and
 * listener and binds when no service proxy is held. onServiceConnected then takes the proxy and
 * starts model setup, whose result reaches the listener through initCallback. faceService,
 * listener and bound are shared state: stopFaceDetect and disconnection clear all three, and
 * binder death clears faceService. After that, startFaceDetect returns -1 and getVersion returns
 * null until initModel binds again. Service result codes are translated by toErrorCode before they
 * are returned or passed on.
 */
package com.dorvovan.oaf.apiv3.face;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorvovan.faceservice.IFaceDetectCallback;
import com.dorvovan.faceservice.IFaceService;
import com.dorvovan.faceservice.IInitCallback;
import com.dorvovan.common.LogUtils;
import com.dorvovan.face.entity.ResultInfo;
import com.dorvovan.oaf.apiv3.facedetect.FaceDevice;
import com.dorvovan.oaf.apiv3.facedetect.OnFaceDetectListener;

public class FaceDeviceImpl implements FaceDevice {

    private Context context;
    private boolean bound;
    private IFaceService faceService;
    private OnFaceDetectListener listener;
    private Bundle initParams;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Nulling faceService on binder death makes later calls treat the service as gone, and
            // makes the next initModel bind again.
            IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    LogUtils.error("set mCameraDecode = null");
                    faceService = null;
                }
            };
            try {
                service.linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            faceService = IFaceService.Stub.asInterface(service);
            LogUtils.info("------------ 人脸服务绑定成功 ------------");
            bound = true;

            try {
                LogUtils.info("开始初始化模型");
                // This return value is only logged; the setup result comes later through
                // initCallback.
                int ret = faceService.initModel(initParams, initCallback);
                LogUtils.error("初始化模型：{}", ret);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.info("------------ 人脸服务已断开 ------------");

            // 服务已断开，解绑
            context.unbindService(serviceConnection);
            bound = false;

            // With listener cleared, a late setup result is dropped by the null check in
            // initCallback.
            faceService = null;
            listener = null;
        }
    };

    private IInitCallback.Stub initCallback = new IInitCallback.Stub() {
        @Override
        public void onInitResult(int ret) throws RemoteException {
            LogUtils.error("人脸服务初始化结果回调：{}", ret);
            // listener is read once into a local, so a clear between the check and the call cannot
            // cause a null dereference.
            OnFaceDetectListener current = listener;
            if (current != null) {
                current.onInitResult(toErrorCode(ret));
            }
        }
    };

    public FaceDeviceImpl(Context context) {
        LogUtils.error("FaceDeviceImpl");
        // Keeps the application context rather than the one passed in, so the binding is not tied
        // to a short-lived component such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void initModel(Bundle initParams, OnFaceDetectListener listener) {
        if (initParams == null || listener == null) {
            LogUtils.error("参数错误");
            return;
        }
        this.initParams = initParams;
        this.listener = listener;

        LogUtils.debug("绑定并初始化人脸服务");
        IFaceService service = faceService;
        // Without a live proxy the service is bound first, and setup runs in onServiceConnected
        // with the parameters stored above. A failed bind reports -1 to the listener at once. With
        // a live proxy, setup runs again directly.
        if (service == null) {
            if (context == null) {
                listener.onInitResult(-1);
            } else {
                Intent intent = new Intent();
                intent.setClassName("com.dorvovan.face", "com.dorvovan.face.core.service.FaceDetectService");
                intent.setAction("com.dorvovan.face.core.service.face.recognition.service");
                bound = context.bindService(intent, serviceConnection,
                        Context.BIND_AUTO_CREATE);
                LogUtils.error("绑定人脸服务：{}", bound);
                if (!bound) {
                    listener.onInitResult(-1);
                }
            }
        } else {
            try {
                LogUtils.info("开始初始化模型");
                int ret = service.initModel(this.initParams, initCallback);
                LogUtils.info("初始化模型：{}", ret);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int startFaceDetect(OnFaceDetectListener detectListener) {
        int callRet = -1;
        try {
            IFaceService service = faceService;
            if (service != null && detectListener != null) {
                LogUtils.info("--------------- 开始调用人脸识别 ----------------");
                // Each call wraps detectListener in a new binder callback, which translates the
                // service's result code before passing it on with the ResultInfo.
                int ret = service.startFaceDetect(new IFaceDetectCallback.Stub() {
                    @Override
                    public void onDetectResult(int ret, ResultInfo result) throws RemoteException {
                        LogUtils.error("人脸识别返回结果码：{}", ret);
                       if (detectListener != null) {
                           detectListener.onDetectResult(toErrorCode(ret), result);
                       }
                    }
                });
                LogUtils.error("开始启动人脸识别：{}", ret);

                // The translated start code is returned, or -1 when the service is not connected,
                // detectListener is null or the remote call throws.
                callRet = toErrorCode(ret);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return callRet;
    }

    @Override
    public void stopFaceDetect() {
        try {
            IFaceService service = faceService;
            if (service != null) {
                service.stopFaceDetect();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // These two lines run even if the remote stop throws, and the unbind below still runs.
        faceService = null;
        listener = null;

        // 解除服务绑定
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
        }
    }

    @Override
    public String getVersion() {
        IFaceService service = faceService;
        if (service == null) {
            return null;
        }

        String version = null;
        try {
            version = service.getVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 转换人脸服务返回的错误码到设备错误码
     */
    private int toErrorCode(int errorCode) {
        // Codes 0, -1 and -2 pass through unchanged. The other known codes map to device codes,
        // for example -4 becomes -3001 and -5 becomes -3. Any unlisted code becomes -1.
        switch (errorCode) {
            case -1:
                return -1;
            case 0:
                return 0;
            case -2:
                return -2;
            case -3:
                return -3999;
            case -4:
                return -3001;
            case -5:
                return -3;
            case -6:
                return -3002;
            case -7:
                return -3003;
            case -8:
                return -3004;
            default:
                break;
        }

        return -1;
    }
}
