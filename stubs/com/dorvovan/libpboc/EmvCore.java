// Stand-in for the Dorvovan EMV kernel (EmvCore): a plain EMV flow over the card in the reader (select, read, cardholder verification, online cryptogram), answering on the calling thread and waiting for each listener answer.
package com.dorvovan.libpboc;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libpboc.callback.AppInfo;
import com.dorvovan.libpboc.callback.CandidateAppInfo;
import com.dorvovan.libpboc.callback.CerInfo;
import com.dorvovan.libpboc.callback.ConfirmCardNoInfo;
import com.dorvovan.libpboc.callback.InputPwdInfo;
import com.dorvovan.libpboc.callback.ReadCardAgainInfo;
import com.xinguodu.ddiinterface.Ddi;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs a whole transaction on the calling thread: emvProcessFlow1 stores the transaction tags
 * under the lock, then exchanges APDUs with the card through Ddi, without holding the lock, for
 * selection, records, cardholder verification and the first cryptogram. When it needs a choice, it
 * empties that kind's queue, calls the listener and blocks until the matching onSet...Response
 * offers an answer, so an answer given inside the callback is still seen. A go-online result sets
 * awaitingOnline, which emvProcessFlow2 needs before it acts. Tags are looked up in the kernel,
 * card, user and terminal maps, in that order.
 */
public class EmvCore {

    public interface OnEmvCoreListener {
        void onAfterFinalSelectedApp();

        void onRequestAmount();

        void onSelApp(AppInfo appInfo);

        void onConfirmEcSwitch();

        void onConfirmCardNo(ConfirmCardNoInfo info);

        void onCardHolderInputPin(InputPwdInfo info);

        void onCertVerify(CerInfo info);

        void onReadCardAgain(ReadCardAgainInfo info);

        void onPrompt(int code);

        void onRemoveCard();
    }

    /**
     * Kernel results, contact then contactless: approved, go online, declined offline, declined,
     * cancelled, card error, no application.
     */
    private static final int[] APPROVED = {202, 302};
    private static final int[] ONLINE = {203, 303};
    private static final int[] DECLINED_OFFLINE = {-202, -301};
    private static final int[] DECLINED = {-209, -310};
    private static final int[] CANCELLED = {-210, -311};
    private static final int[] CARD_ERROR = {-213, -314};
    private static final int[] NO_APPLICATION = {-223, -319};

    private static final int OK = 1;
    private static final int ENCRYPT_WAY_ONLINE = 1;
    private static final int PIN_TRY_COUNT = 3;

    private static final EmvCore instance = new EmvCore();
    private static boolean mbcardCertSupport;

    private final Map<String, byte[]> terminalTags = new HashMap<>();
    private final Map<String, byte[]> userTags = new HashMap<>();
    private final Map<String, byte[]> cardTags = new HashMap<>();
    private final Map<String, byte[]> kernelTags = new HashMap<>();
    private final List<byte[]> aids = new ArrayList<>();
    private final List<byte[]> capks = new ArrayList<>();
    private final List<byte[]> contactlessAids = new ArrayList<>();
    private final Map<String, LinkedBlockingQueue<Object[]>> answers = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private String appPath;
    private boolean debugLog;
    private byte[] preferredAid;
    private byte[] jcbTip;
    private int rupayTransType;
    private byte pureImplOptions;
    private byte[] pureKernelCapab;
    private DynamicReaderLimitForExpressPay[] expresspayDrl;
    private DynamicReaderLimit[] paywaveDrl;
    private byte[] offlineCipher;
    private boolean contactless;
    private boolean forceAac;
    private boolean signNeed;
    private boolean awaitingOnline;
    private int contactlessMode;
    private int cvmResult;

    public static EmvCore getInstance() {
        return instance;
    }

    public static void setMbcardCertSupport(boolean support) {
        mbcardCertSupport = support;
    }

    public void init() {
        LogUtils.debug("stand-in EMV kernel ready");
    }

    public synchronized void setAppId(String path) {
        appPath = path;
    }

    public synchronized void initEmvConfiguration() {
        cardTags.clear();
        kernelTags.clear();
        awaitingOnline = false;
    }

    /**
     * Forgets the tags set through setIccConfigTLV.
     */
    public synchronized void initUserSetTag() {
        userTags.clear();
        forceAac = false;
    }

