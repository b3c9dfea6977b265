/*
 * Drives an external PIN pad by building byte command frames and sending them through
 * ExternalComm, with signature capture going through ElectronicSignComm on the same CommInterface.
 * That interface is either the built-in serial port wrapper or one supplied by the caller. Most
 * key operations check a master key index in 0..20, derive a device slot with getWorkKeyIndex and
 * fill a scratch buffer. Only the used prefix of that buffer is sent, and the result comes back as
 * a status code or a slice of the response. PIN entry and signature are asynchronous: the method
 * returns only the send status, and an OnFrameListener later turns the reply frame into a call on
 * the caller's listener. The signing flag is shared between startSignature and its callback, and
 * cancelOperation uses it to pick which channel to stop.
 */
package com.dorvovan.oaf.apiv3.device.externalpinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.CommInterface;
import com.dorvovan.external.ElectronicSignComm;
import com.dorvovan.external.ExternalComm;
import com.dorvovan.external.OnFrameListener;
import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvL2;
import com.dorvovan.oaf.apiv3.device.pinpad.AlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.CalcModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DesKeyModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.OnSignatureListener;
import com.dorvovan.oaf.apiv3.device.pinpad.WorkKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.serialport.SerialCfgEntity;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

class ExternalPinPad {

    /**
     * Serial port number used by the built-in interface; it is read at each call, so commOpen uses
     * whatever value the constructor left here.
     */
    private int port;
    /**
     * True from a successful signature init until the signature callback runs or the request
     * fails; cancelOperation uses it to choose signComm over externalComm.
     */
    private boolean signing = false;

    /**
     * Default transport over the Ddi serial calls; it reads port and comAttr lazily, so it can be
     * declared before comAttr is initialised.
     */
    private CommInterface commInterface = new CommInterface() {
        @Override
        public int commOpen() {
            LogUtils.debug("mCon =  {}", port);
            return Ddi.ddi_com_open(port, comAttr);
        }

        @Override
        public void commClose() {
            Ddi.ddi_com_close(port);
        }

        @Override
        public int commWrite(byte[] datas, int len) {
            return Ddi.ddi_com_write(port, datas, len);
        }

        @Override
        public int commRead(byte[] datas, int len) {
            LogUtils.debug("len:{}", len);
            int ret;
            ret = Ddi.ddi_com_read(port, datas, len);
            // A read result of -1 is passed up as 0 bytes read, any other non-positive result
            // becomes -1, and a positive count is returned unchanged.
            if (ret == -1) {
                return 0;
            } else if (ret <= 0) {
                return -1;
            }
            return ret;
        }

        @Override
        public void commClearBuffer() {
            Ddi.ddi_com_clear(port);
        }
    };
    private StrComAttr comAttr = new StrComAttr();
    private ExternalComm externalComm;
    private ElectronicSignComm signComm;

    /**
     * Default line settings: 38400 baud, 8 data bits, 1 stop bit, parity code 0, on port 0.
     */
    private void initSerialConfig() {
        {
            comAttr.setBaud(38400);
            comAttr.setParity(0);
            comAttr.setDatabits(8);
            comAttr.setStopbits(1);
        }
        this.port = 0;
    }

    /**
     * Both protocol objects wrap the same commInterface, so frame traffic and signature traffic
     * share one port.
     */
    public ExternalPinPad() {
        initSerialConfig();
        externalComm = new ExternalComm(commInterface);
        signComm = new ElectronicSignComm(commInterface);
    }

    /**
     * A null ci keeps the built-in serial interface, with comAttr left unconfigured and port 0.
     */
    public ExternalPinPad(CommInterface ci) {
        if (ci != null) {
            commInterface = ci;
        }
        externalComm = new ExternalComm(commInterface);
        signComm = new ElectronicSignComm(commInterface);
    }

    public ExternalPinPad(int port, SerialCfgEntity serialCfgEntity) {
        if (serialCfgEntity == null) {
            { initSerialConfig(); }
        } else {
            comAttr.setBaud(serialCfgEntity.getBaudRate());
            // Only lowercase 'n', 'o' and 'e' are matched, giving parity codes 0, 1 and 2; any
            // other char, uppercase included, falls to the default and gives 1.
            switch (serialCfgEntity.getParity()) {
                case 'n':
                    comAttr.setParity(0);
                    break;
                case 'o':
                    comAttr.setParity(1);
                    break;
                case 'e':
                    comAttr.setParity(2);
                    break;
                default:
                    comAttr.setParity(1);
                    break;
            }
            comAttr.setDatabits(serialCfgEntity.getDataBits());
            comAttr.setStopbits(serialCfgEntity.getStopBits());
        }
        // The port is set before the comm objects are built, although the interface only reads it
        // once a transfer opens the port.
        this.port = port;
        externalComm = new ExternalComm(commInterface);
        signComm = new ElectronicSignComm(commInterface);
    }

