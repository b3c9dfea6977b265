// Stand-in for the Dorvovan SDK's PIN pad device: a stand-in cardholder types the PIN set by setCardholderPin, and PIN blocks and data are encrypted with ANSI X9.24 DUKPT (TDES) keys held in slots 1 and 2.
package com.dorvovan.oaf.apiv3.device.pinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PinPadImpl implements PinPad {

    public static final int INPUT_OK = 0;
    public static final int INPUT_BYPASS = -7003;
    public static final int INPUT_CANCELLED = -7004;

    /**
     * Both slots start with the initial key and serial number of the ANSI X9.24-1 test vectors
     * (base derivation key 0123456789ABCDEFFEDCBA9876543210), at transaction counter 1.
     */
    private static final String TEST_IPEK = "6AC292FAA1315B4D858AB3A3D7D5933A";
    private static final String TEST_KSN = "FFFF9876543210E00001";
    private static final long COUNTER_MASK = 0x1FFFFFL;

    private static volatile String cardholderPin = "1234";

    private final Map<Integer, byte[]> initialKeys = new HashMap<>();
    private final Map<Integer, byte[]> serialNumbers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private AlgorithmModeEnum algorithmMode;
    private PinKeyboardModeEnum keyboardMode;
    private PinKeyboardViewModeEnum viewMode;
    private volatile Thread entry;

    public PinPadImpl() {
        for (int slot = 1; slot <= 2; slot++) {
            initialKeys.put(slot, ByteUtils.hexString2ByteArray(TEST_IPEK));
            serialNumbers.put(slot, ByteUtils.hexString2ByteArray(TEST_KSN));
        }
    }

    /**
     * Sets what the stand-in cardholder types at the next PIN entries: the digits, then confirm.
     * "" confirms without a PIN; null presses cancel.
     */
    public static void setCardholderPin(String pin) {
        cardholderPin = pin;
    }

    @Override
    public void setAlgorithmMode(AlgorithmModeEnum mode) {
        algorithmMode = mode;
    }

    @Override
    public void setPinKeyboardMode(PinKeyboardModeEnum mode) {
        keyboardMode = mode;
    }

    @Override
    public void setPinKeyboardViewMode(PinKeyboardViewModeEnum mode) {
        viewMode = mode;
    }

    @Override
    public byte[] setPinpadLayout(PinpadLayoutEntity layout) {
        byte[] digits = new byte[10];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (byte) i;
        }
        return digits;
    }

    @Override
    public int inputOnlinePin(int[] pinLengths, int timeoutSeconds, byte[] pan, int keyIndex,
                              PinAlgorithmModeEnum mode, OnPinPadInputListener listener) {
        return startEntry(true, pan, keyIndex, listener);
    }

    @Override
    public int inputOfflinePin(int[] pinLengths, int timeoutSeconds, OnPinPadInputListener listener) {
        return startEntry(false, null, 0, listener);
    }

    @Override
    public void cancelInput() {
        Thread running = entry;
        entry = null;
        if (running != null) {
            running.interrupt();
        }
    }

    @Override
    public synchronized byte[] dukptEncrypt(int keyIndex, DukptKeyModeEnum keyMode, byte[] data, int length,
                                            DesAlgorithmModeEnum desMode, byte[] iv) {
        byte[] key = currentKey(keyIndex);
        if (key == null || data == null) {
            return null;
        }
        // data encryption variant of the current key, then encrypted under itself
        key[5] ^= (byte) 0xFF;
        key[13] ^= (byte) 0xFF;
        byte[] dataKey = concat(tdes(key, Arrays.copyOfRange(key, 0, 8)), tdes(key, Arrays.copyOfRange(key, 8, 16)));
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tdesKey(dataKey), "DESede"),
                    new IvParameterSpec(iv == null ? new byte[8] : iv));
            return cipher.doFinal(Arrays.copyOf(data, (Math.min(length, data.length) + 7) / 8 * 8));
        } catch (GeneralSecurityException e) {
            LogUtils.error("dukptEncrypt: {}", e.getMessage());
            return null;
        }
    }

    @Override
    public synchronized byte[] dukptCurrentKsn(int keyIndex) {
        byte[] ksn = serialNumbers.get(keyIndex);
        return ksn == null ? new byte[0] : ksn.clone();
    }

    @Override
    public synchronized int dukptKsnIncrease(int keyIndex) {
        byte[] ksn = serialNumbers.get(keyIndex);
        if (ksn == null) {
            return -1;
        }
        long right = rightRegister(ksn);
        long counter = right & COUNTER_MASK;
        // counters with more than ten one bits are never used
        do {
            counter++;
        } while (Long.bitCount(counter) > 10);
        if (counter > COUNTER_MASK) {
            return -1;
        }
        right = (right & ~COUNTER_MASK) | counter;
        for (int i = 0; i < 8; i++) {
            ksn[9 - i] = (byte) (right >> (8 * i));
        }
        return 0;
    }

    private int startEntry(final boolean online, final byte[] pan, final int keyIndex,
                           final OnPinPadInputListener listener) {
        final String pin = cardholderPin;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (pin == null) {
                    finish(listener, INPUT_CANCELLED, null);
                    return;
                }
                for (int i = 0; i < pin.length(); i++) {
                    if (Thread.currentThread() != entry) {
                        return;
                    }
                    listener.onSendKey((byte) '*');
                }
                if (pin.isEmpty()) {
                    finish(listener, INPUT_BYPASS, null);
                } else if (online) {
                    finish(listener, INPUT_OK, encryptPinBlock(pin, pan, keyIndex));
                } else {
                    finish(listener, INPUT_OK, pinField(pin, 2));
                }
            }
        }, "StandInPinEntry");
        entry = thread;
        thread.start();
        return 0;
    }

    private void finish(OnPinPadInputListener listener, int ret, byte[] pinBlock) {
        if (Thread.currentThread() == entry) {
            entry = null;
            listener.onInputResult(ret, pinBlock);
        }
    }

    /**
     * ISO 9564 format 3 PIN block, encrypted under the PIN variant of the slot's current key.
     */
    private synchronized byte[] encryptPinBlock(String pin, byte[] pan, int keyIndex) {
        byte[] key = currentKey(keyIndex);
        if (key == null) {
            return null;
        }
        key[7] ^= (byte) 0xFF;
        key[15] ^= (byte) 0xFF;
        StringBuilder digits = new StringBuilder();
        for (byte b : pan == null ? new byte[0] : pan) {
            if (b >= '0' && b <= '9') {
                digits.append((char) b);
            }
        }
        String account = digits.length() > 1 ? digits.substring(0, digits.length() - 1) : "";
        account = "000000000000" + account;
        byte[] panField = ByteUtils.hexString2ByteArray("0000" + account.substring(account.length() - 12));
        byte[] block = pinField(pin, 3);
        for (int i = 0; i < 8; i++) {
            block[i] ^= panField[i];
        }
        return tdes(key, block);
    }

    /**
     * Control nibble, PIN length, PIN digits, then fill: F for format 2, random A to F for format 3.
     */
    private byte[] pinField(String pin, int format) {
        StringBuilder field = new StringBuilder();
        field.append(format).append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (field.length() < 16) {
            field.append(format == 2 ? 'F' : Integer.toHexString(10 + random.nextInt(6)).toUpperCase());
        }
        return ByteUtils.hexString2ByteArray(field.toString());
    }

    /**
     * The current DUKPT key of a slot, by the non-reversible key generation over the set bits of
     * the transaction counter; null when the slot holds no key.
     */
    private byte[] currentKey(int keyIndex) {
        byte[] key = initialKeys.get(keyIndex);
        byte[] ksn = serialNumbers.get(keyIndex);
        if (key == null || ksn == null) {
            return null;
        }
        key = key.clone();
        long right = rightRegister(ksn);
        long register = right & ~COUNTER_MASK;
        for (long bit = 0x100000L; bit > 0; bit >>= 1) {
            if ((right & bit) != 0) {
                register |= bit;
                key = nextKey(key, register);
            }
        }
        return key;
    }

    private static byte[] nextKey(byte[] key, long register) {
        byte[] data = new byte[8];
        for (int i = 0; i < 8; i++) {
            data[7 - i] = (byte) (register >> (8 * i));
        }
        byte[] right = halfKey(Arrays.copyOfRange(key, 0, 8), Arrays.copyOfRange(key, 8, 16), data);
        byte[] variant = key.clone();
        for (int i : new int[]{0, 1, 2, 3, 8, 9, 10, 11}) {
            variant[i] ^= (byte) 0xC0;
        }
        byte[] left = halfKey(Arrays.copyOfRange(variant, 0, 8), Arrays.copyOfRange(variant, 8, 16), data);
        return concat(left, right);
    }

    private static byte[] halfKey(byte[] keyLeft, byte[] keyRight, byte[] data) {
        byte[] block = new byte[8];
        for (int i = 0; i < 8; i++) {
            block[i] = (byte) (data[i] ^ keyRight[i]);
        }
        block = des(keyLeft, block);
        for (int i = 0; i < 8; i++) {
            block[i] ^= keyRight[i];
        }
        return block;
    }

    private static long rightRegister(byte[] ksn) {
        long value = 0;
        for (int i = 2; i < 10; i++) {
            value = (value << 8) | (ksn[i] & 0xFF);
        }
        return value;
    }

    private static byte[] des(byte[] key, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] tdes(byte[] key, byte[] block) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tdesKey(key), "DESede"));
            return cipher.doFinal(block);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] tdesKey(byte[] doubleLengthKey) {
        return concat(doubleLengthKey, Arrays.copyOfRange(doubleLengthKey, 0, 8));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