    public void emvDebugLog(boolean on) {
        debugLog = on;
    }

    public void clearLog() {
    }

    // transaction

    public int emvProcessFlow1(EmvTransData data, OnEmvCoreListener listener) {
        synchronized (this) {
            contactless = data.channelType == 1;
            cardTags.clear();
            kernelTags.clear();
            signNeed = false;
            awaitingOnline = false;
            contactlessMode = contactless ? 1 : 0;
            cvmResult = 0;
            putTransactionData(data);
        }

        // application selection
        byte[] directory = command(select((contactless ? "2PAY.SYS.DDF01" : "1PAY.SYS.DDF01").getBytes(StandardCharsets.US_ASCII)));
        if (directory == null) {
            return code(CARD_ERROR);
        }
        List<CandidateAppInfo> candidates = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (byte[] entry : templates(directory, "61")) {
            Map<String, byte[]> fields = new HashMap<>();
            parseInto(fields, entry);
            if (fields.get("4F") != null) {
                byte[] label = fields.get("50") == null ? new byte[0] : fields.get("50");
                byte[] priority = fields.get("87");
                candidates.add(new CandidateAppInfo(fields.get("4F"), fields.get("9F12"),
                        priority == null ? 0 : priority[0], (byte) 0, fields.get("5F2D")));
                names.add(new String(label, StandardCharsets.US_ASCII));
            }
        }
        if (candidates.isEmpty()) {
            return code(NO_APPLICATION);
        }
        int chosen = 0;
        for (int i = 0; i < candidates.size(); i++) {
            if (preferredAid != null && Arrays.equals(preferredAid, candidates.get(i).getAid())) {
                chosen = i;
            }
        }
        if (candidates.size() > 1 && preferredAid == null) {
            clear("selApp");
            listener.onSelApp(new AppInfo(candidates, names, true));
            Object[] answer = await("selApp");
            int index = answer == null ? -1 : (Integer) answer[0];
            if (index < 1 || index > candidates.size()) {
                return code(CANCELLED);
            }
            chosen = index - 1;
        }
        byte[] aid = candidates.get(chosen).getAid();
        byte[] fci = command(select(aid));
        if (fci == null) {
            return code(CARD_ERROR);
        }
        synchronized (this) {
            parseInto(cardTags, fci);
            kernelTags.put("4F", aid);
            kernelTags.put("9F06", aid);
        }
        if (contactless) {
            clear("afterFinal");
            listener.onAfterFinalSelectedApp();
            Object[] answer = await("afterFinal");
            if (answer == null || !(Boolean) answer[0]) {
                return code(CANCELLED);
            }
        }

        // read application data
        byte[] gpo = command(apdu(0x80, 0xA8, 0x00, 0x00, ByteUtils.hexString2ByteArray("8300")));
        if (gpo == null) {
            return code(CARD_ERROR);
        }
        byte[] afl;
        synchronized (this) {
            parseInto(cardTags, gpo);
            afl = cardTags.get("94");
        }
        for (int i = 0; afl != null && i + 3 < afl.length; i += 4) {
            int sfi = (afl[i] & 0xFF) >> 3;
            for (int record = afl[i + 1] & 0xFF; record <= (afl[i + 2] & 0xFF); record++) {
                byte[] data2 = command(apdu(0x00, 0xB2, record, (sfi << 3) | 0x04, null));
                if (data2 == null) {
                    return code(CARD_ERROR);
                }
                synchronized (this) {
                    parseInto(cardTags, data2);
                }
            }
        }
        if (tag("5A") == null && tag("57") == null) {
            return code(CARD_ERROR);
        }

        if (!cardholderVerification(listener)) {
            return code(CANCELLED);
        }

        // terminal action analysis: everything goes online unless the contact AAC was asked for
        int requested = !contactless && forceAac ? 0x00 : 0x80;
        byte[] cryptogram = command(apdu(0x80, 0xAE, requested, 0x00, dol(tag("8C"))));
        if (cryptogram == null) {
            return code(CARD_ERROR);
        }
        int cid;
        synchronized (this) {
            parseInto(cardTags, cryptogram);
            kernelTags.get("9B")[0] |= 0x20;
            cid = cardTags.get("9F27") == null ? 0 : cardTags.get("9F27")[0] & 0xC0;
            awaitingOnline = cid == 0x80;
        }
        if (cid == 0x80) {
            return code(ONLINE);
        }
        return cid == 0x40 ? code(APPROVED) : code(DECLINED_OFFLINE);
    }

