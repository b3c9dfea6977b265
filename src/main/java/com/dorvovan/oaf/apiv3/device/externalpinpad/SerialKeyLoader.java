/*
 * Receives a master key over a serial port and writes it into the terminal's internal key storage.
 * receiveMasterKey polls the port every 50 ms and appends the bytes to a 128-byte buffer. It
 * passes that buffer to parseFrame, a byte-by-byte state machine that fills one reused
 * ResponseFrame when a whole frame with a matching checksum arrives. Type 0x12 frames drive the
 * exchange: code 0xEE says whether key data is encrypted and is acknowledged, and code 0xFB
 * carries the key, which is written and recorded in KeyStore2 before the loop ends. sendCommand
 * builds the acknowledgements, and cancel may be called from another thread to stop the wait.
 */
package com.dorvovan.oaf.apiv3.device.externalpinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.Des;
import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.device.externalpinpad.keystore.KeyStore2;
import com.dorvovan.oaf.apiv3.device.externalpinpad.keystore.model.KeyRecord;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

import java.nio.ByteBuffer;
import java.util.Arrays;

class SerialKeyLoader {
    /**
     * Chooses the length code passed to ddi_innerkey_update_mk for 16-byte keys; false with the
     * no-argument constructor.
     */
    private boolean tripleDes;
    /**
     * Written by cancel on another thread and read once per loop pass, hence volatile;
     * receiveMasterKey clears it on entry, so a cancel issued before the call has no effect.
     */
    private volatile boolean cancelled;


    /**
     * Holds the fields of one decoded frame. receiveMasterKey reuses a single instance for every
     * parse attempt, so fields are overwritten, not reset, from frame to frame.
     */
    public class ResponseFrame {
        private byte header = 0;
        private byte type;
        private byte code;
        private byte[] payload;
        private byte checksum = 0;

        private ResponseFrame() {
        }

        public void setHeader(byte header) {
            this.header = header;
        }

        public byte getType() {
            return type;
        }

        public void setType(byte type) {
            this.type = type;
        }

        public byte getCode() {
            return code;
        }

        public void setCode(byte code) {
            this.code = code;
        }

        public byte[] getPayload() {
            return payload;
        }

        public void setPayload(byte[] payload) {
            this.payload = payload;
        }

        public void setChecksum(byte checksum) {
            this.checksum = checksum;
        }

        /**
         * Byte sum, wrapping at 256, of header, type, code, the low byte of the payload length,
         * every payload byte and the checksum field, which parseFrame fills with the 0x03 trailer.
         * Example: header 0x01, type 0x12, code 0xEE, payload {0x03}, trailer 0x03: 0x01+0x12+0xEE
         * = 0x101 → 0x01, +1 → 0x02, +3 → 0x05, +3 → 0x08.
         */
        public byte computeChecksum() {
            byte check = (byte) ((byte) ((byte) (header + type) + code) & 0xff);
            if (payload != null) {
                check += payload.length & 0xff;
                for (byte everyByte : payload) {
                    check += everyByte & 0xff;
                }
            }
            check += this.checksum & 0xff;
            return check;
        }
    }

    public SerialKeyLoader() {
    }

    public SerialKeyLoader(boolean tripleDes) {
        this.tripleDes = tripleDes;
    }

