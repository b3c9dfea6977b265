/*
 * Scans through a separate camera-decode service and also decodes raw frames locally. initScanner
 * stores the config and listener, then either binds the service or, if it is already bound,
 * applies the parameters at once. When it binds, the connection callback builds the parameter
 * Bundle and reports the init result. startScan needs that binding, and stopScan drops it and
 * unbinds, so initScanner must run again before the next scan. The two decode overloads never
 * touch the service; they share DecodeState, which keeps one decoder per frame size until
 * closeDecoder releases it.
 */
package com.dorvovan.oaf.apiv3.device.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.dorvovan.camera.decode.ScanResultCallback;
import com.dorvovan.camera.decode.SdkConfigStore;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.scanner.OnScannerListener;
import com.dorvovan.oaf.apiv3.device.scanner.Scanner;
import com.dorvovan.oaf.apiv3.device.scanner.ScannerCfgEntity;
import com.dorvovan.oaf.apiv3.device.scanner.SymbolEnum;

import java.util.HashSet;
import java.util.Set;

class ScannerImpl implements Scanner {
    private OnScannerListener listener;
    /**
     * Remote handle, null until onServiceConnected runs and set back to null by binder death,
     * disconnect or stopScan; the null checks in every other method depend on this.
     */
    private SdkConfigStore cameraDecode;
    private ScannerCfgEntity config;
    private Context context;
    /**
     * Local decoding state reused across decode calls; only its fields change.
     */
    private final DecodeState state;
    /**
     * The result of a bind is reported here, not from initScanner: 0 once parameters are applied,
     * -1 when applying them fails or on disconnect.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.error("onServiceConnected");
            try {
                //binder死亡回调
                service.linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        LogUtils.error("set mCameraDecode = null");
                        cameraDecode = null;
                    }
                }, 0);
                cameraDecode = SdkConfigStore.Stub.asInterface(service);
                Bundle bundle;
                // A custom Bundle from the config is the base and is written into in place, so the
                // five keys below overwrite any same-named entries the caller put there.
                if (config.getCustomBundle() == null) {
                    bundle = new Bundle();
                    LogUtils.error("Scanner not custom");
                } else {
                    bundle = config.getCustomBundle();
                    LogUtils.error("Scanner custom");
                }
                bundle.putBoolean("is_use_front_ccd", config.isUsedFrontCcd());
                bundle.putBoolean("is_bluk_mode", config.isBulkMode());
                bundle.putInt("interval", config.getInterval());
                bundle.putBoolean("is_auto_focus", config.isAutoFocus());
                // The value sent is the inverse of the preview setting: isNeedPreview() true sends
                // isNoDsp false.
                bundle.putBoolean("isNoDsp", !config.isNeedPreview());
                // If this throws RemoteException, the listener gets -1.
                cameraDecode.setParams(bundle);
                if (listener != null) {
                    listener.onInitResult(0);
                }

            } catch (RemoteException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onInitResult(-1);
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.error("onServiceDisconnected");
            cameraDecode = null;
            if (listener != null) {
                listener.onInitResult(-1);
            }
            // Cleared after reporting, so a later reconnect reports nothing until initScanner
            // supplies a listener again.
            listener = null;
        }
    };

    public ScannerImpl(Context context) {
        LogUtils.error("ScannerImpl");
        // The application context is kept so bindService and unbindService use the same context
        // and no Activity is held.
        this.context = context.getApplicationContext();
        this.state = new DecodeState();
    }


    @Override
    public void initScanner(ScannerCfgEntity scannerCfgEntity, OnScannerListener listener) {
        // Invalid arguments return with no callback at all, so a caller waiting on onInitResult
        // hears nothing.
        if (scannerCfgEntity == null || listener == null) {
            return;
        }
        try {
            LogUtils.error("initScanner");
            // Both must be stored before bindService, because onServiceConnected reads them when
            // the connection arrives.
            this.config = scannerCfgEntity;
            this.listener = listener;
            if (cameraDecode == null) {
                LogUtils.debug("mCameraDecode == null");
                if (context == null) {
                    LogUtils.debug("mContext == null");
                    // The field is cleared, but the call below uses the parameter, so the caller
                    // still receives -1.
                    this.listener = null;
                    listener.onInitResult(-1);
                } else {
                    LogUtils.debug("bindService");
                    Intent intent = new Intent();
                    intent.setAction("com.dorvovan.cameradecode.service");
                    intent.setPackage("com.dorvovan.cameradecode.service");
                    // The init result comes later through connection, not from this method.
                    context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            } else {
                // Already bound: the same Bundle is built as in onServiceConnected and the result
                // is reported before initScanner returns.
                Bundle bundle;
                if (scannerCfgEntity.getCustomBundle() == null) {
                    bundle = new Bundle();
                } else {
                    bundle = scannerCfgEntity.getCustomBundle();
                }
                bundle.putBoolean("is_use_front_ccd", scannerCfgEntity.isUsedFrontCcd());
                bundle.putBoolean("is_bluk_mode", scannerCfgEntity.isBulkMode());
                bundle.putInt("interval", scannerCfgEntity.getInterval());
                bundle.putBoolean("is_auto_focus", scannerCfgEntity.isAutoFocus());
                bundle.putBoolean("isNoDsp", !scannerCfgEntity.isNeedPreview());
                cameraDecode.setParams(bundle);
                listener.onInitResult(0);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            listener.onInitResult(-1);
        }
    }

    @Override
    public int startScan(int timeOutMs, final OnScannerListener listener) {
        try {
            LogUtils.debug("startScan");
            // Returns -2 for a negative timeout or null listener and -1 when no service is bound,
            // in which case the listener also gets -1. Otherwise it returns the service's start
            // code through toSdkError; a timeout of 0 is accepted and passed on.
            if (timeOutMs < 0 || listener == null) {
                return -2;
            }
            if (cameraDecode == null) {
                listener.onScannerResult(-1, null);
                return -1;
            }
            // Each scan result from the service goes through toSdkError before reaching the
            // listener, e.g. a service code of -5 arrives as -2001.
            int result = cameraDecode.startScan(timeOutMs, new ScanResultCallback.Stub() {
                @Override
                public void onResult(int i, String s) {
                    listener.onScannerResult(toSdkError(i), s);
                }
            });
            return toSdkError(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, in which case the listener is not called.
        return -1;
    }

    @Override
    public void stopScan() {
        LogUtils.error("stopScan");
        try {
            if (cameraDecode != null) {
                LogUtils.error("mCameraDecode");
                // If this throws, control jumps to the outer catch, so the handle is kept and the
                // service stays bound.
                cameraDecode.stopScan();
            }
            // With the handle cleared, startScan returns -1 until initScanner binds again.
            cameraDecode = null;
            if (context != null) {
                LogUtils.error("unbindService");
                try {
                    // unbindService throws IllegalArgumentException when the connection is not
                    // registered, e.g. stopScan called twice or before any bind; that case is only
                    // logged.
                    context.unbindService(connection);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String decode(Set<SymbolEnum> symbols, byte[] data, int width, int height) {
        if (data == null || width < 0 || height < 0) {
            return null;
        }
        // The decoder is rebuilt only when the frame size differs from the last one or no decoder
        // exists. A different symbol set passed with the same size keeps the old configuration
        // until the size changes or closeDecoder runs.
        if ((width != state.width || height != state.height) || state.decoder == null) {
            state.width = width;
            state.height = height;
            if (state.decoder != null) {
                state.decoder.close();
            }
            state.decoder = DecoderFactory.create(width, height);

            // A non-null set replaces the stored one, though the stored reference is kept when the
            // contents match. A null set keeps the previous one, which may itself be null, and
            // configure then receives null.
            if (symbols != null) {
                if (state.symbols == null) {
                    state.symbols = symbols;
                }
                boolean isAll = state.symbols.containsAll(symbols) && symbols.containsAll(state.symbols);
                if (!isAll) {
                    state.symbols = symbols;
                }
            }
            state.decoder.configure(state.symbols);
        }

        String result = state.decoder.decode(data, width, height);
        LogUtils.debug("解码结果 {}", result);
        return result;
    }

    @Override
    public String decode(byte[] data, int width, int height) {
        // Default set of 14 symbologies. INT25 is not in it, so this overload never enables INT25.
        // A fresh set with equal contents keeps the stored reference.
        Set<SymbolEnum> symbols = new HashSet<SymbolEnum>(64);
        symbols.add(SymbolEnum.CODABAR);
        symbols.add(SymbolEnum.CODE39);
        symbols.add(SymbolEnum.CODE93);
        symbols.add(SymbolEnum.CODE128);
        symbols.add(SymbolEnum.PDF417);
        symbols.add(SymbolEnum.QR);
        symbols.add(SymbolEnum.DATAMATRIX);
        symbols.add(SymbolEnum.RSS);
        symbols.add(SymbolEnum.EAN8);
        symbols.add(SymbolEnum.UPCE0);
        symbols.add(SymbolEnum.UPCE1);
        symbols.add(SymbolEnum.UPCA);
        symbols.add(SymbolEnum.EAN13);
        symbols.add(SymbolEnum.COMPOSITE);

        return decode(symbols, data, width, height);
    }

    /**
     * 关闭解码器并释放资源
     */
    @Override
    public void closeDecoder() {
        LogUtils.debug("关闭解码器");
        // state.symbols may be the same Set a caller passed to decode, since it is stored by
        // reference, so clear() empties that caller's set too.
        if (state.symbols != null) {
            state.symbols.clear();
            state.symbols = null;
        }
        if (state.decoder != null) {
            state.decoder.close();
            state.decoder = null;
        }

        // A zero size together with a null decoder forces the next decode to build and configure a
        // new one.
        state.height = 0;
        state.width = 0;
    }

    /**
     * Service codes 0, -2 and -3 pass through, -5 becomes -2001, and any other value, e.g. -4 or
     * 7, becomes -1.
     */
    private int toSdkError(int error) {
        switch (error) {
            case 0:
                return 0;
            case -2:
                return -2;
            case -3:
                return -3;
            case -5:
                return -2001;
            default:
                //其它错误一律按失败处理
                return -1;
        }
    }

    /**
     * Size, decoder and symbol set of the last configuration; decode compares against these to
     * decide whether to rebuild.
     */
    public class DecodeState {
        public int width, height;
        public Decoder decoder;
        public Set<SymbolEnum> symbols;
    }
}
