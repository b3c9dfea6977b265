// Stand-in for the payment card presented to the terminal (chip or contactless): one application that answers SELECT, GET PROCESSING OPTIONS, READ RECORD and GENERATE AC.
package com.xinguodu.ddiinterface;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class StandInCard {
    private static final byte[] ATR = hex("3B021450");
    private static final byte[] UID = hex("5A7E51C0");
    private static final byte[] AID = hex("A0000000031010");
    private static final byte[] LABEL = "TEST CARD".getBytes(StandardCharsets.US_ASCII);
    /**
     * The second application the card offers when asked to (same account, its own label).
     */
    private static final byte[] AID_2 = hex("A0000000032010");
    private static final byte[] LABEL_2 = "TEST CARD 2".getBytes(StandardCharsets.US_ASCII);
    private volatile String pan = "4000000000000002";
    private volatile String expiry = "301231";
    private volatile String serviceCode = "201";
    /**
     * The application currency: the euro (978), or the US dollar (840) for a card issued abroad.
     */
    private static final byte[] EURO = hex("0978");
    private static final byte[] DOLLAR = hex("0840");
    /**
     * Amount, other amount, country, TVR, currency, date, type, unpredictable number.
     */
    private static final byte[] CDOL1 = hex("9F02069F03069F1A0295055F2A029A039C019F3704");
    /**
     * Online PIN (next rule if it fails), else no CVM.
     */
    private static final byte[] CVM_LIST = hex("000000000000000042031F03");
    private static final byte[] AC_KEY = hex("404142434445464748494A4B4C4D4E4F");

    private static final int SW_OK = 0x9000;

    private int atc;
    private boolean selected;
    private volatile boolean twoApplications;
    private volatile boolean foreign;

    void offerTwoApplications(boolean two) {
        twoApplications = two;
    }

    void issue(String pan, String expiry, String serviceCode) {
        this.pan = pan;
        this.expiry = expiry;
        this.serviceCode = serviceCode;
    }

    void issueAbroad(boolean abroad) {
        foreign = abroad;
    }

    byte[] atr() {
        return ATR.clone();
    }

    byte[] uid() {
        return UID.clone();
    }

    synchronized void reset() {
        selected = false;
    }

    synchronized byte[] process(byte[] apdu) {
        if (apdu.length < 4) {
            return sw(0x6700);
        }
        int ins = apdu[1] & 0xFF;
        byte[] data = apdu.length > 5 ? Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF))) : new byte[0];
        switch (ins) {
            case 0xA4:
                return select(data);
            case 0xA8:
                if (!selected) {
                    return sw(0x6985);
                }
                return answer(tlv("77", concat(tlv("82", hex("1800")), tlv("94", hex("08010100")))));
            case 0xB2:
                if (!selected || (apdu[2] & 0xFF) != 1 || ((apdu[3] & 0xFF) >> 3) != 1) {
                    return sw(0x6A83);
                }
                String track2 = pan + "D" + expiry.substring(0, 4) + serviceCode + "0000000000";
                return answer(tlv("70", concat(tlv("57", hex(track2)), tlv("5A", hex(pan)), tlv("5F24", hex(expiry)),
                        tlv("5F34", hex("01")), tlv("8C", CDOL1), tlv("8E", CVM_LIST),
                        tlv("9F42", foreign ? DOLLAR : EURO))));
            case 0xAE:
                if (!selected) {
                    return sw(0x6985);
                }
                // Every GENERATE AC is answered, with no limit per selection. An EMV card refuses
                // one after it has returned a TC or an AAC, and allows at most two in a
                // transaction.
                return generateAc(apdu[2] & 0xC0, data);
            default:
                return sw(0x6D00);
        }
    }

    private byte[] select(byte[] name) {
        String text = new String(name, StandardCharsets.US_ASCII);
        // Both the contact PSE name and the contactless PPSE name get the PPSE-style answer, with
        // the application entries inside BF0C of the FCI. On an EMV contact card, the PSE's FCI
        // instead gives the SFI of a directory whose entries are read with READ RECORD.
        if (text.equals("1PAY.SYS.DDF01") || text.equals("2PAY.SYS.DDF01")) {
            byte[] entry = tlv("61", concat(tlv("4F", AID), tlv("50", LABEL), tlv("87", hex("01"))));
            if (twoApplications) {
                entry = concat(entry, tlv("61", concat(tlv("4F", AID_2), tlv("50", LABEL_2), tlv("87", hex("02")))));
            }
            return answer(tlv("6F", concat(tlv("84", name), tlv("A5", tlv("BF0C", entry)))));
        }
        for (byte[][] application : twoApplications ? new byte[][][]{{AID, LABEL}, {AID_2, LABEL_2}} : new byte[][][]{{AID, LABEL}}) {
            byte[] aid = application[0];
            if (name.length >= 5 && name.length <= aid.length && Arrays.equals(name, Arrays.copyOf(aid, name.length))) {
                selected = true;
                return answer(tlv("6F", concat(tlv("84", aid), tlv("A5", concat(tlv("50", application[1]), tlv("87", hex("01")))))));
            }
        }
        return sw(0x6A82);
    }

    /**
     * Grants the cryptogram type asked for (0x80 ARQC, 0x40 TC, otherwise AAC); the cryptogram is a
     * TDES CBC MAC of the command data and the transaction counter.
     */
    private byte[] generateAc(int type, byte[] data) {
        atc = (atc + 1) & 0xFFFF;
        byte[] counter = new byte[]{(byte) (atc >> 8), (byte) atc};
        int cid = type == 0x80 || type == 0x40 ? type : 0x00;
        byte[] input = concat(data, counter, new byte[]{(byte) 0x80});
        input = Arrays.copyOf(input, (input.length + 7) / 8 * 8);
        byte[] cryptogram;
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(concat(AC_KEY, Arrays.copyOf(AC_KEY, 8)), "DESede"),
                    new IvParameterSpec(new byte[8]));
            byte[] mac = cipher.doFinal(input);
            cryptogram = Arrays.copyOfRange(mac, mac.length - 8, mac.length);
        } catch (GeneralSecurityException e) {
            return sw(0x6F00);
        }
        return answer(tlv("77", concat(tlv("9F27", new byte[]{(byte) cid}), tlv("9F36", counter), tlv("9F26", cryptogram))));
    }

    private static byte[] answer(byte[] data) {
        return concat(data, sw(SW_OK));
    }

    private static byte[] sw(int sw) {
        return new byte[]{(byte) (sw >> 8), (byte) sw};
    }

    private static byte[] tlv(String tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] tagBytes = hex(tag);
        out.write(tagBytes, 0, tagBytes.length);
        if (value.length > 0x7F) {
            out.write(0x81);
        }
        out.write(value.length);
        out.write(value, 0, value.length);
        return out.toByteArray();
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] hex(String text) {
        byte[] data = new byte[text.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Character.digit(text.charAt(2 * i), 16);
            data[i] = (byte) ((data[i] << 4) | Character.digit(text.charAt(2 * i + 1), 16));
        }
        return data;
    }
}