    /**
     * Completes a transaction that went online: approved when the host answered and the response
     * code is absent or "00". Contact cards are asked for the final cryptogram.
     */
    public int emvProcessFlow2(byte onlineResult, byte[] rejectCode, byte[] authCode, byte[] field55) {
        synchronized (this) {
            if (!awaitingOnline) {
                return code(CANCELLED);
            }
            awaitingOnline = false;
            if (rejectCode != null) {
                kernelTags.put("8A", rejectCode);
            }
            if (authCode != null) {
                kernelTags.put("89", authCode);
            }
            if (field55 != null) {
                parseInto(kernelTags, field55);
            }
        }
        boolean approved = onlineResult == 1 && (rejectCode == null || Arrays.equals(rejectCode, "00".getBytes(StandardCharsets.US_ASCII)));
        if (contactless) {
            return approved ? code(APPROVED) : code(DECLINED);
        }
        byte[] cryptogram = command(apdu(0x80, 0xAE, approved ? 0x40 : 0x00, 0x00, dol(tag("8C"))));
        if (cryptogram == null) {
            return code(CARD_ERROR);
        }
        synchronized (this) {
            parseInto(cardTags, cryptogram);
            return cardTags.get("9F27") != null && (cardTags.get("9F27")[0] & 0xC0) == 0x40 ? code(APPROVED) : code(DECLINED);
        }
    }

    // answers from the application

    public void onSetSelAppResponse(int index) {
        answer("selApp", index);
    }

    public void onSetAfterFinalSelectedAppResponse(boolean result) {
        answer("afterFinal", result);
    }

    public void onSetRequestAmountResponse(String amount) {
        answer("amount", amount);
    }

    public void onSetConfirmEcSwitchResponse(boolean result) {
        answer("ecSwitch", result);
    }

    public void onSetConfirmCardNoResponse(boolean result) {
        answer("cardNo", result);
    }

    /**
     * @param result false cancels the transaction
     * @param bypass the cardholder confirmed without a PIN
     */
    public void onSetPinInputResponse(boolean result, boolean bypass) {
        answer("pin", result, bypass);
    }

    public void onSetCertVerifyResponse(boolean result) {
        answer("cert", result);
    }

    public void onSetReadCardAgainResponse(boolean result) {
        answer("readAgain", result);
    }

    public void onSetRemoveCardResponse() {
        answer("removeCard");
    }

    public void onSetPromptResponse(boolean result) {
        answer("prompt", result);
    }

    // tags

    /**
     * @return 1 when stored
     */
    public synchronized int setIccConfigTLV(byte[] tag, byte[] value, int length) {
        userTags.put(ByteUtils.byteArray2HexString(tag), Arrays.copyOf(value, length));
        return OK;
    }

    /**
     * @param fromCard only what the card returned, otherwise the kernel's view (transaction, card,
     *                 set and configured tags, in that order)
     */
    public synchronized byte[] getIccReadTLV(byte[] tag, boolean fromCard) {
        String key = ByteUtils.byteArray2HexString(tag);
        byte[] value = fromCard ? cardTags.get(key) : tag(key);
        return value == null ? null : value.clone();
    }

    /**
     * Takes the terminal configuration as a TLV list.
     */
    public synchronized void setTerminalAttribute(byte[] config, int length) {
        parseInto(terminalTags, Arrays.copyOf(config, length));
    }

    public synchronized void setJcbTIP(byte[] tip) {
        jcbTip = tip;
    }

    public synchronized byte[] getJcbTIP() {
        return jcbTip;
    }

    /**
     * @return 1 when the last transaction was contactless EMV, 0 otherwise
     */
    public synchronized int getEmvContectLessMode() {
        return contactlessMode;
    }

    /**
     * @return 0 none, 1 no CVM, 2 signature, 3 online PIN
     */
    public synchronized int getEmvContactlessCvmResult() {
        return cvmResult;
    }

