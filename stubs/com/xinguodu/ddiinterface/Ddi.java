// Stand-in for the xinguodu DDI native driver: a terminal whose chip slot (slot 0) or contactless field holds the stand-in card as presentCard says, with LEDs, an inner key store, the SIBS PIN pad's secure memory and a serial port with nothing attached.
package com.xinguodu.ddiinterface;

import com.xinguodu.ddiinterface.struct.StrComAttr;
import com.xinguodu.ddiinterface.struct.StrRfIdcApdu;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ddi {
    public static final int CARD_NONE = 0;
    public static final int CARD_CHIP = 1;
    public static final int CARD_CONTACTLESS = 2;

    private static final int OK = 0;
    private static final int ERROR = -1;
    private static final int PARAM_ERROR = -6;
    private static final int NO_DATA = -1;

    private static final StandInCard card = new StandInCard();
    private static volatile int presented = CARD_CHIP;
    private static boolean chipPowered;
    private static boolean contactlessActive;

    private static final Map<Integer, Boolean> leds = new HashMap<>();
    private static final Map<Integer, byte[]> innerKeys = new HashMap<>();
    private static final Map<Integer, byte[]> pinpadKeys = new HashMap<>();
    private static byte[] certificate;
    private static int timeoutMs = 30000;
    private static final SecureRandom random = new SecureRandom();

    /**
     * Where the stand-in cardholder presents the card when the terminal looks for one:
     * CARD_CHIP (inserted in the chip slot, the default), CARD_CONTACTLESS (held on the reader)
     * or CARD_NONE. A card leaves the slot or field when the terminal closes it.
     */
    public static void presentCard(int how) {
        presented = how;
    }

    /**
     * The card's account: its PAN (an even number of digits), expiry date (YYMMDD) and service
     * code, which also make its track 2. By default 4000000000000002, 301231, 201.
     */
    public static void issueCard(String pan, String expiry, String serviceCode) {
        card.issue(pan, expiry, serviceCode);
    }

    /**
     * Whether the card offers a second application, so that the cardholder chooses one.
     */
    public static void offerTwoApplications(boolean two) {
        card.offerTwoApplications(two);
    }

    /**
     * Whether the card was issued abroad: its application currency is then the US dollar (840)
     * instead of the euro (978).
     */
    public static void issueAbroad(boolean abroad) {
        card.issueAbroad(abroad);
    }

    // chip and SAM slots

    public static synchronized int ddi_iccpsam_poweron(int slot, byte[] atrOut) {
        if (slot != 0 || presented != CARD_CHIP) {
            return ERROR;
        }
        if (!chipPowered) {
            card.reset();
            chipPowered = true;
        }
        byte[] atr = card.atr();
        atrOut[0] = (byte) atr.length;
        System.arraycopy(atr, 0, atrOut, 1, atr.length);
        return OK;
    }

    public static synchronized int ddi_iccpsam_poweroff(int slot) {
        if (slot == 0) {
            chipPowered = false;
        }
        return OK;
    }

    public static synchronized int ddi_iccpsam_close(int slot) {
        if (slot == 0) {
            chipPowered = false;
        }
        return OK;
    }

    public static int ddi_iccpsam_exchange_apdu(int slot, byte[] command, int commandLength,
                                                byte[] response, int[] responseLength, int responseMax) {
        synchronized (Ddi.class) {
            if (slot != 0 || !chipPowered) {
                return ERROR;
            }
        }
        return exchange(command, commandLength, response, responseLength, responseMax);
    }

    // contactless reader

    public static synchronized int ddi_rf_activate() {
        if (presented != CARD_CONTACTLESS) {
            return ERROR;
        }
        if (!contactlessActive) {
            card.reset();
            contactlessActive = true;
        }
        return OK;
    }

    public static int ddi_rf_exchange_apdu(byte[] command, int commandLength,
                                           byte[] response, int[] responseLength, int responseMax) {
        synchronized (Ddi.class) {
            if (!contactlessActive) {
                return ERROR;
            }
        }
        return exchange(command, commandLength, response, responseLength, responseMax);
    }

    public static synchronized int ddi_rf_poweroff() {
        contactlessActive = false;
        return OK;
    }

    public static synchronized int ddi_rf_close() {
        contactlessActive = false;
        return OK;
    }

    /**
     * @return 0 once the card has left the field; the stand-in cardholder takes it away when asked
     */
    public static synchronized int ddi_rf_remove() {
        contactlessActive = false;
        return OK;
    }

    public static synchronized int ddi_rf_ioctl_Uid(byte[] out) {
        if (!contactlessActive) {
            return ERROR;
        }
        byte[] uid = card.uid();
        out[0] = (byte) uid.length;
        System.arraycopy(uid, 0, out, 1, uid.length);
        return OK;
    }

    private static int exchange(byte[] command, int commandLength, byte[] response, int[] responseLength, int responseMax) {
        byte[] answer = card.process(Arrays.copyOf(command, commandLength));
        if (answer.length > Math.min(responseMax, response.length)) {
            return ERROR;
        }
        System.arraycopy(answer, 0, response, 0, answer.length);
        responseLength[0] = answer.length;
        return OK;
    }

    // serial port: nothing is attached, so writes go nowhere and reads find no data

    public static int ddi_com_open(int port, StrComAttr attr) {
        return OK;
    }

    public static int ddi_com_close(int port) {
        return OK;
    }

    public static int ddi_com_clear(int port) {
        return OK;
    }

    public static int ddi_com_read(int port, byte[] buffer, int length) {
        return NO_DATA;
    }

    public static int ddi_com_write(int port, byte[] buffer, int length) {
        return length;
    }

    // LEDs

    public static int ddi_led_open() {
        return OK;
    }

    public static int ddi_led_close() {
        return OK;
    }

    public static synchronized int ddi_led_sta_set(int led, int on) {
        leds.put(led, on != 0);
        return OK;
    }

    // inner key store

    public static int ddi_innerkey_open() {
        return OK;
    }

    public static int ddi_innerkey_close() {
        return OK;
    }

    public static synchronized int ddi_innerkey_inject(int area, int index, byte[] key) {
        innerKeys.put(index, key.clone());
        return OK;
    }

    public static synchronized int ddi_innerkey_update_mk(int keyLength, int index, byte[] key, int length) {
        innerKeys.put(index, Arrays.copyOf(key, length));
        return OK;
    }

    /**
     * The stand-in terminal has no identity card reader.
     */
    public static int ddi_innerkey_ioctl_identity_card(StrRfIdcApdu in, StrRfIdcApdu out) {
        return ERROR;
    }

    // SIBS PIN pad secure memory

    public static int ddi_pinpad_opendevice(int device, int[] handle) {
        handle[0] = 1;
        return OK;
    }

    public static int ddi_pinpad_closedevice(int device, int[] handle) {
        return OK;
    }

    public static int ddi_pinpad_sibs_get_random(int handle, int mode, int size, byte[] out) {
        byte[] data = new byte[size];
        random.nextBytes(data);
        System.arraycopy(data, 0, out, 0, size);
        return OK;
    }

    /**
     * @return the certificate last saved, or an error when none was saved
     */
    public static synchronized int ddi_pinpad_sibs_read_certificate(int handle, int mode, int[] length, byte[] out) {
        if (certificate == null || certificate.length > out.length) {
            return ERROR;
        }
        System.arraycopy(certificate, 0, out, 0, certificate.length);
        length[0] = certificate.length;
        return OK;
    }

    public static synchronized int ddi_pinpad_sibs_save_certificate(int handle, int mode, int length, byte[] data) {
        certificate = Arrays.copyOf(data, length);
        return OK;
    }

    /**
     * Stores a double or triple length key as delivered and returns its check value (the first 3
     * bytes of zeros encrypted under it). The stand-in pad holds no private key, so a wrapped key
     * cannot be taken in.
     */
    public static synchronized int ddi_pinpad_sibs_writekey(int handle, int mode, int keyType, int keyIndex,
                                                            int keyLength, byte[] key, int dataLength, byte[] data,
                                                            int[] checkValueLength, byte[] checkValue) {
        if (keyLength != 16 && keyLength != 24) {
            return PARAM_ERROR;
        }
        byte[] value = Arrays.copyOf(key, keyLength);
        byte[] tdesKey = keyLength == 16 ? Arrays.copyOf(value, 24) : value;
        if (keyLength == 16) {
            System.arraycopy(value, 0, tdesKey, 16, 8);
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(tdesKey, "DESede"));
            byte[] kcv = cipher.doFinal(new byte[8]);
            System.arraycopy(kcv, 0, checkValue, 0, 3);
            checkValueLength[0] = 3;
        } catch (GeneralSecurityException e) {
            return ERROR;
        }
        pinpadKeys.put(keyIndex, value);
        return OK;
    }

    // system

    public static synchronized int ddi_sys_set_timeout(int milliseconds) {
        timeoutMs = milliseconds;
        return OK;
    }
}
