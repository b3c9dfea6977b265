/*
 * Drives an external number keyboard with a display over a serial link. open starts a dedicated
 * HandlerThread and wraps the caller's CommInterface, or a built-in one on serial port 1, in an
 * ExternalComm; the other methods use that ExternalComm, so open must run first. Display and
 * setting calls each send one frame with type 0x15 and code 0xDC whose payload starts 01 20 00 and
 * then a sub-command byte. inputNumber runs a polling loop on the handler thread and reports keys
 * and results through a listener; close and cancelInput stop it through the shared isCancel flag.
 */
package com.dorvovan.oaf.apiv3.device.numberkeyboard;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.CommInterface;
import com.dorvovan.external.ExternalComm;
import com.dorvovan.oaf.apiv3.device.numberkeyborad.NumberKeyborad;
import com.dorvovan.oaf.apiv3.device.numberkeyborad.OnNumberInputListener;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

import java.util.Arrays;
import java.util.Locale;

class NumberKeyboardImpl implements NumberKeyborad {

    private Context context;
    private CommInterface commInterface = null;
    private ExternalComm externalComm = null;
    /**
     * Set by cancelInput and close, cleared by inputNumber and read by the loop on the handler
     * thread, hence volatile.
     */
    private volatile boolean isCancel = false;
    private Handler handler;
    public HandlerThread thread;

    public NumberKeyboardImpl(Context context) {
        LogUtils.error("NumberKeyboradImpl enter");
        this.context = context;
    }


    /**
     * Requires a prior open. Clears and closes the link, sets isCancel so a running input loop
     * stops at its next check, then ends the handler thread.
     */
    @Override
    public void close() {
        commInterface.commClearBuffer();
        commInterface.commClose();
        commInterface = null;
        externalComm = null;
        isCancel = true;
        thread.quitSafely();
        thread.interrupt();
        thread = null;
    }

    /**
     * Returns the result of commOpen. Any earlier handler thread is asked to quit and replaced,
     * and any earlier link is cleared and closed before the new one is used.
     */
    @Override
    public int open(CommInterface ci) {
        if (thread != null) {
            thread.quitSafely();
        }
        // -10 is passed as the thread priority.
        thread = new HandlerThread("numberThread", -10);
        thread.start();
        handler = new Handler(thread.getLooper());
        CommInterface localComm = new CommInterface() {
            @Override
            public int commOpen() {
                StrComAttr stru = new StrComAttr();
                stru.setBaud(115200);
                stru.setParity(0);
                stru.setDatabits(8);
                stru.setStopbits(1);
                return Ddi.ddi_com_open(1, stru);
            }

            @Override
            public void commClose() {
                Ddi.ddi_com_close(1);
            }

            @Override
            public int commRead(byte[] bytes, int length) {
                // The built-in reader reports a driver result of -1 as 0 bytes, meaning no data
                // yet, and any other result of zero or less as -1.
                int ret = Ddi.ddi_com_read(1, bytes, length);

                if (ret == -1){
                    return 0;
                }else if (ret <= 0) {
                   return -1;
                }

                return ret;
            }

            @Override
            public int commWrite(byte[] bytes, int length) {
                return Ddi.ddi_com_write(1, bytes, length);
            }

            @Override
            public void commClearBuffer() {
                Ddi.ddi_com_clear(1);
            }
        };

        if (commInterface != null) {
            commInterface.commClearBuffer();
            commInterface.commClose();
        }

        // A null ci selects the built-in link: port 1, 115200 baud, 8 data bits, no parity, one
        // stop bit.
        if (ci == null) {
            commInterface = localComm;
        } else {
            commInterface = ci;
        }
        externalComm = new ExternalComm(commInterface);
        return commInterface.commOpen();
    }

    @Override
    public void clearScreen(int i) {
        byte cline;
        byte[] sendData = new byte[128];
        LogUtils.debug("enter clearScreen");
        if (i == 0) {
            cline = (byte) 0xFF;
        } else {
            cline = (byte) (i - 1);
        }

        sendData[0] = 1;
        sendData[1] = 0X20;
        sendData[2] = 0x00;
        sendData[3] = 0x01;
        sendData[4] = cline;
        externalComm.frameData((byte) 0x15, (byte) 0xDC, Arrays.copyOf(sendData, 5), null, 100);
    }

    /**
     * Waits up to timeout for one 4-byte key frame and returns its byte 3, or 0 when
     * receiveFrameData returns a negative value.
     */
    @Override
    public byte getInputKey(int timeout) {
        byte[] keyData = new byte[4];
        int ret = externalComm.receiveFrameData(keyData, timeout);
        if (ret < 0) {
            LogUtils.debug("getInputKey ret = {}", ret);
            return 0;
        }
        LogUtils.debug(ByteUtils.byteArray2HexString(keyData));
        return keyData[3];
    }