    /**
     * Sends a one-byte request {4} and waits up to 1000 for the reply in res.
     */
    public String getSerialNumber() {
        byte[] cmd = new byte[1];
        byte[] res = new byte[64];
        cmd[0] = 4;
        int count = externalComm.sectionFrameData((byte) 18, (byte) -37, cmd, res, 1000);
        LogUtils.debug("extPinPadGetSn {}", count);
        // A valid reply echoes the request byte 4 in res[0] and has status 0 in res[1]; any
        // transport error or other header gives null.
        if (count != 0 || res[0] != 4 || res[1] != 0) {
            return null;
        }
        // The serial number is the 11 bytes res[2..12], decoded with the platform default charset.
        return new String(Arrays.copyOfRange(res, 2, 13));
    }

    /**
     * Two frames are sent in order: a 9-byte mode frame of 3 followed by eight 0xFF bytes, then
     * the key frame. A failed first frame stops before any key bytes are sent.
     */
    public int updateMasterKey(int mKeyIdx, byte[] mKey) {
        byte[] data = new byte[128];
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (mKey == null) {
            LogUtils.debug("mk null");
            return -2;
        }
        if (mKey.length != 8 && mKey.length != 16) {
            LogUtils.debug("mk len err {}", mKey.length);
            return -2;
        }
        data[0] = 3;
        Arrays.fill(data, 1, 9, (byte) -1);
        int ret = externalComm.sendFrameData((byte) 18, (byte) -18, Arrays.copyOf(data, 9), null, 10);
        LogUtils.debug("UPDATE_MK_MODE {}", ret);
        if (ret != 0) {
            return ret;
        }
        //load mk
        {
            // The slot byte encodes key length: an 8-byte key uses the index itself, a 16-byte key
            // uses index + 103, so index 5 becomes 5 or 108.
            data[0] = (byte) (mKey.length == 8 ? mKeyIdx : (mKeyIdx + 103));
            System.arraycopy(mKey, 0, data, 1, mKey.length);
            ret = externalComm.sendFrameData((byte) 18, (byte) -5, Arrays.copyOf(data, 1 + mKey.length), null, 10);
            LogUtils.debug("UPDATE_MK {}", ret);
        }
        return ret;
    }

    /**
     * Same two-step sequence as updateMasterKey; only the mode frame differs, being nine 0xFF
     * bytes instead of a leading 3.
     */
    public int loadMasterKey(int mKeyIdx, byte[] mKey) {
        byte[] data = new byte[128];
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (mKey == null) {
            LogUtils.debug("mk null");
            return -2;
        }
        if (mKey.length != 8 && mKey.length != 16) {
            LogUtils.debug("mk len err {}", mKey.length);
            return -2;
        }
        // Fills bytes 0..8 with 0xFF, and the 9-byte copy sends exactly that.
        Arrays.fill(data, 0, 9, (byte) -1);
        int ret = externalComm.sendFrameData((byte) 18, (byte) -18, Arrays.copyOf(data, 9), null, 10);
        LogUtils.debug("UPDATE_MK_MODE {}", ret);
        if (ret != 0) {
            return ret;
        }
        //load mk
        {
            data[0] = (byte) (mKey.length == 8 ? mKeyIdx : (mKeyIdx + 103));
            System.arraycopy(mKey, 0, data, 1, mKey.length);
            ret = externalComm.sendFrameData((byte) 18, (byte) -5, Arrays.copyOf(data, 1 + mKey.length), null, 10);
            LogUtils.debug("UPDATE_MK {}", ret);
        }
        return ret;
    }

