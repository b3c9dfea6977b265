/*
 * Implements the pinpad certificate, random-number and key-write operations on top of the Ddi
 * native calls, shared through one instance. Each operation opens the device, makes a single Ddi
 * call, logs it and closes the device before it interprets the return code. Failures come back as
 * an empty array, as an error code, or through onSibsFail. The key write runs on a new thread and
 * posts its outcome to the main looper.
 */
package com.dorvovan.sibs.pinpad;

import android.os.Handler;
import android.os.Looper;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

public class SibsPinpadImpl implements SibsPinpad {

    /**
     * JVM class initialization builds the instance once, on first use of this holder class,
     * without explicit locking.
     */
    public static class SingletonHolder {
        private static final SibsPinpadImpl instance = new SibsPinpadImpl();

        public static SibsPinpadImpl get() {
            return instance;
        }

    }

    private SibsPinpadImpl() {
    }

    public static SibsPinpadImpl getInstance() {
        return SingletonHolder.get();
    }

    /**
     * The requested size fixes the buffer, so a size of 0 returns an empty array even when the
     * driver call succeeds.
     */
    @Override
    public byte[] sibsGetRandom(int size) {
        final int handle = openDevice();
        if (handle < 0) {
            // Closes handle 0 because there is no valid handle to close after a failed open.
            closeDevice(0);
            return new byte[0];
        } else {
            byte[] data = new byte[size];
            int ret = Ddi.ddi_pinpad_sibs_get_random(handle, 0, size, data);
            LogUtils.debug("ddi_pinpad_sibs_get_random ret:{} result:{}", ret, ByteUtils.byteArray2HexString(data));
            closeDevice(handle);
            // A nonzero driver result discards the buffer and returns an empty array, which is the
            // interface's failure signal.
            return ret == 0 ? data : new byte[0];
        }
    }

    @Override
    public byte[] sibsReadCertificate() {
        final int handle = openDevice();
        if (handle < 0) {
            closeDevice(0);
            return new byte[0];
        } else {
            // Fixed 2048-byte buffer; the driver reports the real certificate length in length[0].
            byte[] data = new byte[2048];
            int[] length = new int[2];
            int ret = Ddi.ddi_pinpad_sibs_read_certificate(handle, 0, length, data);
            LogUtils.debug("ddi_pinpad_sibs_read_certificate ret:{}, len:{}", ret, Arrays.toString(length));
            closeDevice(handle);
            // The array is trimmed to length[0], so a reported length of 1200 yields a 1200-byte
            // array. Closing the device first is harmless because the bytes are already in the
            // Java buffer.
            if (ret == 0) {
                LogUtils.debug("certificate data:{}", ByteUtils.byteArray2HexString(Arrays.copyOf(data, length[0])));
                byte[] result = new byte[length[0]];
                System.arraycopy(data, 0, result, 0, length[0]);
                return result;
            } else {
                return new byte[0];
            }
        }
    }

    @Override
    public int sibsSaveCertificate(byte[] sibsCertificateBinaries) {
        final int handle = openDevice();
        if (handle < 0) {
            closeDevice(0);
            // Passes on openDevice's negative code, so callers see the open failure rather than a
            // save result.
            return handle;
        } else {
            // A null array throws NullPointerException here, after the device has been opened.
            int ret = Ddi.ddi_pinpad_sibs_save_certificate(handle, 1, sibsCertificateBinaries.length, sibsCertificateBinaries);
            LogUtils.debug("ddi_pinpad_sibs_save_certificate ret:{}", ret);
            closeDevice(handle);
            return ret;
        }
    }

    @Override
    public void sibsWriteKey(final int keyType, final int keyIndex, final byte[] encKey, final byte[] transferData, final OnSibsPinpadListener listener) {
        // Each call starts its own thread so the caller does not wait on the driver. Every outcome
        // is posted to the main looper, so the listener runs on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int handle = openDevice();
                if (handle < 0) {
                    closeDevice(0);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // handle holds the negative error code from openDevice.
                            listener.onSibsFail(handle);
                        }
                    });
                } else {
                    int[] keyCvLen = new int[2];
                    // 16-byte buffer; keyCvLen[0] tells how many leading bytes form the check
                    // value.
                    byte[] keyCv = new byte[16];
                    final int ret = Ddi.ddi_pinpad_sibs_writekey(handle, 0, keyType, keyIndex, encKey.length, encKey, transferData.length, transferData, keyCvLen, keyCv);
                    LogUtils.debug("ddi_pinpad_sibs_writekey ret:{} len:{}", ret, Arrays.toString(keyCvLen));
                    closeDevice(handle);
                    if (ret == 0) {
                        LogUtils.debug("kcv data:{}", ByteUtils.byteArray2HexString(keyCv));
                        // Copied into an effectively final array so the posted Runnable can
                        // capture it.
                        final byte[] result = new byte[keyCvLen[0]];
                        System.arraycopy(keyCv, 0, result, 0, keyCvLen[0]);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSibsSuccess(result);
                            }
                        });
                    } else {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onSibsFail(ret);
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * @return the device handle on success, otherwise the negative error code
     */
    private int openDevice() {
        // Out-parameter array; only index 0 is read as the handle.
        int[] handle = new int[2];
        int ret = Ddi.ddi_pinpad_opendevice(0, handle);
        LogUtils.debug("ddi_pinpad_opendevice ret:{}, handle:{}", ret, Arrays.toString(handle));
        // On success the handle is returned, otherwise the driver's return code.
        return ret == 0 ? handle[0] : ret;
    }

    private void closeDevice(int handle) {
        int ret = Ddi.ddi_pinpad_closedevice(0, new int[]{handle});
        LogUtils.debug("ddi_pinpad_closedevice ret:{}", ret);
    }


}