    @Override
    public int inputNumber(int timeout, OnNumberInputListener onNumberInputListener) {
        // A null listener gives -2. Otherwise the loop is posted to the handler thread and 0 is
        // returned at once; results arrive only through the listener.
        if (onNumberInputListener == null) return -2;
        isCancel = false;
        handler.post(new Runnable() {

            public byte[] keyBuffer = new byte[4];
            public int receiveResult;
            // startTime is taken when the Runnable is created, so the timeout counts from the
            // inputNumber call.
            public long startTime = System.currentTimeMillis();

            @Override
            public void run() {
                do {
                    if (isCancel) {
                        break;
                    }

                    // Each pass waits at most 300 ms, which bounds how long cancelInput or close
                    // take to be noticed.
                    receiveResult = externalComm.receiveFrameData(keyBuffer, 300);
                    if (receiveResult > 0) {
                        // A byte 3 of 2 ends input with -6, and a byte 3 of 1 ends it with 0.
                        // These are checked before byte 1, so they apply to any frame.
                        if (keyBuffer[3] == 2) {
                            onNumberInputListener.onInputResult(-6);
                            return;
                        }

                        if (keyBuffer[3] == 1) {
                            onNumberInputListener.onInputResult(0);
                            return;
                        }

                        // Only frames whose byte 1 is 0x21 are passed on as keys. Others restart
                        // the loop at once, skipping the buffer clear and the timeout check for
                        // that pass.
                        if (keyBuffer[1] == 0x21) {
                            LogUtils.debug(String.format(Locale.US,"key value = 0x%02X", keyBuffer[3]));
                            onNumberInputListener.onSendKey(keyBuffer[3]);
                        } else {
                            continue;
                        }

                        Arrays.fill(keyBuffer, (byte) 0);
                    } else if (receiveResult == -1) {
                        onNumberInputListener.onInputResult(-1);
                        return;
                    }

                    // timeout is in seconds, and 0 or less means no time limit: 30 reports -3
                    // after 30000 ms. Cancellation ends the loop without any callback.
                    if (timeout > 0) {
                        if (System.currentTimeMillis() > startTime + timeout * 1000) {
                            onNumberInputListener.onInputResult(-3);
                            break;
                        }
                    }

                } while (true);
            }
        });
        return 0;
    }

    @Override
    public int setLineDisplay(int iLine, int iAlign, AlignEnum alignEnum, String data) {
        byte dataLen;
        byte csource = 0;
        byte[] sendData = new byte[128];

        // Null text, or text over 16 characters, gives -2.
        if (data == null || data.length() > 16) {
            return -2;
        }

        LogUtils.debug("enter setLineDisplay {}", data);

        // Alignment code: CENTER 2, RIGHT 1, anything else 0.
        if (alignEnum == AlignEnum.CENTER) {
            csource = 2;
        } else if (alignEnum == AlignEnum.RIGHT) {
            csource = 1;
        }
        sendData[0] = 1;
        sendData[1] = 0X20;
        sendData[2] = 0x00;
        dataLen = (byte) data.length();
        sendData[3] = 2;
        sendData[4] = (byte) (iLine - 1);
        sendData[5] = (byte) iAlign;
        sendData[6] = csource;
        System.arraycopy(data.getBytes(), 0, sendData, 7, dataLen);
        int ret = externalComm.frameData((byte) 0x15, (byte) 0xDC, Arrays.copyOf(sendData, dataLen + 7), null, 100);
        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    @Override
    public byte[] getVersion() {
        byte[] version = new byte[8];
        byte[] sendData = new byte[128];
        sendData[0] = 1;
        sendData[1] = 0X20;
        sendData[2] = 0x00;
        sendData[3] = 0x04;
        // The reply is written into version. Bytes 4 to 7 of it are returned, or null when
        // frameData returns anything but 0.
        int ret = externalComm.frameData((byte) 0X15, (byte) 0xDC, Arrays.copyOf(sendData, 4), version, 100);
        LogUtils.debug("getVersion ret = {}", ret);
        if (ret != 0) {
            return null;
        }
        return Arrays.copyOfRange(version, 4, 8);
    }

    @Override
    public int setBackLightAndKeypadTone(byte lightbrightness, boolean keyboardbreep) {
        byte[] sendData = new byte[128];
        sendData[0] = 1;
        sendData[1] = 0X20;
        sendData[2] = 0x00;
        sendData[3] = 0x05;
        // Sub-command 5: the brightness byte is sent unchanged, followed by 1 for tone on or 0 for
        // off.
        sendData[4] = lightbrightness;
        sendData[5] = (byte) (keyboardbreep ? 1 : 0);
        int ret = externalComm.frameData((byte) 0x15, (byte) 0xDC, Arrays.copyOf(sendData, 6), null, 100);
        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    @Override
    public int setIconDisplay(boolean flag, boolean flicker, int num) {
        byte[] sendData = new byte[128];
        byte state = 0;
        // State byte: flag with flicker 0xFF, flag alone 0x01, flicker alone 0x02, neither 0. num
        // is sent as the byte after it.
        if (flag) {
            state = flicker ? (byte) 0xFF : 0x01;
        } else if (flicker) {
            state = 0x02;
        }

        sendData[0] = 1;
        sendData[1] = 0X20;
        sendData[2] = 0x00;
        sendData[3] = 0x07;
        sendData[4] = state;
        sendData[5] = (byte) num;
        int ret = externalComm.frameData((byte) 0x15, (byte) 0xDC, Arrays.copyOf(sendData, 6), null, 100);
        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    /**
     * Only sets the flag; a running input loop ends at its next pass without calling the listener.
     */
    @Override
    public void cancelInput() {
        isCancel = true;
    }
}