    // 加载密文主密钥
    public int loadMasterKeyEncrypted(int mKeyIdx, byte[] mKey, int keyIndex, AlgorithmModeEnum algorithmMode) {
        // Both the target slot mKeyIdx and the decrypting master slot keyIndex must be in 0..20.
        byte[] tmpMk;
        if ((mKeyIdx < 0 || mKeyIdx > 20) || (keyIndex < 0 || keyIndex > 20)) {
            LogUtils.error("mk idx err");
            return -2;
        }
        if (mKey == null) {
            LogUtils.debug("mk cipher null");
            return -2;
        }
        // The cipher key is decrypted by the master key at keyIndex inside the pad. For DES and
        // SM4 the result has the cipher's own length, so loadMasterKey then applies its 8-or-16
        // byte check to the plain key.
        tmpMk = cipherByMasterKey(keyIndex, mKey, mKey.length, algorithmMode, CalcModeEnum.DECRYPT);
        if (tmpMk == null) return -1;
        LogUtils.debug("tmp mk len {}", tmpMk.length);
        return loadMasterKey(mKeyIdx, tmpMk);
    }


    // 更新工作密钥
    public int updateWorkKey(int mKeyIdx, WorkKeyTypeEnum wKeyType, byte[] wKey, AlgorithmModeEnum alg) {
        // Two frames are sent: first the work key is written under the master slot, then the
        // device is told to store it at the derived work-key slot. Only an 8- or 16-byte key
        // passes, and SM4 needs 16.
        byte[] data;
        int idx = 0;
        int offset;
        int inDataIdx;
        int ret;
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (wKey == null) {
            LogUtils.debug("wk null");
            return -2;
        }
        //key 长度只支持单因子或者双因子
        if (wKey.length != 8 && wKey.length != 16) {
            LogUtils.debug("wk len err {}", wKey.length);
            return -2;
        }
        data = new byte[128];
        if (alg == AlgorithmModeEnum.SM4) {
            if (wKey.length != 16) {
                LogUtils.debug("wk len err {}", wKey.length);
                return -2;
            }
            data[0] = 1;
            data[1] = 17;
            data[2] = 16;
            data[3] = 32;
            idx = 4;
        }
        // The slot depends on key length here, while the MAC and cipher methods always ask for the
        // long (16-byte) slot.
        offset = getWorkKeyIndex(mKeyIdx, wKeyType, wKey.length == 16);
        data[idx++] = (byte) (wKey.length == 8 ? mKeyIdx : (mKeyIdx + 103));
        data[idx++] = (byte) wKey.length;
        System.arraycopy(wKey, 0, data, idx, wKey.length);
        idx += wKey.length;

        // 长度字节后留出检验域
        if (alg == AlgorithmModeEnum.SM4) {
            data[idx] = 0x10;
            idx += 17;
        } else {
            data[idx] = 8;
            idx += 9;
        }
        data[idx++] = 42;
        data[idx++] = (byte) (wKey.length == 8 ? mKeyIdx : (mKeyIdx + 103));
        data[idx++] = (byte) wKey.length;
        System.arraycopy(wKey, 0, data, idx, wKey.length);
        idx += wKey.length;

        // 两种算法检验域长度不同
        if (alg == AlgorithmModeEnum.SM4) {
            data[idx] = 0x10;
            idx += 17;
        } else {
            data[idx] = 8;
            idx += 9;
        }

        // For the 16-byte DES case the frame ends at 55, so 56 bytes are sent. SM4 adds a 4-byte
        // header and 16-byte zero areas, so it ends at 75 and sends 76 bytes.
        data[idx++] = 43;

        if (alg == AlgorithmModeEnum.SM4) {
            ret = externalComm.sendFrameData((byte) 21, (byte) 0xdc, Arrays.copyOf(data, idx), null, 10);
        } else {
            ret = externalComm.sendFrameData((byte) 18, (byte) -7, Arrays.copyOf(data, idx), null, 10);
        }
        LogUtils.debug("DECRYPT_WK {}", ret);
        if (ret != 0) {
            return ret;
        }

        // The buffer is reused, so it is zeroed before the second frame is laid out.
        Arrays.fill(data, (byte) 0);
        inDataIdx = 0;
        if (alg == AlgorithmModeEnum.SM4) {
            data[inDataIdx++] = 1;
            data[inDataIdx++] = 17;
            data[inDataIdx++] = 16;
            data[inDataIdx++] = 33;
        }
        // The second frame names the derived slot twice, each time after a 42 byte, behind the
        // 4-byte header when SM4 is used.
        data[inDataIdx++] = 42;
        data[inDataIdx++] = (byte) offset;
        data[inDataIdx++] = 42;
        data[inDataIdx++] = (byte) offset;


        // SM4 waits for a sectioned reply with a 1000 timeout; DES sends a plain frame with a 30
        // timeout.
        if (alg == AlgorithmModeEnum.SM4) {
            ret = externalComm.sectionFrameData((byte) 21, (byte) 0xdc, Arrays.copyOf(data, inDataIdx), null, 1000);
        } else {
            ret = externalComm.sendFrameData((byte) 18, (byte) -8, Arrays.copyOf(data, inDataIdx), null, 30);
        }
        LogUtils.debug("UPDATE_WK {}", ret);
        return ret;
    }