    /**
     * @return TVR followed by TSI
     */
    public synchronized byte[] getPayWaveResult() {
        byte[] tvr = tag("95");
        byte[] tsi = tag("9B");
        if (tvr == null || tsi == null) {
            return null;
        }
        byte[] result = Arrays.copyOf(tvr, 7);
        System.arraycopy(tsi, 0, result, 5, 2);
        return result;
    }

    public synchronized boolean getSignNeed() {
        return signNeed;
    }

    /**
     * Makes the next contact transaction ask the card for a decline.
     */
    public synchronized int setContactAAC() {
        forceAac = true;
        return OK;
    }

    public synchronized int selectAidFirst(byte length, byte[] aid) {
        preferredAid = Arrays.copyOf(aid, length);
        return OK;
    }

    public synchronized int contactlessAppendAidIntoKernel(int brand, byte length, byte[] aid) {
        contactlessAids.add(Arrays.copyOf(aid, length));
        return OK;
    }

    public synchronized void setRupayTransType(int type) {
        rupayTransType = type;
    }

    public synchronized void setPureImplOptions(byte options) {
        pureImplOptions = options;
    }

    public synchronized int setPureKernelCapab(byte[] capabilities) {
        pureKernelCapab = capabilities;
        return OK;
    }

    public synchronized int setExpresspayDrl(DynamicReaderLimitForExpressPay[] limits, DynamicReaderLimitForExpressPay[] phoneLimits) {
        expresspayDrl = limits;
        return OK;
    }

    public synchronized int setPaywaveDrl(DynamicReaderLimit[] limits) {
        paywaveDrl = limits;
        return OK;
    }

    public synchronized void setEmvOfflineCipher(byte[] random, byte[] cipher) {
        offlineCipher = cipher;
    }

    // application and key lists

    public synchronized int setAid(byte[] aid, int length) {
        aids.add(Arrays.copyOf(aid, length));
        return OK;
    }

    public synchronized void delAllAid() {
        aids.clear();
    }

    public synchronized List<byte[]> getAidList() {
        return new ArrayList<>(aids);
    }

    public synchronized int getAidNum() {
        return aids.size();
    }

    /**
     * @return 1 when an entry holding the AID was removed
     */
    public synchronized int delOneAid(byte[] aid, int length) {
        return removeContaining(aids, Arrays.copyOf(aid, length)) ? OK : 0;
    }

    public synchronized int setCapk(byte[] capk, int length) {
        capks.add(Arrays.copyOf(capk, length));
        return OK;
    }

    public synchronized void delAllCapk() {
        capks.clear();
    }

    public synchronized List<byte[]> getCapkList() {
        return new ArrayList<>(capks);
    }

    public synchronized int getCapkNum() {
        return capks.size();
    }

    /**
     * @return 1 when an entry holding the RID was removed
     */
    public synchronized int delOneCapk(byte[] rid, int index) {
        return removeContaining(capks, rid) ? OK : 0;
    }

    // flow steps

    private synchronized void putTransactionData(EmvTransData data) {
        Date now = new Date();
        kernelTags.put("9F02", bcd(data.transAmt, 6));
        kernelTags.put("9F03", bcd(data.cashbackAmt, 6));
        kernelTags.put("9A", data.transDate != null ? data.transDate
                : ByteUtils.hexString2ByteArray(new SimpleDateFormat("yyMMdd", Locale.US).format(now)));
        kernelTags.put("9F21", data.transTime != null ? data.transTime
                : ByteUtils.hexString2ByteArray(new SimpleDateFormat("HHmmss", Locale.US).format(now)));
        kernelTags.put("9C", new byte[]{data.b9C});
        if (data.traceNo != null) {
            kernelTags.put("9F41", data.traceNo);
        }
        if (data.termId != null) {
            kernelTags.put("9F1C", data.termId);
        }
        if (data.merId != null) {
            kernelTags.put("9F16", data.merId);
        }
        if (data.merName != null) {
            kernelTags.put("9F4E", data.merName);
        }
        if (data.currencyCode != null) {
            kernelTags.put("5F2A", bcd(data.currencyCode, 2));
        }
        if (data.countryCode != null) {
            kernelTags.put("9F1A", bcd(data.countryCode, 2));
        }
        byte[] unpredictable = new byte[4];
        random.nextBytes(unpredictable);
        kernelTags.put("9F37", unpredictable);
        kernelTags.put("95", new byte[5]);
        kernelTags.put("9B", new byte[2]);
        // no offline data authentication
        kernelTags.get("95")[0] |= (byte) 0x80;
    }

