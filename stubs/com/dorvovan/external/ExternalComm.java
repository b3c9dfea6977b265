// Stand-in for the Dorvovan SDK's ExternalComm: framed requests to an external PIN pad or keypad over a CommInterface. Frame: 02, type, command, length (2 bytes), data, 03, XOR of the bytes from type to 03. Timeouts are in milliseconds.
package com.dorvovan.external;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public class ExternalComm {
    public static final int ERROR = -1;
    public static final int TIMEOUT = -3;
    public static final int CANCELLED = -4;

    private static final byte STX = 0x02;
    private static final byte ETX = 0x03;

    private final CommInterface comm;
    private volatile boolean cancelled;

    public ExternalComm(CommInterface comm) {
        this.comm = comm;
    }

    public int sendFrameData(byte type, byte cmd, byte[] data) {
        return write(comm, type, cmd, data);
    }

    public int sendFrameData(byte type, byte cmd, byte[] data, byte[] out, int timeout) {
        return exchange(type, cmd, data, out, timeout);
    }

    public int sendFrameData(byte type, byte cmd, byte[] data, int timeout, final OnFrameListener listener) {
        int ret = write(comm, type, cmd, data);
        if (ret == 0) {
            answerLater(timeout, listener);
        }
        return ret;
    }

    public int sectionFrameData(byte type, byte cmd, byte[] data, byte[] out, int timeout) {
        return exchange(type, cmd, data, out, timeout);
    }

    public int sendExtendFrameData(byte type, byte cmd, byte subCmd, byte[] data, int timeout, byte[] out) {
        byte[] body = new byte[1 + (data == null ? 0 : data.length)];
        body[0] = subCmd;
        if (data != null) {
            System.arraycopy(data, 0, body, 1, data.length);
        }
        return exchange(type, cmd, body, out, timeout);
    }

    public int frameData(byte type, byte cmd, byte[] data, byte[] out, int timeout) {
        return exchange(type, cmd, data, out, timeout);
    }

    public int receiveAckFrame(int timeout) {
        int ret = receiveFrameData(null, timeout);
        return ret > 0 ? 0 : (ret == 0 ? TIMEOUT : ret);
    }

    /**
     * @return the answer's data length (at least 1 byte counts), 0 when nothing arrived in time,
     * -1 on error
     */
    public int receiveFrameData(byte[] out, int timeoutMs) {
        byte[] data = readFrame(comm, timeoutMs);
        if (data == null) {
            return cancelled ? ERROR : 0;
        }
        if (out != null) {
            System.arraycopy(data, 0, out, 0, Math.min(data.length, out.length));
        }
        return Math.max(1, data.length);
    }

    public void cancel() {
        cancelled = true;
    }

    private int exchange(byte type, byte cmd, byte[] data, byte[] out, int timeout) {
        cancelled = false;
        int ret = write(comm, type, cmd, data);
        if (ret != 0) {
            return ret;
        }
        byte[] answer = readFrame(comm, timeout);
        if (answer == null) {
            return cancelled ? CANCELLED : TIMEOUT;
        }
        if (out != null) {
            System.arraycopy(answer, 0, out, 0, Math.min(answer.length, out.length));
        }
        return 0;
    }

    private void answerLater(final int timeout, final OnFrameListener listener) {
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] answer = readFrame(comm, timeout);
                if (listener != null) {
                    listener.onCommResult(answer == null ? (cancelled ? CANCELLED : TIMEOUT) : 0, answer);
                }
            }
        }, "ExternalCommAnswer").start();
    }

    static int write(CommInterface comm, byte type, byte cmd, byte[] data) {
        byte[] body = data == null ? new byte[0] : data;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(STX);
        frame.write(type);
        frame.write(cmd);
        frame.write(body.length >> 8);
        frame.write(body.length);
        frame.write(body, 0, body.length);
        frame.write(ETX);
        byte[] bytes = frame.toByteArray();
        byte lrc = 0;
        for (int i = 1; i < bytes.length; i++) {
            lrc ^= bytes[i];
        }
        bytes = Arrays.copyOf(bytes, bytes.length + 1);
        bytes[bytes.length - 1] = lrc;
        return comm.commWrite(bytes, bytes.length) == bytes.length ? 0 : ERROR;
    }

    /**
     * @return the data of the first whole frame read before the timeout, or null
     */
    byte[] readFrame(CommInterface comm, int timeoutMs) {
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        byte[] chunk = new byte[256];
        long deadline = SystemClock.uptimeMillis() + Math.max(0, timeoutMs);
        do {
            int n = comm.commRead(chunk, chunk.length);
            if (n < 0) {
                return null;
            }
            received.write(chunk, 0, n);
            byte[] bytes = received.toByteArray();
            int start = 0;
            while (start < bytes.length && bytes[start] != STX) {
                start++;
            }
            if (bytes.length - start >= 7) {
                int length = ((bytes[start + 3] & 0xFF) << 8) | (bytes[start + 4] & 0xFF);
                if (bytes.length - start >= length + 7) {
                    return Arrays.copyOfRange(bytes, start + 5, start + 5 + length);
                }
            }
            if (n == 0) {
                SystemClock.sleep(10);
            }
        } while (!cancelled && SystemClock.uptimeMillis() < deadline);
        return null;
    }
}