    /**
     * The request is the work-key slot byte followed by len bytes of data; the device uses
     * sub-command 0x26.
     */
    public byte[] calcMacE919(int mKeyIdx, WorkKeyTypeEnum wKeyType, byte[] data, int len) {
        LogUtils.debug("External Pinpad calcMacE919 keyIndex:{}", mKeyIdx);
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }

        if (data == null) {
            LogUtils.debug("data null");
            return null;
        }

        if (data.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        // Sized len + 16, but only the first 1 + len bytes are sent.
        byte[] in = new byte[len + 16];
        int offset = getWorkKeyIndex(mKeyIdx, wKeyType, true);
        byte[] out = new byte[9];
        in[0] = (byte) offset;
        System.arraycopy(data, 0, in, 1, len);

        int ret = externalComm.sendExtendFrameData((byte) 21,
                (byte) 0xdd,
                (byte) 0x26,
                Arrays.copyOf(in, 1 + len), 30, out);
        LogUtils.debug("calcMacE919 ret:{}", ret);
        if (ret != 0) {
            return null;
        }
        // Reply byte 0 is skipped and bytes 1..8 are returned as the 8-byte MAC.
        return Arrays.copyOfRange(out, 1, 9);
    }

    /**
     * Identical in layout to calcMacE919; only the sub-command 0x22 differs.
     */
    public byte[] calcMacE99(int mKeyIdx, WorkKeyTypeEnum wKeyType, byte[] data, int len) {
        LogUtils.debug("External Pinpad calcMacE99 keyIndex:{}", mKeyIdx);
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }

        if (data == null) {
            LogUtils.debug("data null");
            return null;
        }

        if (data.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        byte[] in = new byte[len + 16];
        int offset = getWorkKeyIndex(mKeyIdx, wKeyType, true);
        byte[] out = new byte[9];
        in[0] = (byte) offset;
        System.arraycopy(data, 0, in, 1, len);

        int ret = externalComm.sendExtendFrameData((byte) 21,
                (byte) 0xdd,
                (byte) 0x22,
                Arrays.copyOf(in, 1 + len), 30, out);
        LogUtils.debug("calcMacE99 ret:{} outData:{}", ret, ByteUtils.byteArray2HexString(out));
        if (ret != 0) {
            return null;
        }
        return Arrays.copyOfRange(out, 1, 9);
    }


    /**
     * Runs a DES operation with a work key through a 4-byte header of mode byte, slot byte, 1 and
     * 0, followed by the data.
     */
    public byte[] desByWorkKey(int mKeyIdx, WorkKeyTypeEnum wKeyType, byte[] inData, int len, DesKeyModeEnum desKeyMode, CalcModeEnum calcMode) {
        int offset;
        byte key;
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }

        if (inData == null) {
            LogUtils.debug("data null");
            return null;
        }

        if (inData.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        byte[] in = new byte[len + 16];

        offset = getWorkKeyIndex(mKeyIdx, wKeyType, true);
        // The mode byte has bit 0x80 for encryption, plus 0x01 for KEY_FIRST or 0x02 for KEY_LAST.
        // Encrypting with KEY_LAST gives 0x82, and decrypting with another mode gives 0.
        if (calcMode == CalcModeEnum.ENCRYPT) {
            key = (byte) 0x80;
        } else {
            key = 0;
        }
        if (desKeyMode == DesKeyModeEnum.KEY_FIRST) {
            key |= 0x01;
        } else if (desKeyMode == DesKeyModeEnum.KEY_LAST) {
            key |= 0x02;
        }
        // The reply holds one leading byte and then len result bytes, which are returned without
        // that byte.
        byte[] out = new byte[1 + len];
        in[0] = key;
        in[1] = (byte) offset;
        in[2] = 1;
        in[3] = 0;

        System.arraycopy(inData, 0, in, 4, len);

        int ret = externalComm.sendExtendFrameData((byte) 18,
                (byte) 0xdd,
                (byte) 0x21,
                Arrays.copyOf(in, 4 + len), 30, out);
        if (ret != 0) {
            LogUtils.debug("desByWorkKey {}", ret);
            return null;
        }
        return Arrays.copyOfRange(out, 1, 1 + len);
    }