    /**
     * Takes the first rule of the card's CVM list that the terminal can do. Contactless
     * transactions take no CVM.
     *
     * @return false when the cardholder cancelled
     */
    private boolean cardholderVerification(OnEmvCoreListener listener) {
        byte[] list = tag("8E");
        if (contactless || list == null) {
            setCvm(new byte[]{0x3F, 0x00, 0x00}, 1);
            return true;
        }
        for (int i = 8; i + 1 < list.length; i += 2) {
            int method = list[i] & 0x3F;
            if (method == 0x02) {
                clear("pin");
                listener.onCardHolderInputPin(new InputPwdInfo(ENCRYPT_WAY_ONLINE, PIN_TRY_COUNT));
                Object[] answer = await("pin");
                if (answer == null || !(Boolean) answer[0]) {
                    return false;
                }
                if ((Boolean) answer[1]) {
                    synchronized (this) {
                        kernelTags.get("95")[2] |= 0x08;
                    }
                    continue;
                }
                synchronized (this) {
                    kernelTags.get("95")[2] |= 0x04;
                }
                setCvm(new byte[]{list[i], list[i + 1], 0x00}, 3);
                return true;
            } else if (method == 0x1E) {
                signNeed = true;
                setCvm(new byte[]{list[i], list[i + 1], 0x00}, 2);
                return true;
            } else if (method == 0x1F) {
                setCvm(new byte[]{list[i], list[i + 1], 0x02}, 1);
                return true;
            }
        }
        synchronized (this) {
            kernelTags.get("95")[2] |= (byte) 0x80;
        }
        setCvm(new byte[]{0x3F, 0x00, 0x01}, 0);
        return true;
    }

    private synchronized void setCvm(byte[] results, int result) {
        kernelTags.put("9F34", results);
        kernelTags.get("9B")[0] |= 0x40;
        cvmResult = result;
    }