    /**
     * Returns 0 when the key was stored, -1 on a read error or failed key write, -2 after timeout
     * seconds (0 or less waits without limit) and -3 after cancel. The port is closed and the key
     * store saved after the loop on every exit.
     */
    public int receiveMasterKey(int port, int timeout) {
        int ret = 0;
        cancelled = false;
        byte[] desKey = new byte[]{'0', '0', '0', '0', '0', '0', '0', '0'};
        ByteBuffer receiveBuffer = ByteBuffer.allocate(128);
        byte[] readBuffer = new byte[64];
        ResponseFrame payload = new ResponseFrame();
        KeyStore2 ks = new KeyStore2();

        StrComAttr strComAttr = new StrComAttr();
        strComAttr.setBaud(38400 );
        strComAttr.setParity(0);
        strComAttr.setDatabits(8);
        strComAttr.setStopbits(1);

        // Closing before opening drops any handle still open on this port from an earlier session.
        Ddi.ddi_com_close(port);
        ret = Ddi.ddi_com_open(port, strComAttr);
        LogUtils.debug("ddi_com_open {} {}", port, ret);

        long startTimeMillis = System.currentTimeMillis();
        int rs = 0;
        // set when the key data arrives DES-encrypted
        boolean encryptedKey = false;
        while (true) {
            try {
                // The 50 ms pause paces polling; an interrupt is only printed and the loop goes
                // on.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // timeout is in seconds: a value of 5 ends the wait once more than 5000 ms have passed
            // since startTimeMillis.
            if (timeout > 0 && System.currentTimeMillis() > startTimeMillis + timeout * 1000) {
                ret = -2;
                break;
            }

            if (cancelled) {
                ret = -3;
                break;
            }

            rs = Ddi.ddi_com_read(port, readBuffer, 64);
            // A read result of -1 means no data yet and the port is polled again; zero or any
            // other negative value ends the session with -1.
            if (rs == -1){
                continue;
            }else if (rs <= 0) {
                ret = -1;
                break;
            }
            LogUtils.debug("read {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(readBuffer, 0, rs)));

            //当缓存区不够时，清零
            if (receiveBuffer.capacity() < receiveBuffer.position() + rs) {
                receiveBuffer.clear();
            }
            receiveBuffer.put(Arrays.copyOfRange(readBuffer, 0, rs));
            //解析命令

            if (parseFrame(receiveBuffer, payload) != 0) {
                LogUtils.debug("data {}", ByteUtils.byteArray2HexString(payload.getPayload()));
                // In a key-type announcement, a first payload byte of 0x03 switches later key data
                // to DES decryption with desKey. The frame is acknowledged with type 0x13, code
                // 0x20.
                if (payload.getType() == 0x12 && payload.getCode() == (byte) 0xEE) {
                    if(payload.getPayload()[0] == 0x03) {
                        encryptedKey = true;
                    }
                    sendCommand(port, (byte) 0x13, (byte) 0x20, null);
                } else if (payload.getType() == 0x12 && payload.getCode() == (byte) 0xFB) {
                    // In a key frame, byte 0 is the index and the rest is the key. Indexes of 102
                    // and above are shifted down with status 1: 105 becomes index 3, status 1,
                    // while 5 stays 5 with status 0.
                    int keyidex = payload.getPayload()[0]&0xFF;
                    int keyRealIdx;
                    int _keyStatus;

                    if (keyidex >= 102){
                        keyRealIdx = keyidex - 102;
                        _keyStatus = 1;
                    }else {
                        keyRealIdx = keyidex;
                        _keyStatus = 0;
                    }

                    LogUtils.debug("keyidex {},{}", keyRealIdx,keyidex);
                    byte[] keyData;

                    if (encryptedKey) {
                        keyData = Des.des_decrypt(desKey, Arrays.copyOfRange(payload.getPayload(), 1,
                                payload.getPayload().length));
                    } else {
                        keyData = Arrays.copyOfRange(payload.getPayload(), 1, payload.getPayload().length);
                    }

                    LogUtils.debug("key {}", ByteUtils.byteArray2HexString(keyData));


                    int mKeyRealIdx = KeyIndexMapper.mapIndex(0, _keyStatus, keyRealIdx);
                    Ddi.ddi_innerkey_open();
                    LogUtils.debug("loadPlainMKey mKeyIdex {} mKeyRealIdx {}", keyRealIdx, mKeyRealIdx);

                    // Length code: 8 bytes gives 0, 16 bytes gives 3 with tripleDes or 1 without,
                    // and any other length gives 2. On this path the mapped index is replaced by
                    // the plain index before it is recorded.
                    if (KeyIndexMapper.supportNewInterface()) {
                        LogUtils.debug("supportNewInterface keyidx {}", keyRealIdx);
                        byte keyLen = 0;
                        if (keyData.length == 8) {
                            keyLen = 0;
                        } else if (keyData.length == 16) {
                            if (tripleDes) {
                                keyLen = 3;
                            } else {
                                keyLen = 1;
                            }
                        } else {
                            keyLen = 2;
                        }
                        ret = Ddi.ddi_innerkey_update_mk(keyLen, keyRealIdx, keyData, keyData.length);
                        mKeyRealIdx = keyRealIdx;
                    } else {
                        ret = Ddi.ddi_innerkey_inject(0, mKeyRealIdx, keyData);
                    }
                    Ddi.ddi_innerkey_close();
                    // Success records the key and acknowledges with code 0x20; failure
                    // acknowledges with 0x2F and returns -1. Either way the session ends after the
                    // first key frame.
                    if (ret == 0) {
                        ks.add(new KeyRecord(keyRealIdx, mKeyRealIdx, 0));
                        sendCommand(port, (byte) 0x13, (byte) 0x20, null);
                        break;
                    } else {
                        sendCommand(port, (byte) 0x13, (byte) 0x2F, null);
                        ret = -1;
                        break;
                    }
                }

            }

        }
        Ddi.ddi_com_close(port);
        ks.save();
        return ret;
    }

    /**
     * 解析命令
     */
    private int parseFrame(ByteBuffer receiveBuff, ResponseFrame payload) {
        // Expects the buffer in write mode. Returns 1 once a frame with a valid checksum is
        // decoded and clears the buffer, so any bytes after that frame are lost; otherwise returns
        // 0. Layout: one or more 0x01 bytes, type (0x12, 0x13 or 0x15), code, then, except for
        // 0x13, a length, that many payload bytes and a 0x03 trailer, and finally the checksum
        // byte.
        byte header = 1;
        byte currDataFrameByte;
        int status = 0;
        int length = 0;
        int iLen = 0;
        byte[] buff = null;

        if (payload == null) {
            return 0;
        }

        // Each call restarts at state 0 from the first buffered byte. An incomplete frame stays in
        // the buffer and is parsed again from its start once more bytes arrive.
        receiveBuff.flip();
        while (receiveBuff.hasRemaining()) {
            currDataFrameByte = receiveBuff.get();
            switch (status) {
                case 0:
                    if (currDataFrameByte == header) {
                        payload.setHeader(currDataFrameByte);
                        status++;
                    } else {
                        LogUtils.debug("丢弃数据 {},step {}", Integer.toHexString(currDataFrameByte & 0xff), status);

                        // compact drops every byte read so far, and flip returns the rest to read
                        // mode at position 0, so a bad byte is discarded without losing what
                        // follows.
                        receiveBuff.compact();
                        receiveBuff.flip();
                        status = 0;
                    }
                    break;
                case 1:
                    // Repeated 0x01 bytes are skipped here, so a frame may start with several of
                    // them, like the four that sendCommand writes. An unknown type byte is
                    // discarded but the state stays 1.
                    if (currDataFrameByte != header) {

                        if (currDataFrameByte != 0x12
                                && currDataFrameByte != 0x13
                                && currDataFrameByte != 0x15) {
                            LogUtils.debug("丢弃数据 {},step {}", Integer.toHexString(currDataFrameByte & 0xff), status);

                            receiveBuff.compact();
                            receiveBuff.flip();
                            break;
                        } else {
                            payload.setType(currDataFrameByte);
                            status++;
                        }
                    }
                    break;
                case 2:
                    payload.setCode(currDataFrameByte);
                    // Type 0x13 frames carry no length, payload or trailer and go straight to the
                    // checksum in state 6.
                    if (payload.getType() == 0x13){
                        //没有数据域
                        status = 6;
                    }else {
                        status++;
                        length = 0;
                    }
                    break;
                case 3:
                    if (payload.getType() == 0x15) {
                        // For type 0x15 the length is read over two passes of this case,
                        // big-endian: bytes 0x01 0x02 give (0x01 << 8) | 0x02 = 258. Other types
                        // use a single length byte.
                        length = (length << 8) | (currDataFrameByte & 0xff);
                        iLen++;
                        if (iLen < 2) {
                            break;
                        }
                    }else {
                        length = currDataFrameByte & 0xff;
                    }

                    buff = new byte[length];
                    // A zero length stores an empty payload, and the extra increment skips state 4
                    // and goes to the trailer check.
                    if (length == 0) {
                        payload.setPayload(buff);
                        status++;
                    }
                    status++;
                    iLen = 0;
                    break;
                case 4:
                    buff[iLen++] = currDataFrameByte;
                    if (iLen >= length) {
                        status++;
                        payload.setPayload(buff);
                        iLen = 0;
                    }
                    break;
                case 5:
                    // The trailer must be 0x03 and is stored as the checksum field so
                    // computeChecksum includes it; any other byte discards the frame attempt.
                    if (currDataFrameByte == 0x03) {
                        payload.setChecksum(currDataFrameByte);
                        status++;
                    } else {
                        receiveBuff.compact();
                        receiveBuff.flip();
                        status = 0;
                    }
                    break;
                case 6:
                    if (payload.computeChecksum() == currDataFrameByte) {
                        receiveBuff.clear();
                        LogUtils.debug("命令解析成功");
                        return 1;
                    } else {
                        LogUtils.debug("命令解析失败");
                        receiveBuff.compact();
                        receiveBuff.flip();
                        status = 0;
                        break;
                    }
            }

        }
        // Setting the limit back to capacity, with position left after the last byte, returns the
        // buffer to write mode, so the next put in receiveMasterKey appends.
        receiveBuff.limit(receiveBuff.capacity());
        return 0;

    }

    /**
     * 发送命令
     */
    private int sendCommand(int fd, byte type, byte code, byte[] data) {

        // Sends four 0x01 bytes, type and code; when data is given, a one-byte length and the data
        // follow; the checksum ends the frame and no 0x03 trailer is added. The 128-byte array
        // must hold 8 + data.length bytes.
        byte[] nsend = new byte[128];
        byte sum = 0;
        int start = 3;
        int end = 0;

        //set header
        Arrays.fill(nsend, 0, 4, (byte) 0x01);

        //set type
        nsend[4] = type;

        //set code
        nsend[5] = code;

        //set length and data
        end = 6;
        if (data != null) {
            nsend[6] = (byte) data.length;
            System.arraycopy(data, 0, nsend, 7, data.length);
            end += data.length + 1;
        }

        // The sum starts at index 3 so it covers one header byte, matching computeChecksum.
        // Example: type 0x13, code 0x20, no data gives 0x01+0x13+0x20 = 0x34 and sends 01 01 01 01
        // 13 20 34.
        for (int i = start; i < end; i++) {
            sum += nsend[i] & 0xff;
        }

        nsend[end++] = sum;
        LogUtils.debug("send {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(nsend, 0, end)));
        return Ddi.ddi_com_write(fd, nsend, end);

    }

    /**
     * Only sets the flag; receiveMasterKey sees it on its next 50 ms pass and returns -3.
     */
    public void cancel() {
        cancelled = true;
    }

}