    /**
     * Runs an SM4 operation with a work key using an 8-byte header: the 1,17,16 prefix,
     * sub-command 0x26, direction (1 decrypt, 0 encrypt), slot, 1 and 16.
     */
    public byte[] sm4ByWorkKey(int mKeyIdx, WorkKeyTypeEnum wKeyType, byte[] inData, int len, CalcModeEnum calcMode) {
        int offset;
        int mode;
        int ret;

        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }

        if (inData == null) {
            LogUtils.debug("data null");
            return null;
        }

        if (inData.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        byte[] in = new byte[len + 16];
        offset = getWorkKeyIndex(mKeyIdx, wKeyType, true);
        mode = calcMode == CalcModeEnum.DECRYPT ? 1 : 0;

        // The first 5 reply bytes are a header, and bytes 5 to 5 + len are returned.
        byte[] out = new byte[5 + len];
        in[0] = 1;
        in[1] = 17;
        in[2] = 16;
        in[3] = 0x26;
        in[4] = (byte) mode;

        in[5] = (byte) offset;
        in[6] = 1;
        in[7] = 16;
        System.arraycopy(inData, 0, in, 8, len);

        ret = externalComm.sendFrameData((byte) 21, (byte) 0xdc, Arrays.copyOf(in, 8 + len), out, 30);
        LogUtils.debug("sm4ByWorkKey ret {}", ret);
        if (ret != 0) {
            return null;
        }
        return Arrays.copyOfRange(out, 5, 5 + len);
    }


    /**
     * Encrypts or decrypts with a master key, zero-padding the data to the cipher block size
     * before it is sent.
     */
    public byte[] cipherByMasterKey(int mainKeyIdx, byte[] inData, int len, AlgorithmModeEnum algorithmMode, CalcModeEnum calcMode) {
        if (mainKeyIdx > 20 || mainKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mainKeyIdx);
            return null;
        }

        if (inData == null) {
            LogUtils.debug("data null");
            return null;
        }

        if (inData.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        byte[] in = new byte[len + 32];
        byte[] out;
        int idx = 0;
        // The master key is addressed as index + 103, the same slot byte used for 16-byte master
        // keys.
        int cmd = mainKeyIdx + 103;
        byte[] alignData;
        int ret = 0;


        if (AlgorithmModeEnum.SM4 == algorithmMode) {
            // SM4 pads to 16-byte blocks, so len 20 becomes 32; the DES branch pads to 8, so len
            // 20 becomes 24.
            alignData = new byte[((len + 15) / 16) * 16];
            System.arraycopy(inData, 0, alignData, 0, len);
            in[idx++] = 1;
            in[idx++] = 17;
            in[idx++] = 0x10;
            in[idx++] = 0x25;
            in[idx++] = (byte) (calcMode == CalcModeEnum.DECRYPT ? 1 : 0);
            in[idx++] = (byte) cmd;
            in[idx++] = 1;
            in[idx++] = 00;
        } else {
            alignData = new byte[((len + 7) / 8) * 8];
            System.arraycopy(inData, 0, alignData, 0, len);
            in[idx++] = 0;
            in[idx++] = 1;
            in[idx++] = (byte) cmd;
        }

        System.arraycopy(alignData, 0, in, idx, alignData.length);
        idx += alignData.length;
        if (AlgorithmModeEnum.SM4 == algorithmMode) {
            out = new byte[5 + len];
            ret = externalComm.sendFrameData((byte) 21, (byte) 0xdc, Arrays.copyOf(in, idx), out, 30);
        } else {
            out = new byte[1 + len];
            // In the DES branch the command byte switches to 0x42 for decrypt and 0x41 for
            // encrypt.
            cmd = calcMode == CalcModeEnum.DECRYPT ? 0x42 : 0x41;
            ret = externalComm.sendExtendFrameData((byte) 18,
                    (byte) 0xdd,
                    (byte) cmd,
                    Arrays.copyOf(in, idx), 30, out);
        }
        // The byte just before the result is a status byte and must be 0: out[0] for DES, out[4]
        // otherwise.
        int leftIdx = AlgorithmModeEnum.DES == algorithmMode ? 1 : 5;
        if (ret != 0 || out[leftIdx - 1] != 0) {
            LogUtils.debug("desByWorkKey {}", ret);
            return null;
        }
        // Returns from leftIdx to the end of out, so a DES reply of 1 + len bytes yields len
        // bytes, not the padded length.
        return Arrays.copyOfRange(out, leftIdx, out.length);
    }