    /**
     * Fills a data object list from the kernel's tags: numbers padded on the left, others cut or
     * padded on the right.
     */
    private synchronized byte[] dol(byte[] dol) {
        List<byte[]> parts = new ArrayList<>();
        int total = 0;
        for (int i = 0; dol != null && i < dol.length; ) {
            int start = i;
            if ((dol[i++] & 0x1F) == 0x1F) {
                while (i < dol.length && (dol[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= dol.length) {
                break;
            }
            String name = ByteUtils.byteArray2HexString(Arrays.copyOfRange(dol, start, i));
            int length = dol[i++] & 0xFF;
            byte[] value = tag(name);
            byte[] field = new byte[length];
            if (value != null && value.length < length) {
                System.arraycopy(value, 0, field, length - value.length, value.length);
            } else if (value != null) {
                System.arraycopy(value, 0, field, 0, length);
            }
            parts.add(field);
            total += length;
        }
        byte[] data = new byte[total];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, data, offset, part.length);
            offset += part.length;
        }
        return data;
    }

    // card access

    private static byte[] select(byte[] name) {
        return apdu(0x00, 0xA4, 0x04, 0x00, name);
    }

    private static byte[] apdu(int cla, int ins, int p1, int p2, byte[] data) {
        int length = data == null ? 0 : data.length;
        byte[] apdu = new byte[4 + (length > 0 ? 1 + length : 0) + 1];
        apdu[0] = (byte) cla;
        apdu[1] = (byte) ins;
        apdu[2] = (byte) p1;
        apdu[3] = (byte) p2;
        if (length > 0) {
            apdu[4] = (byte) length;
            System.arraycopy(data, 0, apdu, 5, length);
        }
        return apdu;
    }

    /**
     * @return the card's answer without the status word, or null unless the status is 9000
     */
    private byte[] command(byte[] apdu) {
        byte[] response = new byte[1024];
        int[] length = new int[1];
        int ret = contactless
                ? Ddi.ddi_rf_exchange_apdu(apdu, apdu.length, response, length, 1023)
                : Ddi.ddi_iccpsam_exchange_apdu(0, apdu, apdu.length, response, length, 1023);
        if (debugLog) {
            LogUtils.debug("apdu {} -> {} {}", ByteUtils.byteArray2HexString(apdu), ret,
                    ByteUtils.byteArray2HexString(Arrays.copyOf(response, length[0])));
        }
        if (ret != 0 || length[0] < 2 || response[length[0] - 2] != (byte) 0x90 || response[length[0] - 1] != 0x00) {
            return null;
        }
        return Arrays.copyOf(response, length[0] - 2);
    }

    // waiting for answers

    private synchronized LinkedBlockingQueue<Object[]> queue(String kind) {
        LinkedBlockingQueue<Object[]> queue = answers.get(kind);
        if (queue == null) {
            queue = new LinkedBlockingQueue<>();
            answers.put(kind, queue);
        }
        return queue;
    }

    private void clear(String kind) {
        queue(kind).clear();
    }

    private void answer(String kind, Object... values) {
        queue(kind).offer(values);
    }

    /**
     * @return the answer, or null when the waiting thread was interrupted
     */
    private Object[] await(String kind) {
        try {
            return queue(kind).take();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    // data helpers

    private int code(int[] codes) {
        return codes[contactless ? 1 : 0];
    }

    private synchronized byte[] tag(String name) {
        for (Map<String, byte[]> tags : Arrays.asList(kernelTags, cardTags, userTags, terminalTags)) {
            if (tags.get(name) != null) {
                return tags.get(name);
            }
        }
        return null;
    }

    /**
     * ASCII digits to BCD of the given byte length, right aligned.
     */
    private static byte[] bcd(byte[] digits, int length) {
        String text = digits == null ? "" : new String(digits, StandardCharsets.US_ASCII).trim();
        StringBuilder padded = new StringBuilder(text);
        while (padded.length() < length * 2) {
            padded.insert(0, '0');
        }
        return ByteUtils.hexString2ByteArray(padded.substring(padded.length() - length * 2));
    }

    private static boolean removeContaining(List<byte[]> entries, byte[] part) {
        for (int i = 0; i < entries.size(); i++) {
            String entry = ByteUtils.byteArray2HexString(entries.get(i));
            if (part.length > 0 && entry.contains(ByteUtils.byteArray2HexString(part))) {
                entries.remove(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Puts every primitive TLV in the data into the map, looking inside constructed ones.
     */
    private static void parseInto(Map<String, byte[]> tags, byte[] data) {
        for (Object[] element : elements(data)) {
            String name = (String) element[0];
            byte[] value = (byte[]) element[1];
            if ((ByteUtils.hexString2ByteArray(name)[0] & 0x20) != 0) {
                parseInto(tags, value);
            } else {
                tags.put(name, value);
            }
        }
    }

    /**
     * @return the values of every template with this tag, at any depth
     */
    private static List<byte[]> templates(byte[] data, String name) {
        List<byte[]> found = new ArrayList<>();
        for (Object[] element : elements(data)) {
            byte[] value = (byte[]) element[1];
            if (name.equals(element[0])) {
                found.add(value);
            } else if ((ByteUtils.hexString2ByteArray((String) element[0])[0] & 0x20) != 0) {
                found.addAll(templates(value, name));
            }
        }
        return found;
    }

    /**
     * @return the top-level TLVs as {tag in hex, value}; badly formed data ends the list
     */
    private static List<Object[]> elements(byte[] data) {
        List<Object[]> elements = new ArrayList<>();
        int i = 0;
        while (data != null && i < data.length) {
            if (data[i] == 0x00 || data[i] == (byte) 0xFF) {
                i++;
                continue;
            }
            int start = i;
            if ((data[i++] & 0x1F) == 0x1F) {
                while (i < data.length && (data[i] & 0x80) != 0) {
                    i++;
                }
                i++;
            }
            if (i >= data.length) {
                break;
            }
            String name = ByteUtils.byteArray2HexString(Arrays.copyOfRange(data, start, i));
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int count = length & 0x7F;
                length = 0;
                for (int n = 0; n < count && i < data.length; n++) {
                    length = (length << 8) | (data[i++] & 0xFF);
                }
            }
            if (length == 0x80 || i + length > data.length) {
                break;
            }
            elements.add(new Object[]{name, Arrays.copyOfRange(data, i, i + length)});
            i += length;
        }
        return elements;
    }
}