    /**
     * 在线输入密码
     *
     * @param mKeyIdx   主密钥索引
     * @param alg       pin密钥算法
     * @param minLen    最小pin长度
     * @param maxLen    最大pin长度
     * @param panBlk    组PIN块的PAN码
     * @param timeout   输入密码超时时间
     * @param listener  监听器
     * @return 返回值，0表示成功
     */
    public int inputOnlinePin(int mKeyIdx, AlgorithmModeEnum alg, int minLen, int maxLen, byte[] panBlk, int timeout, OnPinPadInputListener listener) {
        // Checks the range minLen 4..maxLen 12 and a non-negative timeout, sends the PIN request
        // and returns only its status; the PIN block reaches the listener later.
        Random rand;
        byte[] rand2a;
        byte[] data;
        int offset;
        int idx;
        int ret;

        // Translates the reply: a non-zero status is passed on with null. Byte 0 = 0 means no PIN
        // and gives -7003. Byte 0 = 1 gives a 16-byte block when the frame is longer than 16
        // bytes, else 8 bytes. Any other value gives 0 with null.
        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int i, byte[] bytes) {
                if (i != 0) {
                    listener.onInputResult(i, null);
                    return;
                }
                if (bytes != null) {
                    switch (bytes[0]) {
                        case 0:
                            LogUtils.debug("PinPad_No_Pin_Input");
                            listener.onInputResult(-7003, null);
                            break;
                        case 1:
                            LogUtils.debug("PinPad_Input OK");
                            if (bytes.length > 16) {
                                listener.onInputResult(0, Arrays.copyOfRange(bytes, 1, 17));
                            } else {
                                listener.onInputResult(0, Arrays.copyOfRange(bytes, 1, 9));
                            }
                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            listener.onInputResult(0, null);
                            break;
                    }
                }
            }
        };
        if (mKeyIdx > 20 || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (minLen > maxLen || minLen < 4 || maxLen > 12 || timeout < 0 || listener == null) {
            LogUtils.error("param error");
            return -2;
        }
        rand2a = new byte[8];
        data = new byte[128];
        //随机生成一个key
        rand = new SecureRandom();
        for (idx = 0; idx < 8; idx++) {
            rand2a[idx] = (byte) rand.nextInt(0xff);
        }
        /* pin async get*/
        LogUtils.debug("CMD_PIN_MODE TMK {}, TPK realIdx {}", mKeyIdx, offset = getWorkKeyIndex(mKeyIdx, WorkKeyTypeEnum.PINKEY, true));
        // DES frame: slot at 0, 0 at 1 and the PAN block at 2..9, so 10 bytes are sent. SM4 frame:
        // 4 at 1, zeros at 2..9, the PAN block at 10..17, then 1, 4 and 18, so 21 bytes are sent.
        // panBlk needs at least 8 bytes.
        idx = 10;
        Arrays.fill(data, (byte) 0);
        data[0] = (byte) offset;
        if (alg == AlgorithmModeEnum.SM4) {
            LogUtils.debug("Alg SM4 pin");
            data[1] = 4;
            System.arraycopy(panBlk, 0, data, 10, 8);
            data[18] = 1;
            data[19] = 4;
            data[20] = 18;
            idx = 21;
        } else {
            data[1] = 0;
            System.arraycopy(panBlk, 0, data, 2, 8);
        }
        /*get pin block */
        ret = externalComm.sendFrameData((byte) 18,
                (byte) 0xe9,
                Arrays.copyOf(data, idx), timeout, onFrameListener);
        LogUtils.debug("CMD_PIN_MODE {}", ret);
        return ret;
    }

    /**
     * Offline PIN runs in two steps: the random bytes go to the pad first, then the entry request
     * [maxLen, 0x55] is sent and its result arrives asynchronously.
     */
    public int inputOfflinePin(int minLen, int maxLen, int timeout, OnPinPadInputListener listener) {
        LogUtils.debug("External PinPad inputOfflinePin minLen:{} maxLen:{}", minLen, maxLen);
        if (maxLen > 12 || timeout < 0 || listener == null) {
            LogUtils.error("param error");
            return -2;
        }

        byte[] rand2a = new byte[8];
        byte[] data = null;
        int ret = 0;

        //随机生成一个key 进行明文交换
        Random rand = new SecureRandom();
        // The same 8 random bytes are captured by the listener, so the cipher can later be paired
        // with the exact value sent to the pad.
        for (int idx = 0; idx < 8; idx++) {
            rand2a[idx] = (byte) rand.nextInt(0xff);
        }

        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int status, byte[] frameData) {
                if (status != 0) {
                    // On a transport error the pending operation is cancelled before the error
                    // status is reported.
                    cancelOperation();
                    listener.onInputResult(status, null);
                    return;
                }
                if (frameData != null) {
                    switch (frameData[0]) {
                        case 0:
                            LogUtils.debug("PinPad_No_Pin_Input");
                            listener.onInputResult(-7003, null);

                            break;
                        case 1:
                            LogUtils.debug("PinPad_Input OK");
                            if (frameData.length > 16) {
                                // Both EMV kernels get the random bytes and the returned cipher
                                // before the caller's listener runs, so they already hold it when
                                // the listener proceeds.
                                EmvCore.getInstance().setEmvOfflineCipher(rand2a, Arrays.copyOfRange(frameData, 1, 17));
                                EmvL2.getInstance().setEmvOfflineCipher(rand2a, Arrays.copyOfRange(frameData, 1, 17));
                                listener.onInputResult(0, Arrays.copyOfRange(frameData, 1, 17));
                            } else {
                                EmvCore.getInstance().setEmvOfflineCipher(rand2a, Arrays.copyOfRange(frameData, 1, 9));
                                EmvL2.getInstance().setEmvOfflineCipher(rand2a, Arrays.copyOfRange(frameData, 1, 9));
                                listener.onInputResult(0, Arrays.copyOfRange(frameData, 1, 9));
                            }

                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            listener.onInputResult(0, null);
                            break;
                    }
                }
            }
        };

        // If sending the random bytes fails, no entry request is made and that status is returned.
        ret = externalComm.sendFrameData((byte) 18, (byte) 0x8b, rand2a, null, 10);
        LogUtils.debug("send data ret:{}", ret);
        if (ret != 0) {
            return ret;
        }

        data = new byte[]{(byte) maxLen, (byte) 0x55};
        ret = externalComm.sendFrameData((byte) 18,
                (byte) 0xe9,
                data, timeout, onFrameListener);
        LogUtils.debug("inputOfflinePin ret:{}", ret);
        return ret;
    }


    /**
     * Opens signature mode, marks signing, then sends the title and waits up to timeout; the image
     * is delivered through the listener.
     */
    public int startSignature(String title, int timeout, final OnSignatureListener listener) {
        int ret;
        byte[] param = new byte[8];
        LogUtils.debug("Enter signature");
        // The init frame {1} is answered with 0xe0 within a timeout of 1; failure returns before
        // signing is set.
        ret = signComm.dealFrameData((byte) 0xd0, new byte[]{1}, (byte) 0xe0, param, 1);
        if (ret != 0) {
            LogUtils.error("Init err{}", ret);
            return ret;
        }

        // Set before the request is sent, so a cancelOperation issued during the wait goes to
        // signComm.
        signing = true;

        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int status, byte[] frame) {
                // On success the frame is returned from byte 3 on. The 0xa3 frame then ends
                // signature mode on the pad with a 1000 timeout, whatever the status.
                setSigning(ExternalPinPad.this, false);
                listener.onSignatureResult(status, status != 0 ? null : Arrays.copyOfRange(frame, 3, frame.length));
                signComm.dealFrameData((byte) 0xa3, null, (byte) 0xb3, null, 1000);
            }
        };
        // The title is encoded with the platform default charset; a null title throws here.
        ret = signComm.dealFrameData((byte) 0xa2, title.getBytes(), (byte) 0xb2, onFrameListener, timeout);
        if (ret != 0) {
            LogUtils.error("call sign err{}", ret);
            signing = false;
        }
        return ret;
    }

    private static final byte[] defaultBytes = {0x36, 0x38, 0x34, 0x38, 0x32, 0x35, 0x36, 0x39};

    /**
     * Frame layout: 0xa0, the row as idx - 1 (1-based input), mode, 4, reverse flag 1 or 0, data,
     * and a trailing 0. With 6 fixed bytes in a 128-byte buffer, data can be at most 122 bytes.
     */
    public int pinPadDisplay(int idx, int mode, boolean rev, byte[] data) {
        byte[] frameData = new byte[128];
        int len = 0;
        int ret;
        if (idx < 1 || data == null) {
            return -2;
        }
        frameData[len++] = (byte) 0xa0;
        frameData[len++] = (byte) (idx - 1);
        frameData[len++] = (byte) mode;
        frameData[len++] = 4;
        if (rev) {
            frameData[len++] = 1;
        } else {
            frameData[len++] = 0;
        }
        System.arraycopy(data, 0, frameData, len, data.length);
        len += data.length;
        frameData[len++] = 0;

        ret = externalComm.sendFrameData((byte) 18, (byte) -37, Arrays.copyOf(frameData, len));
        if (ret != 0) {
            LogUtils.debug("pinPadDisp err {}", ret);
            return -1;
        }
        // An ack is awaited for 100; a send or ack failure both give -1.
        ret = externalComm.receiveAckFrame(100);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
            return -1;
        }
        // After a successful display the buffer is cleared and the port is closed, so the next
        // command opens it again.
        commInterface.commClearBuffer();
        commInterface.commClose();

        return ret;
    }

    // 获取设备信息
    public int getDeviceInfo() {
        // Only the send status is returned; no reply buffer is passed.
        int ret;
        ret = externalComm.sendFrameData((byte) 19, (byte) -81, null, null, 1);
        LogUtils.debug("CMD_GET_DEVICE_INFO {}", ret);
        return ret;
    }

    /**
     * Maps a master index and key type to the device work-key slot. Example with idx 2: long base
     * 2*4+54+1 = 63, and PINKEY adds 9 to give 72, MACKEY adds 8 to give 71, TDKEY adds 10 to give
     * 73, ENCRYPTIONKEY adds 11 to give 74. The short base is 2*4+160+1 = 169, giving PINKEY 178.
     * Any other type returns -2.
     */
    private int getWorkKeyIndex(int idx, WorkKeyTypeEnum keyType, boolean isLong) {
        int index;
        if (isLong) {
            index = idx * 4 + 54;
        } else {
            index = idx * 4 + 160;
        }
        index += 1;
        if (keyType == WorkKeyTypeEnum.PINKEY) {
            index += (idx * 4 + 1);
            LogUtils.debug("Tmk {}, wKey is tpk,idx {}", idx, index);
        } else if (keyType == WorkKeyTypeEnum.MACKEY) {
            index += idx * 4;
            LogUtils.debug("Tmk {}, wKey is tak,idx {}", idx, index);
        } else if (keyType == WorkKeyTypeEnum.TDKEY) {
            index += (idx * 4 + 2);
            LogUtils.debug("Tmk {}, wKey is tdk,idx {}", idx, index);
        } else if (keyType == WorkKeyTypeEnum.ENCRYPTIONKEY) {
            index += (idx * 4 + 3);
            LogUtils.debug("Tmk {}, wKey is enk,idx {}", idx, index);
        } else {
            LogUtils.debug("Not support update {}", keyType);
            return -2;
        }
        return index;
    }

    // 取消操作
    public void cancelOperation() {
        int ret;
        // Signature mode is cancelled through signComm. Otherwise a cancel frame is sent to the
        // pad and the local ExternalComm wait is stopped as well.
        if (signing) {
            signComm.cancel();
        } else {
            ret = externalComm.sendFrameData((byte) 19, (byte) -116, null, null, 1);
            LogUtils.debug("CMD_CANCEL {}", ret);
            externalComm.cancel();
        }
    }

    /**
     * Used by the signature callback to clear the flag on the outer instance; it returns the value
     * it stored.
     */
    public static boolean setSigning(ExternalPinPad externalPinPad, boolean b) {
        externalPinPad.signing = b;
        return b;
    }

    public static ElectronicSignComm getSignComm(ExternalPinPad externalPinPad) {
        return externalPinPad.signComm;
    }

    public static int getPort(ExternalPinPad externalPinPad) {
        return externalPinPad.port;
    }

    public static StrComAttr getComAttr(ExternalPinPad externalPinPad) {
        return externalPinPad.comAttr;
    }
}
