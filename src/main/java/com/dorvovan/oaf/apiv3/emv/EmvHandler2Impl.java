/*
 * Runs EMV card transactions for contact and contactless reads by wrapping the EmvCore kernel
 * singleton and turning its callbacks into calls on an OnEmvProcessListener2. emvProcess and
 * onSetOnlineProcResponse post their work onto one private HandlerThread, so kernel init,
 * parameter path setup, the first flow and the second flow run in the order they were posted.
 * Kernel callbacks become PendingEvent objects that dispatchEvent either answers on the kernel's
 * behalf or forwards to the listener, which replies through the onSetXxxResponse methods. The
 * fields contactless, aborted, listener and the QPS amount/limit pair carry per-transaction state
 * between these paths, and activateCard and powerOffCard take and drop card power around a
 * transaction. The other methods pass AIDs, CAPKs, TLVs and dynamic reader limits to the kernel,
 * converting entities to TLV hex and kernel status codes to 0, -1 or -2.
 */
package com.dorvovan.oaf.apiv3.emv;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.common.TlvUtils;
import com.dorvovan.libpboc.DynamicReaderLimit;
import com.dorvovan.libpboc.DynamicReaderLimitForExpressPay;
import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvTransData;
import com.dorvovan.libpboc.callback.AppInfo;
import com.dorvovan.libpboc.callback.CandidateAppInfo;
import com.dorvovan.libpboc.callback.CerInfo;
import com.dorvovan.libpboc.callback.ConfirmCardNoInfo;
import com.dorvovan.libpboc.callback.InputPwdInfo;
import com.dorvovan.libpboc.callback.ReadCardAgainInfo;
import com.dorvovan.oaf.apiv3.card.handler.CardSlotRegistry;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.ExternalCardReader;
import com.dorvovan.oaf.apiv3.device.reader.Track2Parser;
import com.xinguodu.ddiinterface.Ddi;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Emv Handler
 *  IC 卡接触式及非接触式交易模块，以状态机的方式进行交易流程
 * emvProcess 调用触发流程
 * onSetXXXResponse 回调调用以及设置相关参数触发流程
 * emvProcessAbort 为中断流程，处于交易中，各事件发生是均返回用户中断
 */
class EmvHandler2Impl implements EmvHandler2 {
    private final String logTag;
    /**
     * Bound to the single EmvThread2 looper; every posted Runnable runs one at a time in post
     * order, so a transaction posted by emvProcess never overlaps core.init or the parameter-path
     * setup queued by the constructors.
     */
    private final Handler handler;
    /**
     * Listener of the transaction in progress. It is replaced on each emvProcess run and cleared
     * by emvProcessAbort, after which dispatchEvent drops every event because it finds a null
     * listener.
     */
    private OnEmvProcessListener2 listener;

    /**
     * Process-wide kernel singleton; every instance of this class talks to the same kernel state,
     * so AID, CAPK and TLV settings made through one handler are seen by all.
     */
    private EmvCore core = EmvCore.getInstance();
    private ReaderTypeEnum readerType;
    private ExternalCardReader reader;
    /**
     * Set at the start of each emvProcess run from the entry mode. It picks the RF or ICC1 slot in
     * activateCard, powerOffCard and getEmvCardDataInfo, and it gates the contactless-only paths
     * in readTrack2 and isCvmSkippable.
     */
    private boolean contactless;
    // 流程中断标志
    private boolean aborted;

    /**
     * Starts the worker thread at priority -10 (an Android process priority, higher than default)
     * and queues core.init first, so any work posted later, including the appId setup, finds the
     * kernel already initialised.
     */
    private EmvHandler2Impl() {
        logTag = "EmvService";
        HandlerThread thread = new HandlerThread("EmvThread2", -10);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("====EmvHandler2Impl====");
                core.init();
            }
        });
    }

    /**
     * Rejects an empty appId before anything is queued. An appId that already contains a path
     * separator is passed to the kernel as a full directory. Otherwise the path is built under the
     * app's files directory, e.g. appId "demo" becomes "<files dir>//demo//" because of the empty
     * segments and the second appended separator.
     */
    public EmvHandler2Impl(Context context, String appId) {
        this();
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId can not be empty");
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    String emvCorePath = context.getFilesDir().getAbsolutePath() + File.separator + "" + File.separator +
                            COMMON_FOLDER + File.separator;
                    core.setAppId(emvCorePath);
                    LogUtils.debug("emv param path {}", emvCorePath);
                } else if (appId.contains(File.separator)) { //兼容使用emvDataConfig方法的情况
                    core.setAppId(appId);
                    LogUtils.debug("emv param path {}", appId);
                } else {
                    String emvCorePath = context.getFilesDir().getAbsolutePath() + File.separator + "" + File.separator +
                            appId + File.separator;

                    emvCorePath = emvCorePath + "" + File.separator;
                    core.setAppId(emvCorePath);
                    LogUtils.debug("emv param path {}", emvCorePath);
                }
            }
        });

    }


    @Override
    public void initReader(ReaderTypeEnum readerTypeEnum) {
    }

    @Override
    public void emvDebugLog(boolean on) {
        core.emvDebugLog(on);
    }

    @Override
    public int clearLog() {
        core.clearLog();
        return 0;
    }

    /**
     * Returns -2 for a null or empty tag or null data, 0 when the kernel reports 1, and -1 for any
     * other kernel status. The data length is taken from the array, so an empty array is passed
     * through with length 0.
     */
    @Override
    public int setTlv(byte[] tag, byte[] data) {
        LogUtils.info("call setTlv");
        if (tag == null || tag.length == 0 || data == null) {
            return -2;
        } else {
            int ret = core.setIccConfigTLV(tag, data, data.length);
            return ret == 1 ? 0 : -1;
        }
    }

    @Override
    public byte[] getTlv(byte[] tag, EmvDataSourceEnum emvDataSourceEnum) {
        LogUtils.info("call getTlv");
        if (tag == null || tag.length == 0) {
            return null;
        }
        LogUtils.debug("tag {} form {}", ByteUtils.byteArray2HexString(tag), emvDataSourceEnum == EmvDataSourceEnum.FROM_CARD ? "card" : "kernel");
        byte[] tlvData = core.getIccReadTLV(tag, emvDataSourceEnum == EmvDataSourceEnum.FROM_CARD);
        if (tlvData != null) {
            LogUtils.debug("tag {},data {}", ByteUtils.byteArray2HexString(tag), ByteUtils.byteArray2HexString(tlvData));
        } else {
            LogUtils.debug("data null");
        }
        return tlvData;
    }

    @Override
    public String getTlvByTags(String[] tags) {
        // The tags are hex strings read from the kernel store, in input order. Tags with no value
        // or an empty value are skipped, and the TLV encodings of the rest are concatenated. The
        // buffer is fixed at 512 bytes, and ByteBuffer.put throws BufferOverflowException once the
        // combined TLVs exceed that.
        ByteBuffer bb = ByteBuffer.allocate(512);
        for (String tag : tags) {
            byte[] data = getTlv(ByteUtils.hexString2ByteArray(tag), EmvDataSourceEnum.FROM_KERNEL);
            if (data != null && data.length > 0) {
                bb.put(TlvUtils.getTLVData(tag, data));
            }
        }
        // Only the bytes written so far (0 up to position) are returned, so unused buffer space
        // never appears in the hex result.
        return ByteUtils.byteArray2HexString(Arrays.copyOfRange(bb.array(), 0, bb.position()));
    }

    @Override
    public int initTermConfig(byte[] cnfBytes) {
        LogUtils.info("call initTermConfig");
        // The terminal attribute block is forwarded whole and its kernel status is not checked;
        // only a null array is rejected, with -2.
        if (cnfBytes == null) {
            return -2;
        } else {
            core.setTerminalAttribute(cnfBytes, cnfBytes.length);
            return 0;
        }
    }

    @Override
    public void setJcbContactlessTIP(byte[] tip) {
        core.setJcbTIP(tip);
    }

    @Override
    public EmvModeEnum getEmvContactlessMode() {

        EmvModeEnum ret = EmvModeEnum.EMV;
        // Kernel mode codes map as 0 to UNDEF, 1 to EMV, 2 to MSD and 3 to LEGACY; any other value
        // also yields EMV.
        int mode = core.getEmvContectLessMode();
        switch (mode) {
            case 1:
                ret = EmvModeEnum.EMV;
                break;
            case 0:
                ret = EmvModeEnum.UNDEF;
                break;
            case 2:
                ret = EmvModeEnum.MSD;
                break;
            case 3:
                ret = EmvModeEnum.LEGACY;
                break;
            default:
                ret = EmvModeEnum.EMV;
                break;
        }

        return ret;
    }

    @Override
    public byte[] getJcbContactlessTIP() {
        return core.getJcbTIP();
    }

    @Override
    public CardInfoEntity getEmvCardDataInfo() {
        // Built from kernel data after a transaction has read the card. The slot follows the
        // contactless flag of the last emvProcess run, and the service code, expiry date and card
        // number are all parsed by Track2Parser from the single track 2 string returned by
        // readTrack2.
        CardInfoEntity cardInfoEntity = new CardInfoEntity();

        if (contactless) {
            cardInfoEntity.setCardExistslot(CardSlotTypeEnum.RF);
        } else {
            cardInfoEntity.setCardExistslot(CardSlotTypeEnum.ICC1);
        }
        cardInfoEntity.setCsn(readCsn());
        String tk2 = readTrack2();
        cardInfoEntity.setTk2(tk2);
        cardInfoEntity.setServiceCode(Track2Parser.getServiceCode(tk2));
        cardInfoEntity.setExpiredDate(Track2Parser.getExpiryDate(tk2));
        cardInfoEntity.setICC(true);
        cardInfoEntity.setCardNo(Track2Parser.getCardNumber(tk2));

        return cardInfoEntity;
    }

    @Override
    public int emvProcess(final EmvTransConfigurationEntity entity, final OnEmvProcessListener2 listener) {
        LogUtils.info("call emvProcess");

        if (listener == null || entity == null) {
            return -2;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is stored on the worker thread, so kernel callbacks raised during
                // this run are delivered to it through the field.
                EmvHandler2Impl.this.listener = listener;

                // Clears the abort flag and the QPS amount/limit pair left by the previous
                // transaction; buildTransData sets the last two again from the new entity before
                // the kernel can ask for a PIN.
                aborted = false;
                unionPaySupportQps = false;
                unionPayQpsLimit = "000000000000";
                transAmount = "000000000000";

                if (core != null) {
                    core.initEmvConfiguration();
                }

                contactless = entity.getEmvEntryModeEnum() == EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACTLESS;

                // Passed to filterResult so that, on a contactless read, kernel codes 201, 211 and
                // 301 become -8002 instead of -8007.
                boolean readCardResult = contactless;

                // If the card cannot be powered or activated, the run ends at once with
                // PROCESS_FINISH and code -8014, and the kernel flow is never started.
                if (!activateCard()) {
                    PendingEvent e = new PendingEvent();
                    e.type = LocalEvent.PROCESS_FINISH;
                    e.resultCode = -8014;
                    e.processResult = null;
                    dispatchEvent(e, EmvHandler2Impl.this.listener);
                } else {
                    if (EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACT.equals(entity.getEmvEntryModeEnum())) {
                        // The Ddi timeout is raised to 120000 only while a contact flow runs
                        // inside emvProcessFlow1 and is set to 30000 afterwards; contactless runs
                        // leave it unchanged.
                        Ddi.ddi_sys_set_timeout(120000);
                    }

                    LogUtils.info("emvProcessFlow1 start");
                    // Blocks this worker thread until the first kernel stage ends. Kernel
                    // questions arrive through coreListener meanwhile and are answered from other
                    // threads through the onSetXxxResponse methods, since this thread is busy.
                    int result = core.emvProcessFlow1(buildTransData(entity), coreListener);

                    if (EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACT.equals(entity.getEmvEntryModeEnum())) {
                        Ddi.ddi_sys_set_timeout(30000);
                    }

                    result = filterResult(result, false, readCardResult);

                    // -8019 (from kernel 203 or 303 in filterResult) asks the listener to go
                    // online; the card stays powered so that onSetOnlineProcResponse can run the
                    // second stage. Every other code ends the transaction and powers the card off.
                    if (result == -8019) {
                        PendingEvent e = new PendingEvent();
                        e.type = LocalEvent.REQUEST_ONLINE;
                        dispatchEvent(e, EmvHandler2Impl.this.listener);
                    } else {
                        PendingEvent e = new PendingEvent();
                        e.type = LocalEvent.PROCESS_FINISH;
                        e.resultCode = result;
                        e.processResult = null;
                        dispatchEvent(e, EmvHandler2Impl.this.listener);
                    }
                }

            }
        });

        return 0;
    }

    @Override
    public void onSetTransInitBeforeGPOResponse(boolean b) {
        LogUtils.info("call onSetTransInitBeforeGPOResponse");
        core.onSetAfterFinalSelectedAppResponse(b);
    }

    @Override
    public void onSetPinInputResponse(boolean b, boolean bIsBypass) {
        LogUtils.info("call onSetPinInputResponse");
        core.onSetPinInputResponse(b, bIsBypass);

    }

    @Override
    public void emvProcessCancel() {
        LogUtils.info("call emvProcessCancel");
        aborted = true;
        core.onSetRequestAmountResponse(null);
        core.onSetConfirmEcSwitchResponse(false);
        core.onSetSelAppResponse(-1);
        core.onSetConfirmCardNoResponse(false);
        core.onSetPinInputResponse(false, false);
        core.onSetCertVerifyResponse(false);
        core.onSetReadCardAgainResponse(false);
    }

    @Override
    public void emvProcessAbort() {
        LogUtils.info("call emvProcessCancel");
        aborted = true;
        listener = null;
        core.onSetRequestAmountResponse(null);
        core.onSetConfirmEcSwitchResponse(false);
        core.onSetSelAppResponse(-1);
        core.onSetConfirmCardNoResponse(false);
        core.onSetPinInputResponse(false, false);
        core.emvProcessFlow2((byte) 0, null, null, null);
        core.onSetCertVerifyResponse(false);
        core.onSetReadCardAgainResponse(false);
    }


    @Override
    public int setContactAAC() {
        int ret = core.setContactAAC();
        LogUtils.info("EmvService setContactAAC {}", ret);
        return filterResult(ret, false, false);
    }

    @Override
    public int contactlessSetAidFirstSelect(byte aidNameLen, byte[] aidName) {
        if (aidNameLen < 5 || aidName == null || aidName.length < 5) {
            return -2;
        }
        return core.selectAidFirst(aidNameLen, aidName);
    }

    @Override
    public PayWaveResultEntity getPayWaveResult() {
        //TvrTsi表
        byte[] queryInfo = core.getPayWaveResult();
        byte[] tvr = new byte[5];
        byte[] tsi = new byte[2];
        if (queryInfo == null || queryInfo.length != 7) {
            return null;
        } else {
            LogUtils.debug("getPayWaveResult result {}", ByteUtils.byteArray2HexString(queryInfo));
            PayWaveResultEntity payWaveResultEntity = new PayWaveResultEntity();
            System.arraycopy(queryInfo, 0, tvr, 0, 5);
            System.arraycopy(queryInfo, 5, tsi, 0, 2);
            payWaveResultEntity.tvr = tvr;
            payWaveResultEntity.tsi = tsi;

            LogUtils.debug("getPayWaveResult tvr {}", ByteUtils.byteArray2HexString(tvr));
            LogUtils.debug("getPayWaveResult tsi {}", ByteUtils.byteArray2HexString(payWaveResultEntity.tsi));
            return payWaveResultEntity;
        }
    }

    @Override
    public EmvCvmResultEnum getEmvCvmResult() {
        return readCvmResult();
    }

    @Override
    public boolean getSignNeed() {
        return core.getSignNeed();
    }

    @Override
    public void setMbContactlessCheckPpseResponse(boolean checkPpseResponse) {
        // A static kernel setter, so the setting applies to the whole process and not just this
        // handler.
        EmvCore.setMbcardCertSupport(checkPpseResponse);
    }

    @Override
    public void setRupayTransType(RupayTransType type) {
        // Passes the kernel-side code held by RupayTransType; a null type throws
        // NullPointerException.
        core.setRupayTransType(type.getTranType());
    }

    @Override
    public int contactlessAppendAidIntoKernel(EmvCardBrandEnum cardBrand, byte aidNameLen, byte[] aidName) {
        if (aidNameLen < 5 || aidName == null || aidName.length < 5 || cardBrand == null) {
            return -2;
        }
        // The brand is sent as its enum ordinal, so the order of EmvCardBrandEnum constants must
        // stay aligned with the codes the kernel expects.
        return core.contactlessAppendAidIntoKernel(cardBrand.ordinal(), aidNameLen, aidName);
    }

    @Override
    public void setPureImplOptions(byte pureImplOptions) {
        core.setPureImplOptions(pureImplOptions);
    }

    @Override
    public int setPureKernelCapab(byte[] kernelCapab) {
        // Arrays shorter than 5 bytes are rejected with -2; longer ones are passed whole, and the
        // kernel status is returned as is.
        if (kernelCapab == null || kernelCapab.length < 5) {
            return -2;
        }
        int ret = core.setPureKernelCapab(kernelCapab);
        LogUtils.info("EmvService setPureKernelCapab {}", ret);
        return ret;
    }

    @Override
    public void onSetSelAppResponse(int i) {
        LogUtils.info("call onSetSelAppResponse");
        core.onSetSelAppResponse(i);
    }

    @Override
    public void onSetConfirmCardNoResponse(boolean b) {
        LogUtils.info("call onSetConfirmCardNoResponse");
        core.onSetConfirmCardNoResponse(b);
    }

    @Override
    public void onSetRemoveCardResponse() {
        LogUtils.info("call onSetRemoveCardResponse");
        core.onSetRemoveCardResponse();
    }

    @Override
    public void onSetPromptResponse(final boolean continueWithFlag) {
        LogUtils.info("call onSetPromptResponse");
        core.onSetPromptResponse(continueWithFlag);
    }

    /**
     * 重新激活卡片后，通知内核再次读卡
     */
    @Override
    public void onSetContactlessTapCardResponse(boolean b) {
        LogUtils.info("call onSetContactlessTapCardResponse");
        activateCard();
        core.onSetReadCardAgainResponse(b);
    }

    @Override
    public void onSetOnlineProcResponse(final int transResult, final EmvOnlineResultEntity onlineResp) {
        LogUtils.info("call onSetOnlineProcResponse");

        Runnable runnable = new Runnable() {
            @Override
            public void run() {


                byte[] rejectCode = null;
                byte[] authCode = null;
                byte[] recvField55 = null;
                if (onlineResp != null) {
                    LogUtils.debug("", onlineResp.getRejCode());
                    LogUtils.debug("authCode {}", onlineResp.getAuthCode());
                    LogUtils.debug("recvF55 {}", ByteUtils.byteArray2HexString(onlineResp.getRecvField55()));

                    // Empty or null reject and auth codes are passed as null; otherwise they
                    // become bytes in the platform default charset, while field 55 is passed as
                    // received.
                    rejectCode = !TextUtils.isEmpty(onlineResp.getRejCode()) ? onlineResp.getRejCode().getBytes() : null;
                    authCode = !TextUtils.isEmpty(onlineResp.getAuthCode()) ? onlineResp.getAuthCode().getBytes() : null;
                    recvField55 = onlineResp.getRecvField55();
                }

                //联机结果送入内核，执行第二段流程
                int result = core.emvProcessFlow2((transResult == 0) ? (byte) 1 : (byte) 0,
                        rejectCode, authCode, recvField55);
                LogUtils.debug("", result);
                // The second-stage kernel status is converted with the same table as the first
                // stage, so kernel 1 and the other success codes become 0.
                result = filterResult(result, false, false);

                //强行读取本次交易的脚本结果
                byte[] scriptResult = core.getIccReadTLV(new byte[]{(byte) 0xDF, 0x31}, false);

                LogUtils.debug("scriptResult {}", ByteUtils.byteArray2HexString(scriptResult));


                EmvProcessResultEntity emvProcessResultEntity = new EmvProcessResultEntity();
                if (scriptResult != null && scriptResult.length > 0) {
                    emvProcessResultEntity.scriptResult = scriptResult;
                }

                // Four outcomes: success with CVM performed gives -8026 with the result entity,
                // plain success gives 0 with it, failure with CVM performed gives -8022, and any
                // other failure passes the translated code, both failures carrying no entity.
                if (result == 0) {
                    if (isCvmPerformed()) {
                        PendingEvent e = new PendingEvent();
                        e.type = LocalEvent.PROCESS_FINISH;
                        e.resultCode = -8026;
                        e.processResult = emvProcessResultEntity;
                        dispatchEvent(e, listener);
                    } else {
                        PendingEvent e = new PendingEvent();
                        e.type = LocalEvent.PROCESS_FINISH;
                        e.resultCode = 0;
                        e.processResult = emvProcessResultEntity;
                        dispatchEvent(e, listener);
                    }
                } else if (isCvmPerformed()) {
                    PendingEvent e = new PendingEvent();
                    e.type = LocalEvent.PROCESS_FINISH;
                    e.resultCode = -8022;
                    e.processResult = null;
                    dispatchEvent(e, listener);
                } else {

                    PendingEvent e = new PendingEvent();
                    e.type = LocalEvent.PROCESS_FINISH;
                    e.resultCode = result;
                    e.processResult = null;
                    dispatchEvent(e, listener);
                }


            }
        };

        handler.post(runnable);
    }

    /**
     * Reads tags 95 and 9B from the kernel store and returns true only when both hold the stated
     * bits. 9B is read only if the 95 test passed, and a missing tag counts as false. Tag 95 is
     * indexed at byte 4, so a value shorter than 5 bytes throws ArrayIndexOutOfBoundsException.
     */
    private boolean isCvmPerformed() {
        // 95 第5字节 0x40 置位，且 9B 第1字节 0x10 置位
        byte[] byte95 = core.getIccReadTLV(new byte[]{(byte) 0x95}, false);
        boolean cardInd = byte95 != null && (byte) 0x40 == (byte) (byte95[4] & (byte) 0x40);

        if (cardInd) {
            byte[] byte9B = core.getIccReadTLV(new byte[]{(byte) 0x9B}, false);

            cardInd = byte9B != null && (byte) 0x10 == (byte) (byte9B[0] & (byte) 0x10);
        }

        return cardInd;

    }

    @Override
    public synchronized <T> int setAidParaList(List<T> list) {
        LogUtils.info("call setAidParaList");

        if (list == null || list.size() == 0) {
            return -2;
        }

        for (T aid : list) {
            byte[] temp;

            if (aid instanceof byte[]) {
                temp = (byte[]) aid;
            } else if (aid instanceof AidEntity) {
                temp = ByteUtils.hexString2ByteArray(encodeAid((AidEntity) aid));
            } else if (aid instanceof String) {
                temp = ByteUtils.hexString2ByteArray((String) aid);
            } else {
                return -2;
            }

            // The length sent is the full array length; a kernel status other than 1 counts as
            // failure.
            if (core.setAid(temp, temp.length) != 1) {
                return -1;
            }
        }

        return 0;
    }

    @Override
    public synchronized void delAllAid() {
        LogUtils.info("call delAllAid");
        core.delAllAid();
    }

    @Override
    public synchronized List<AidEntity> getAidList() {
        List<AidEntity> aidList = new ArrayList<>();
        List<byte[]> data = core.getAidList();
        if (data == null) {
            return null;
        }

        for (byte[] aid : data) {
            aidList.add(parseAid(ByteUtils.byteArray2HexString(aid)));
        }
        return aidList;
    }

    @Override
    public synchronized int getAidListNum() {
        return core.getAidNum();
    }

    @Override
    public synchronized boolean delOneAid(byte[] aid) {
        LogUtils.info("call delOneAid");
        // A null AID returns false without calling the kernel; otherwise true only when the kernel
        // reports 1.
        return aid != null && core.delOneAid(aid, aid.length) == 1;
    }

    @Override
    public synchronized <T> int setCAPKList(List<T> list) {
        LogUtils.info("call setCAPKList");
        if (list == null || list.size() == 0) {
            return -2;
        }

        for (T capk : list) {
            byte[] temp;
            if (capk instanceof byte[]) {
                temp = (byte[]) capk;
            } else if (capk instanceof CapkEntity) {
                temp = ByteUtils.hexString2ByteArray(encodeCapk((CapkEntity) capk));
            } else if (capk instanceof String) {
                temp = ByteUtils.hexString2ByteArray((String) capk);
            } else {
                return -2;
            }

            if (core.setCapk(temp, temp.length) != 1) {
                return -1;
            }
        }

        return 0;
    }

    @Override
    public synchronized void delAllCapk() {
        LogUtils.info("call delAllCapk");
        core.delAllCapk();
    }

    @Override
    public synchronized boolean delOneCapk(byte[] rId, int capkIdx) {
        LogUtils.info("call delOneCapk");
        // A null RID returns false; otherwise the RID and index are passed to the kernel and true
        // is returned only for status 1.
        return rId != null && core.delOneCapk(rId, capkIdx) == 1;
    }

    @Override
    public synchronized List<CapkEntity> getCapkList() {
        List<CapkEntity> capkList = new ArrayList<>();
        List<byte[]> data = core.getCapkList();

        if (data == null || data.size() == 0) {
            return null;
        }

        for (byte[] capk : data) {
            capkList.add(parseCapk(ByteUtils.byteArray2HexString(capk)));
        }
        return capkList;
    }

    @Override
    public synchronized int getCapkListNum() {
        return core.getCapkNum();
    }

    @Override
    public int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> list) {
        if (list == null || list.size() == 0) {
            return -2;
        }

        int count = list.size();
        DynamicReaderLimitForExpressPay[] dynamicReaderLimitForExpressPay = new DynamicReaderLimitForExpressPay[count];

        for (int i = 0; i < count; i++) {
            DynamicReaderLimitEntity temp = list.get(i);
            dynamicReaderLimitForExpressPay[i] = new DynamicReaderLimitForExpressPay();

            if (temp.isDrlSupport()) {
                dynamicReaderLimitForExpressPay[i].enable = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].enable = 0x00;
            }

            if (temp.isReaderContactlessTransLimitCheck()) {
                dynamicReaderLimitForExpressPay[i].supportRCTLCheck = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].supportRCTLCheck = 0x00;
            }

            if (temp.isReaderCVMReqLimitCheck()) {
                dynamicReaderLimitForExpressPay[i].supportCVMLimitCheck = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].supportCVMLimitCheck = 0x00;
            }

            if (temp.isReaderContactlessFloorLimitCheck()) {
                dynamicReaderLimitForExpressPay[i].supportFloorLimitCheck = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].supportFloorLimitCheck = 0x00;
            }

            System.arraycopy(temp.getAppProgID(), 0, dynamicReaderLimitForExpressPay[i].appProgID, 0, Math.min(temp.getAppProgID().length, dynamicReaderLimitForExpressPay[i].appProgID.length));

            // The copied length is the smaller of source and target sizes: a 6-byte limit into a
            // 4-byte slot sets the length to 4 and copies bytes 0 to 3.
            dynamicReaderLimitForExpressPay[i].transLimitlen = (byte) Math.min(temp.getReaderContactlessTransLimit().length, dynamicReaderLimitForExpressPay[i].transLimit.length);
            System.arraycopy(temp.getReaderContactlessTransLimit(), 0, dynamicReaderLimitForExpressPay[i].transLimit, 0, dynamicReaderLimitForExpressPay[i].transLimitlen);

            dynamicReaderLimitForExpressPay[i].CVMLimitlen = (byte) Math.min(temp.getReaderCVMReqLimit().length, dynamicReaderLimitForExpressPay[i].CVMLimit.length);
            System.arraycopy(temp.getReaderCVMReqLimit(), 0, dynamicReaderLimitForExpressPay[i].CVMLimit, 0, dynamicReaderLimitForExpressPay[i].CVMLimitlen);

            dynamicReaderLimitForExpressPay[i].FloorLimitlen = (byte) Math.min(temp.getReaderContactlessFloorLimit().length, dynamicReaderLimitForExpressPay[i].FloorLimit.length);
            System.arraycopy(temp.getReaderContactlessFloorLimit(), 0, dynamicReaderLimitForExpressPay[i].FloorLimit, 0, dynamicReaderLimitForExpressPay[i].FloorLimitlen);

        }

        // No extra one-record array is given here, so the kernel receives null as its second
        // argument; status 1 maps to 0, anything else to -1.
        return core.setExpresspayDrl(dynamicReaderLimitForExpressPay, null) == 1 ? 0 : -1;
    }

    @Override
    public int setDynamicReaderLimitListForExpressPay(DynamicReaderLimitEntity onePhoneTwoTapDrl, List<DynamicReaderLimitEntity> list) {

        if (list == null || list.size() == 0 || onePhoneTwoTapDrl == null) {
            return -2;
        }

        int count = list.size();
        DynamicReaderLimitForExpressPay[] dynamicReaderLimitForExpressPay = new DynamicReaderLimitForExpressPay[count];

        for (int i = 0; i < count; i++) {
            DynamicReaderLimitEntity temp = list.get(i);
            dynamicReaderLimitForExpressPay[i] = new DynamicReaderLimitForExpressPay();

            if (temp.isDrlSupport()) {
                dynamicReaderLimitForExpressPay[i].enable = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].enable = 0x00;
            }

            if (temp.isReaderContactlessTransLimitCheck()) {
                dynamicReaderLimitForExpressPay[i].supportRCTLCheck = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].supportRCTLCheck = 0x00;
            }

            if (temp.isReaderCVMReqLimitCheck()) {
                dynamicReaderLimitForExpressPay[i].supportCVMLimitCheck = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].supportCVMLimitCheck = 0x00;
            }

            if (temp.isReaderContactlessFloorLimitCheck()) {
                dynamicReaderLimitForExpressPay[i].supportFloorLimitCheck = 0x01;
            } else {
                dynamicReaderLimitForExpressPay[i].supportFloorLimitCheck = 0x00;
            }

            System.arraycopy(temp.getAppProgID(), 0, dynamicReaderLimitForExpressPay[i].appProgID, 0, Math.min(temp.getAppProgID().length, dynamicReaderLimitForExpressPay[i].appProgID.length));

            dynamicReaderLimitForExpressPay[i].transLimitlen = (byte) Math.min(temp.getReaderContactlessTransLimit().length, dynamicReaderLimitForExpressPay[i].transLimit.length);
            System.arraycopy(temp.getReaderContactlessTransLimit(), 0, dynamicReaderLimitForExpressPay[i].transLimit, 0, dynamicReaderLimitForExpressPay[i].transLimitlen);

            dynamicReaderLimitForExpressPay[i].CVMLimitlen = (byte) Math.min(temp.getReaderCVMReqLimit().length, dynamicReaderLimitForExpressPay[i].CVMLimit.length);
            System.arraycopy(temp.getReaderCVMReqLimit(), 0, dynamicReaderLimitForExpressPay[i].CVMLimit, 0, dynamicReaderLimitForExpressPay[i].CVMLimitlen);

            dynamicReaderLimitForExpressPay[i].FloorLimitlen = (byte) Math.min(temp.getReaderContactlessFloorLimit().length, dynamicReaderLimitForExpressPay[i].FloorLimit.length);
            System.arraycopy(temp.getReaderContactlessFloorLimit(), 0, dynamicReaderLimitForExpressPay[i].FloorLimit, 0, dynamicReaderLimitForExpressPay[i].FloorLimitlen);

        }

        // The extra record is filled field by field with the same rules as the list records,
        // including truncation to the fixed target arrays.
        DynamicReaderLimitForExpressPay[] dynamicReaderLimitForExpressPayFSH = new DynamicReaderLimitForExpressPay[1];
        dynamicReaderLimitForExpressPayFSH[0] = new DynamicReaderLimitForExpressPay();

        if (onePhoneTwoTapDrl.isDrlSupport()) {
            dynamicReaderLimitForExpressPayFSH[0].enable = 0x01;
        } else {
            dynamicReaderLimitForExpressPayFSH[0].enable = 0x00;
        }

        if (onePhoneTwoTapDrl.isReaderContactlessTransLimitCheck()) {
            dynamicReaderLimitForExpressPayFSH[0].supportRCTLCheck = 0x01;
        } else {
            dynamicReaderLimitForExpressPayFSH[0].supportRCTLCheck = 0x00;
        }

        if (onePhoneTwoTapDrl.isReaderCVMReqLimitCheck()) {
            dynamicReaderLimitForExpressPayFSH[0].supportCVMLimitCheck = 0x01;
        } else {
            dynamicReaderLimitForExpressPayFSH[0].supportCVMLimitCheck = 0x00;
        }

        if (onePhoneTwoTapDrl.isReaderContactlessFloorLimitCheck()) {
            dynamicReaderLimitForExpressPayFSH[0].supportFloorLimitCheck = 0x01;
        } else {
            dynamicReaderLimitForExpressPayFSH[0].supportFloorLimitCheck = 0x00;
        }

        System.arraycopy(onePhoneTwoTapDrl.getAppProgID(), 0, dynamicReaderLimitForExpressPayFSH[0].appProgID, 0, Math.min(onePhoneTwoTapDrl.getAppProgID().length, dynamicReaderLimitForExpressPayFSH[0].appProgID.length));

        dynamicReaderLimitForExpressPayFSH[0].transLimitlen = (byte) Math.min(onePhoneTwoTapDrl.getReaderContactlessTransLimit().length, dynamicReaderLimitForExpressPayFSH[0].transLimit.length);
        System.arraycopy(onePhoneTwoTapDrl.getReaderContactlessTransLimit(), 0, dynamicReaderLimitForExpressPayFSH[0].transLimit, 0, dynamicReaderLimitForExpressPayFSH[0].transLimitlen);

        dynamicReaderLimitForExpressPayFSH[0].CVMLimitlen = (byte) Math.min(onePhoneTwoTapDrl.getReaderCVMReqLimit().length, dynamicReaderLimitForExpressPayFSH[0].CVMLimit.length);
        System.arraycopy(onePhoneTwoTapDrl.getReaderCVMReqLimit(), 0, dynamicReaderLimitForExpressPayFSH[0].CVMLimit, 0, dynamicReaderLimitForExpressPayFSH[0].CVMLimitlen);

        dynamicReaderLimitForExpressPayFSH[0].FloorLimitlen = (byte) Math.min(onePhoneTwoTapDrl.getReaderContactlessFloorLimit().length, dynamicReaderLimitForExpressPayFSH[0].FloorLimit.length);
        System.arraycopy(onePhoneTwoTapDrl.getReaderContactlessFloorLimit(), 0, dynamicReaderLimitForExpressPayFSH[0].FloorLimit, 0, dynamicReaderLimitForExpressPayFSH[0].FloorLimitlen);

        return core.setExpresspayDrl(dynamicReaderLimitForExpressPay, dynamicReaderLimitForExpressPayFSH) == 1 ? 0 : -1;

    }

    @Override
    public int setDynamicReaderLimitListForPaywave(List<DynamicReaderLimitEntity> list) {
        if (list == null || list.size() == 0) {
            return -2;
        }

        int count = list.size();
        DynamicReaderLimit[] dynamicReaderLimit = new DynamicReaderLimit[count];

        for (int i = 0; i < count; i++) {
            DynamicReaderLimitEntity temp = list.get(i);
            dynamicReaderLimit[i] = new DynamicReaderLimit();

            // The length field holds the source length, which can be larger than the number of
            // bytes copied on the next line when the source is longer than the target array.
            dynamicReaderLimit[i].appProgIDlen = (byte) temp.getAppProgID().length;
            System.arraycopy(temp.getAppProgID(), 0, dynamicReaderLimit[i].appProgID, 0, Math.min(temp.getAppProgID().length, dynamicReaderLimit[i].appProgID.length));

            // Each true flag ORs in its bit; for example status check and zero-amount check set
            // 0x80 | 0x40, and with the low four bits forced on below the byte becomes 0xCF.
            dynamicReaderLimit[i].paywaveRCP[0] |= temp.isStatusCheck() ? 0x80 : 0x00;
            dynamicReaderLimit[i].paywaveRCP[0] |= temp.isAuthOfZeroCheck() ? 0x40 : 0x00;
            dynamicReaderLimit[i].paywaveRCP[0] |= temp.getAuthOfZeroCheckOption() > 0 ? 0x20 : 0x00;
            dynamicReaderLimit[i].paywaveRCP[0] |= temp.isReaderContactlessTransLimitCheck() ? 0x10 : 0x00;
            dynamicReaderLimit[i].paywaveRCP[0] |= temp.isReaderCVMReqLimitCheck() ? 0x08 : 0x00;
            dynamicReaderLimit[i].paywaveRCP[0] |= temp.isReaderContactlessFloorLimitCheck() ? 0x04 : 0x00;
            dynamicReaderLimit[i].paywaveRCP[0] |= 0x0f;

            System.arraycopy(temp.getReaderContactlessTransLimit(), 0, dynamicReaderLimit[i].paywaveTransLimit, 0, Math.min(temp.getReaderContactlessTransLimit().length, dynamicReaderLimit[i].paywaveTransLimit.length));
            System.arraycopy(temp.getReaderCVMReqLimit(), 0, dynamicReaderLimit[i].paywaveCVMLimit, 0, Math.min(temp.getReaderCVMReqLimit().length, dynamicReaderLimit[i].paywaveCVMLimit.length));
            System.arraycopy(temp.getReaderContactlessFloorLimit(), 0, dynamicReaderLimit[i].paywaveFloorLimit, 0, Math.min(temp.getReaderContactlessFloorLimit().length, dynamicReaderLimit[i].paywaveFloorLimit.length));
        }

        return core.setPaywaveDrl(dynamicReaderLimit) == 1 ? 0 : -1;
    }


    /**
     * Kinds of kernel request and completion that dispatchEvent routes; each coreListener callback
     * and each end of a kernel stage produces exactly one of these.
     */
    public enum LocalEvent {
        REQUEST_AMOUNT,
        SELECT_APP,
        CONFIRM_EC_SWITCH,
        CONFIRM_CARD_NO,
        REQUEST_INPUT_PIN,
        CONFIRM_CERT,
        REQUEST_ONLINE,
        READ_CARD_AGAIN,
        AFTER_FINAL_SELECTED_APP,
        PROCESS_FINISH,
        PROMPT, REMOVE_CARD
    }

    /**
     * Carries one event from a kernel callback or stage end to dispatchEvent. Only the fields that
     * match the type are filled, e.g. appNames, candidates and firstSelect for SELECT_APP,
     * cardInfo for CONFIRM_CARD_NO, and resultCode and processResult for PROCESS_FINISH.
     */
    public class PendingEvent {
        public LocalEvent type;

        public int resultCode;
        public EmvProcessResultEntity processResult;

        public List<String> appNames;
        public List<CandidateAppInfoEntity> candidates;
        public boolean firstSelect;

        public CardInfoEntity cardInfo;

        public boolean pinIccPlain;
        public int pinTryCount;

        public String certNo;
        public String certName;

        public byte readMode;

        public int promptCode;

        private PendingEvent() {
        }
    }

    /**
     * Each callback first checks aborted. If it is set, the callback answers the kernel at once
     * with a refusal (false, -1 or null) so the blocked kernel stage can finish. Otherwise it
     * packs the request into a PendingEvent and hands it to dispatchEvent with the current
     * listener field.
     */
    private EmvCore.OnEmvCoreListener coreListener = new EmvCore.OnEmvCoreListener() {
        @Override
        public void onAfterFinalSelectedApp() {
            LogUtils.info("call onAfterFinalSelectedApp");
            if (aborted) {
                core.onSetAfterFinalSelectedAppResponse(false);
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.AFTER_FINAL_SELECTED_APP;
                dispatchEvent(e, listener);
            }

        }

        @Override
        public void onRequestAmount() {

            LogUtils.info("call onRequestAmount");

            if (aborted) {
                core.onSetRequestAmountResponse(null);
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.REQUEST_AMOUNT;
                dispatchEvent(e, listener);
            }

        }

        @Override
        public void onSelApp(final AppInfo appInfo) {

            LogUtils.info("");

            if (aborted) {
                core.onSetSelAppResponse(-1);
            } else {
                List<CandidateAppInfoEntity> candidateAppInfos = new ArrayList<>();
                // Copies every kernel candidate into the SDK's CandidateAppInfoEntity; names and
                // candidates are sent to the listener as two lists from the same AppInfo.
                for (CandidateAppInfo temp : appInfo.getAppInfoList()) {
                    CandidateAppInfoEntity candidate = new CandidateAppInfoEntity();
                    candidate.aid = temp.getAid();
                    candidate.icti = temp.getIcti();
                    candidate.langPrefer = temp.getLangPrefer();
                    candidate.priority = temp.getPriority();
                    candidate.preferName = temp.getPreferName();
                    candidateAppInfos.add(candidate);
                }

                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.SELECT_APP;
                e.appNames = appInfo.getAppNameList();
                e.candidates = candidateAppInfos;
                e.firstSelect = appInfo.isFirstSelect();
                dispatchEvent(e, listener);
            }
        }

        @Override
        public void onConfirmEcSwitch() {

            LogUtils.info("call onConfirmEcSwitch");

            if (aborted) {
                core.onSetConfirmEcSwitchResponse(false);
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.CONFIRM_EC_SWITCH;
                dispatchEvent(e, listener);
            }
        }

        @Override
        public void onConfirmCardNo(ConfirmCardNoInfo confirmCardNo) {

            LogUtils.info("call onConfirmCardNo");

            if (aborted) {
                core.onSetConfirmCardNoResponse(false);
            } else {
                try {

                    CardInfoEntity cardInfoEntity = new CardInfoEntity();

                    // cardNo, serviceCode and expiredDate are written by reflection into
                    // CardInfoEntity's private fields, each made accessible just for the write. A
                    // missing field or access failure only prints the stack trace, and then no
                    // CONFIRM_CARD_NO event is sent.
                    Field f = CardInfoEntity.class.getDeclaredField("cardNo");
                    f.setAccessible(true);
                    f.set(cardInfoEntity, confirmCardNo.getCardNo());
                    f.setAccessible(false);

                    // Track 2 comes from readTrack2Data; serviceCode and expiredDate are then
                    // parsed from that same string.
                    String tk2 = readTrack2Data();

                    f = CardInfoEntity.class.getDeclaredField("");
                    f.setAccessible(true);
                    f.set(cardInfoEntity, tk2);
                    f.setAccessible(false);

                    f = CardInfoEntity.class.getDeclaredField("");
                    f.setAccessible(true);
                    String csn = readCsn();
                    f.set(cardInfoEntity, csn);
                    f.setAccessible(false);

                    f = CardInfoEntity.class.getDeclaredField("serviceCode");
                    f.setAccessible(true);
                    f.set(cardInfoEntity, Track2Parser.getServiceCode(tk2));
                    f.setAccessible(false);

                    f = CardInfoEntity.class.getDeclaredField("expiredDate");
                    f.setAccessible(true);
                    f.set(cardInfoEntity, Track2Parser.getExpiryDate(tk2));
                    f.setAccessible(false);

                    f = CardInfoEntity.class.getDeclaredField("");
                    f.setAccessible(true);
                    f.set(cardInfoEntity, true);
                    f.setAccessible(false);

                    PendingEvent e = new PendingEvent();
                    e.type = LocalEvent.CONFIRM_CARD_NO;
                    e.cardInfo = cardInfoEntity;
                    dispatchEvent(e, listener);

                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }


        }

        @Override
        public void onCardHolderInputPin(InputPwdInfo inputPwdInfo) {

            LogUtils.info("call onCardHolderInputPin");

            if (aborted) {
                core.onSetPinInputResponse(false, false);
            } else {
                // When the contactless no-CVM conditions in isCvmSkippable hold, the kernel gets
                // an accepted bypass answer and the listener is never asked for a PIN.
                if (isCvmSkippable()) {
                    core.onSetPinInputResponse(true, true);
                } else {
                    PendingEvent e = new PendingEvent();
                    e.type = LocalEvent.REQUEST_INPUT_PIN;
                    // An ICC encrypt-way code of 0 is reported to the listener as plaintext
                    // offline PIN; any other code is reported as not plain.
                    e.pinIccPlain = inputPwdInfo.getIccEncryptWay() == 0;
                    e.pinTryCount = inputPwdInfo.getPinTryCount();
                    dispatchEvent(e, listener);
                }
            }

        }

        @Override
        public void onCertVerify(CerInfo cerInfo) {

            LogUtils.info("call onCertVerify");

            if (aborted) {
                core.onSetCertVerifyResponse(false);
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.CONFIRM_CERT;
                e.certName = cerInfo.getCerName();
                e.certNo = cerInfo.getCerNo();
                dispatchEvent(e, listener);
            }
        }

        @Override
        public void onReadCardAgain(ReadCardAgainInfo readCardAgainInfo) {

            LogUtils.info("call onReadCardAgain");

            if (aborted) {
                core.onSetReadCardAgainResponse(false);
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.READ_CARD_AGAIN;
                e.readMode = readCardAgainInfo.getMode();
                dispatchEvent(e, listener);
            }

        }

        @Override
        public void onPrompt(int i) {

            LogUtils.info("call onPrompt");

            if (aborted) {
                core.onSetPromptResponse(false);
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.PROMPT;
                e.promptCode = i;
                dispatchEvent(e, listener);
            }
        }

        @Override
        public void onRemoveCard() {

            LogUtils.info("call onRemoveCard");

            if (aborted) {
                core.onSetRemoveCardResponse();
            } else {
                PendingEvent e = new PendingEvent();
                e.type = LocalEvent.REMOVE_CARD;
                dispatchEvent(e, listener);
            }

        }
    };

    /**
     * Drops the event if the listener is null. If aborted, every event type is turned into
     * onFinish(-8020, null) after resetting user-set tags, and the card is powered off. Otherwise
     * each type goes to its listener method, except CONFIRM_EC_SWITCH and CONFIRM_CERT, which are
     * answered with true here and never reach the listener.
     */
    private void dispatchEvent(final PendingEvent event, final OnEmvProcessListener2 listener) {
        if (listener == null) {
            return;
        }
        if (aborted) {
            core.initUserSetTag();
            listener.onFinish(-8020, null);
            powerOffCard();
            return;
        }

        switch (event.type) {

            /**
             * 应用选择, 回调应用信息
             */
            case SELECT_APP:
                listener.onSelApp(event.appNames, event.candidates, event.firstSelect);
                break;
            /**
             * 确认电子现金切换，直接回应内核
             */
            case CONFIRM_EC_SWITCH:
                LogUtils.info("call onSetConfirmEcSwitchResponse");
                core.onSetConfirmEcSwitchResponse(true);
                break;
            /**
             *  确认卡号回调
             */
            case CONFIRM_CARD_NO:
                listener.onConfirmCardNo(event.cardInfo);
                break;
            /**
             * 请求持卡人输入PIN
             */
            case REQUEST_INPUT_PIN:
                listener.onCardHolderInputPin(event.pinIccPlain, event.pinTryCount);
                break;
            /**
             *  证书验证，直接确认
             */
            case CONFIRM_CERT:
                LogUtils.info("call onSetCertVerifyResponse");
                core.onSetCertVerifyResponse(true);
                break;

            /**
             *  交易在线回调
             */
            case REQUEST_ONLINE:
                listener.onOnlineProc();
                break;

            /**
             * 处理TWO TAP的二次挥卡事件
             */
            case READ_CARD_AGAIN:
                // The card is powered off first so that onSetContactlessTapCardResponse can
                // reactivate it from scratch when the listener reports the new tap.
                powerOffCard();
                listener.onContactlessTapCardAgain();
                break;
            /**
             * 最终选择应用后，GPO 前回调
             */
            case AFTER_FINAL_SELECTED_APP:
                listener.onTransInitBeforeGPO();
                break;
            case PROCESS_FINISH:
                // User-set tags are reset before onFinish and the card is powered off after it, so
                // the listener can still read card data through getTlv inside onFinish.
                core.initUserSetTag();
                listener.onFinish(event.resultCode, event.processResult);

                powerOffCard();

                break;
            case PROMPT:
                PromptEnum promptEnum = null;
                // Kernel prompt codes 0 to 3 map to the four PromptEnum values; any other code
                // reaches the listener as null.
                switch (event.promptCode) {
                    case 0:
                        promptEnum = PromptEnum.APP_SELECTION_IS_NOT_ACCEPTED;
                        break;
                    case 1:
                        promptEnum = PromptEnum.OFFLINE_PIN_INCORRECT;
                        break;
                    case 2:
                        promptEnum = PromptEnum.OFFLINE_PIN_CORRECT;
                        break;
                    case 3:
                        promptEnum = PromptEnum.OFFLINE_PIN_INCORRECT_TRY_AGAIN;
                        break;
                    default:
                        break;
                }
                listener.onPrompt(promptEnum);
                break;
            case REMOVE_CARD:
                listener.onRemoveCard();
                break;

            default:
                break;

        }

    }


    /**
     * Set by buildTransData from the transaction's brand entity and reset on each emvProcess run;
     * only isCvmSkippable reads it.
     */
    private boolean unionPaySupportQps = false;
    /**
     * Name of the parameter folder used when the constructor builds a default kernel path.
     */
    private static final String COMMON_FOLDER = "common";
    /**
     * Twelve-digit, zero-padded amount of the current transaction; compared as text with
     * unionPayQpsLimit, which works numerically only because both are padded to the same length.
     */
    private String transAmount;
    /**
     * Twelve-digit, zero-padded no-PIN limit; "000000000000" until a brand entity supplies one, so
     * any non-zero amount exceeds it by default.
     */
    private String unionPayQpsLimit = "000000000000";

    /**
     * 判断是否满足cvmless的交易条件
     *
     * @return
     */
    private boolean isCvmSkippable() {

        if (!contactless) {
            return false;
        }

        byte[] byte4F = core.getIccReadTLV(new byte[]{(byte) 0x4F}, false);
        if (byte4F == null) {
            return false;
        }
        LogUtils.debug("", ByteUtils.byteArray2HexString(byte4F));
        LogUtils.debug("mTransAmount {}", transAmount);
        LogUtils.debug("mUnionPayConactlessQpsLimit {}", unionPayQpsLimit);
        LogUtils.debug("mIsSupportUnionPayConactlessQps {}", unionPaySupportQps);

        if (!ByteUtils.byteArray2HexString(byte4F).toUpperCase().contains("")) {
            return false;
        }

        byte[] byte9F27 = core.getIccReadTLV(new byte[]{(byte) 0x9F, 0x27}, false);
        // 9F27 为 0x40 时为脱机批准，无需 CVM
        if (byte9F27 != null && byte9F27[0] == (byte) 0x40) {
            LogUtils.debug("offline approve, do not need cvm ");
            return true;
        }

        //支持免密且交易金额不超过免密限额
        if (ByteUtils.byteArray2HexString(byte4F).toUpperCase().contains("")
                || ByteUtils.byteArray2HexString(byte4F).toUpperCase().contains("")) {
            // String comparison of two 12-character digit strings orders them the same way as
            // their numeric values; an amount longer than 12 digits is left unpadded by padLeft
            // and then compares out of step.
            if (unionPaySupportQps && (transAmount.compareToIgnoreCase(unionPayQpsLimit) <= 0)) {
                LogUtils.debug("");
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true at once when CardSlotRegistry already marks the slot present. Otherwise it
     * activates RF or powers ICC slot 0, and only a Ddi return of 0 marks the slot present and
     * counts as success; emvProcess treats false as -8014.
     */
    private boolean activateCard() {
        boolean isactive = true;
        if (contactless) {
            int rst = 0;
            if (CardSlotRegistry.getInstance().isPresent(CardSlotTypeEnum.RF)) {
                LogUtils.debug("");
                return true;
            } else {
                LogUtils.debug("卡片未激活，自动激活");
                rst = Ddi.ddi_rf_activate();
                LogUtils.debug("", rst == 0 ? "" : "");
            }
            if (rst == 0) {
                CardSlotRegistry.getInstance().setPresent(CardSlotTypeEnum.RF, true);
            }
            isactive = (rst == 0);
        } else {
            if (CardSlotRegistry.getInstance().isPresent(CardSlotTypeEnum.ICC1)) {
                return true;
            } else {
                LogUtils.debug("卡片未上电，自动上电");
                // Powers contact slot 0; the 64-byte array is a scratch buffer for the Ddi call's
                // output and is not read afterwards.
                int rst = Ddi.ddi_iccpsam_poweron((byte) 0x00, new byte[64]);
                LogUtils.debug("", rst == 0 ? "" : "");
                if (rst == 0) {
                    CardSlotRegistry.getInstance().setPresent(CardSlotTypeEnum.ICC1, true);
                }
                isactive = (rst == 0);
            }
        }
        return isactive;
    }

    /**
     * Releases the card after a transaction or before a re-tap and clears the slot's registry
     * flag, so the next activateCard powers or activates the card again instead of trusting a
     * stale flag.
     */
    private void powerOffCard() {
        if (contactless) {
            LogUtils.debug("");
            // For contactless reads, an OUTER reader type is released through the external reader;
            // any other type goes through the built-in RF calls, which remove, power off and close
            // in that order.
            if (readerType == ReaderTypeEnum.OUTER) {
                reader.powerOff();
            } else {
                Ddi.ddi_rf_remove();
                Ddi.ddi_rf_poweroff();
                Ddi.ddi_rf_close();
            }
            CardSlotRegistry.getInstance().setPresent(CardSlotTypeEnum.RF, false);
        } else {
            Ddi.ddi_iccpsam_poweroff((byte) 0x00);
            Ddi.ddi_iccpsam_close((byte) 0x00);
            CardSlotRegistry.getInstance().setPresent(CardSlotTypeEnum.ICC1, false);
        }
    }

    // 内核返回码转换为 SDK 结果码
    private int filterResult(int resultCore, boolean isFallBack, boolean readCardResult) {
        int resultFilter = -1;
        switch (resultCore) {
            case 1:
            case -326:
            case 202:
            case 208:
            case 209:
            case 210:
            case 212:
            case 213:
            case 214:
            case 302:
            case 304:
                resultFilter = 0;
                break;
            case 201:
            case 211:
            case 301:
                resultFilter = isFallBack ? -8006 : -8007;
                if (readCardResult) {
                    resultFilter = -8002;
                }
                break;
            case 203:
            case 303:
                resultFilter = -8019;
                break;
            case -325:
            case -242:
            case -109:
                resultFilter = -8027;
                break;
            case -401:
                resultFilter = -8031;
                break;
            case -331:
                resultFilter = -8030;
                break;
            case -321:
            case -229:
            case -301:
            case -220:
            case -202:
                resultFilter = -8025;
                break;
            case -319:
            case -223:
                resultFilter = -8001;
                break;
            case -231:
                resultFilter = -8015;
                break;
            case -316:
            case -215:
                resultFilter = -8024;
                break;
            case -315:
            case -214:
                resultFilter = -8013;
                break;
            case -314:
            case -213:
                resultFilter = -8014;
                break;
            case -313:
            case -212:
                resultFilter = -8029;
                break;
            case -312:
            case -211:
                resultFilter = -8010;
                break;
            case -311:
            case -210:
                resultFilter = -8020;
                break;
            case -310:
            case -304:
            case -302:
            case -222:
            case -219:
            case -209:
            case -203:
                resultFilter = -8021;
                break;
            case -308:
            case -207:
                resultFilter = -8012;
                break;
            case -307:
            case -306:
            case -305:
            case -206:
            case -205:
            case -204:
                resultFilter = -8009;
                break;
            case -303:
            case -221:
                resultFilter = -8028;
                break;
            case -225:
                resultFilter = -8017;
                break;
            case -224:
                resultFilter = -8016;
                break;
            default:
                resultFilter = -1;
                break;
        }
        LogUtils.debug("resultFliter in {} out {}", resultCore, resultFilter);
        return resultFilter;
    }

    /**
     * Kernel CVM result codes 0 to 10 map in order to the EmvCvmResultEnum values listed; 0 and
     * any unknown code both give EMV_CVMR_NA.
     */
    private EmvCvmResultEnum readCvmResult() {
        EmvCvmResultEnum cvmResult;
        switch (core.getEmvContactlessCvmResult()) {
            case 0:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_NA;
                break;
            case 1:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_NOCVM;
                break;
            case 2:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_SIGNATURE;
                break;
            case 3:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_ONLINEPIN;
                break;
            case 4:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_CONFVERIFIED;
                break;
            case 5:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_CDCVM;
                break;
            case 6:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_PLAINTEXT;
                break;
            case 7:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_ENCIPHER;
                break;
            case 8:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_PLAINTEXT_SIGNATURE;
                break;
            case 9:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_ENCIPHER_SIGNATURE;
                break;
            case 10:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_SKIP_CVM;
                break;
            default:
                cvmResult = EmvCvmResultEnum.EMV_CVMR_NA;
                break;
        }
        LogUtils.debug("getEmvContactlessCvmResultEnum {}", cvmResult);
        return cvmResult;
    }

    /**
     * Copies the configuration entity into the kernel's EmvTransData. Numeric text is left-padded
     * with zeros, then either hex-decoded (trace number, date, time) or sent as ASCII bytes
     * (amounts, IDs, codes). Empty values are left unset. The call also records the amount and QPS
     * settings that isCvmSkippable reads later.
     */
    private EmvTransData buildTransData(EmvTransConfigurationEntity trTransConfigurationEntity) {
        EmvTransData emvTransData = new EmvTransData();

        // A null flow enum leaves procType at its default; the standard flow and any unlisted
        // value both send 0x00, and the read-application-data flow sends 0x01.
        if (trTransConfigurationEntity.getEmvProcessFlowEnum() != null) {
            switch (trTransConfigurationEntity.getEmvProcessFlowEnum()) {
                case EMV_PROCESS_FLOW_STANDARD:
                    emvTransData.procType = 0x00;
                    break;
                case EMV_PROCESS_FLOW_READ_APPDATA:
                    emvTransData.procType = 0x01;
                    break;
                default:
                    emvTransData.procType = 0x00;
                    break;
            }
        }


        if (!TextUtils.isEmpty(trTransConfigurationEntity.getTraceNo())) {
            // Padded to 8 hex digits and decoded, so trace number "123" becomes "00000123" and
            // then the 4 bytes 00 00 01 23.
            emvTransData.traceNo = ByteUtils.hexString2ByteArray(padLeft(trTransConfigurationEntity.getTraceNo(), 8, '0'));
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getTransAmount())) {
            // Sent as 12 ASCII digits, e.g. "100" becomes the bytes of "000000000100"; the same
            // padded string is kept in transAmount for the no-PIN limit check.
            emvTransData.transAmt = padLeft(trTransConfigurationEntity.getTransAmount(), 12, '0').getBytes();
            //记录交易金额，用于免密判断
            transAmount = padLeft(trTransConfigurationEntity.getTransAmount(), 12, '0');
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getCashbackAmount())) {
            emvTransData.cashbackAmt = padLeft(trTransConfigurationEntity.getCashbackAmount(), 12, '0').getBytes();
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getTransDate())) {
            // Padded to 6 digits and hex-decoded into 3 bytes, so "50101" becomes "050101" and
            // then 05 01 01; transTime is handled the same way.
            emvTransData.transDate = ByteUtils.hexString2ByteArray(padLeft(trTransConfigurationEntity.getTransDate(), 6, '0'));
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getTransTime())) {
            emvTransData.transTime = ByteUtils.hexString2ByteArray(padLeft(trTransConfigurationEntity.getTransTime(), 6, '0'));
        }

        if (trTransConfigurationEntity.getMerName() != null) {
            // The merchant name is cut to its first 40 bytes; shorter names are copied whole.
            int len = Math.min(trTransConfigurationEntity.getMerName().length, 40);
            emvTransData.merName = Arrays.copyOfRange(trTransConfigurationEntity.getMerName(), 0, len);
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getMerId())) {
            emvTransData.merId = padLeft(trTransConfigurationEntity.getMerId(), 15, '0').getBytes();
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getTermId())) {
            emvTransData.termId = padLeft(trTransConfigurationEntity.getTermId(), 8, '0').getBytes();
        }

        emvTransData.b9C = trTransConfigurationEntity.getEmvTransType();

        emvTransData.isSupportEC = 0x00;

        // The kernel channel is the entry-mode enum's ordinal, so reordering EmvEntryModeEnum
        // changes the value sent; a null entry mode throws NullPointerException here.
        emvTransData.channelType = (byte) trTransConfigurationEntity.getEmvEntryModeEnum().ordinal();

        emvTransData.isForceOnline = (byte) (trTransConfigurationEntity.isContactForceOnline() ? 1 : 0);

        emvTransData.isDefaultEC = 0x00;

        // Defaults to 0x00 and is replaced with 0xFF (byte -1) only when the brand transaction
        // entity is present.
        emvTransData.supportQpassTypes = 0x00;

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getCountryCode())) {
            emvTransData.countryCode = padLeft(trTransConfigurationEntity.getCountryCode(), 3, '0').getBytes();
        }

        if (!TextUtils.isEmpty(trTransConfigurationEntity.getCurrencyCode())) {
            emvTransData.currencyCode = padLeft(trTransConfigurationEntity.getCurrencyCode(), 3, '0').getBytes();
        }

        //以下是银联入参设置
        UnionPayTransDataEntity unionPayTransDataEntity = trTransConfigurationEntity.getUnionPayTransDataEntity();
        if (unionPayTransDataEntity != null) {
            emvTransData.isQpbocForceOnline = (byte) (unionPayTransDataEntity.isForceOnline() ? 1 : 0);

            emvTransData.isSupportCDCVM = (byte) (unionPayTransDataEntity.isSupportCDCVM() ? 1 : 0);

            emvTransData.isSupportQpassFreePwd = (byte) 0x00;

            emvTransData.supportQpassTypes = (byte) -1;

            // QPBOC GLOBAL
            emvTransData.isQpbocForGlobal = (byte) (unionPayTransDataEntity.isQpbocForGlobal() ? 1 : 0);

            // These two values are not sent to the kernel; they are kept on this handler for
            // isCvmSkippable, and the limit is padded to 12 digits to match transAmount.
            unionPaySupportQps = unionPayTransDataEntity.isSupportContactlessQps();

            if (!TextUtils.isEmpty(unionPayTransDataEntity.getContactlessQpsLimit())) {
                unionPayQpsLimit = padLeft(unionPayTransDataEntity.getContactlessQpsLimit(), 12, '0');
            }

        }


        MasterCardTransDataEntity masterCardTransDataEntity = trTransConfigurationEntity.getMasterCardTransDataEntity();
        if (masterCardTransDataEntity != null) {
            emvTransData.isSupportMasterContactQPS = (byte) (masterCardTransDataEntity.isSupportContactQPS() ? 1 : 0);
            if (!TextUtils.isEmpty(masterCardTransDataEntity.getContactNoCvmLimit())) {
                emvTransData.masterContactNoCvmLimit = padLeft(masterCardTransDataEntity.getContactNoCvmLimit(), 12, '0').getBytes();
            }
        }

        VisaTransDataEntity visaTransDataEntity = trTransConfigurationEntity.getVisaTransDataEntity();
        if (visaTransDataEntity != null) {
            emvTransData.isSupportVisaContactQPS = (byte) (visaTransDataEntity.isSupportContactQPS() ? 1 : 0);
            if (!TextUtils.isEmpty(visaTransDataEntity.getContactNoCvmLimit())) {
                emvTransData.visaContactNoCvmLimit = padLeft(visaTransDataEntity.getContactNoCvmLimit(), 12, '0').getBytes();
            }
        }


        //以下是AMEX入参设置
        AmexTransDataEntity amexTransDataEntity = trTransConfigurationEntity.getAmexTransDataEntity();
        if (amexTransDataEntity != null) {

            emvTransData.isExpressPaySeePhoneTapCardAgain = (byte) (amexTransDataEntity.isExpressPaySeePhoneTapCardAgain() ? 1 : 0);
        }

        //是否支持非接选择应用
        emvTransData.isContactlessSupportSelectApp = (byte) (trTransConfigurationEntity.isContactlessSupportSelectApp() ? 1 : 0);

        return emvTransData;
    }

    /**
     * Prepends ch until src reaches len. A null src yields len copies of ch, and a src already at
     * least len long is returned unchanged, never cut. Example: "42", 5, '0' gives "00042".
     */
    private String padLeft(String src, int len, char ch) {

        if (src != null && src.length() >= len) {
            return src;
        }

        StringBuilder s = new StringBuilder(src == null ? "" : src);

        while (s.length() < len) {
            s.insert(0, ch);
        }
        return s.toString();
    }

    /**
     * Reads track 2 as uppercase hex from the kernel store. For a contactless card in MSD mode it
     * first tries tag 4F and brand-specific alternate tags, falling back to tag 57 when those are
     * missing. Returns null when no source tag is present.
     */
    private String readTrack2() {
        LogUtils.info("");
        String result = null;

        // 当卡片类型为MSD时
        if (contactless) {
            EmvModeEnum mode = getEmvContactlessMode();
            if (mode == EmvModeEnum.MSD) {

                //读取4F
                byte[] temp = getTlv(new byte[]{(byte) 0x4F}, EmvDataSourceEnum.FROM_KERNEL);
                if (temp != null) {
                    if (ByteUtils.byteArray2HexString(temp).toUpperCase().contains("")) {
                        temp = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                        if (temp != null) {
                            LogUtils.info("");
                            result = ByteUtils.byteArray2HexString(temp).toUpperCase();
                            if (result.endsWith("")) {
                                result = result.substring(0, result.length() - 1);
                            }
                            return result;
                        }
                    } else if (ByteUtils.byteArray2HexString(temp).toUpperCase().contains("")) {
                        temp = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                        if (temp != null) {
                            LogUtils.info("");
                            // This branch reads the value as text instead of hex and removes the
                            // ';', '?' and '=' characters from it before the trailing trim.
                            result = new String(temp).toUpperCase().replace(";", "").replace("?", "").replace("=", "");
                            if (result.endsWith("")) {
                                result = result.substring(0, result.length() - 1);
                            }
                            return result;
                        }
                    }
                }
            }
        }

        // 57读取二磁道等效数据
        byte[] temp = getTlv(new byte[]{(byte) 0x57}, EmvDataSourceEnum.FROM_KERNEL);
        if (temp != null) {
            result = ByteUtils.byteArray2HexString(temp).toUpperCase();
            if (result.endsWith("")) {
                result = result.substring(0, result.length() - 1);
            }

        }

        return result;
    }

    /**
     * Used for card-number confirmation: tag 57 from the kernel store first, then one alternate
     * tag, uppercased hex in both cases, or null when neither is present.
     */
    private String readTrack2Data() {
        String result;
        byte[] temp = getTlv(new byte[]{(byte) 0x57}, EmvDataSourceEnum.FROM_KERNEL);
        if (temp != null) {
            result = ByteUtils.byteArray2HexString(temp).toUpperCase();
            if (result.endsWith("")) {
                result = result.substring(0, result.length() - 1);
            }
        } else {
            temp = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
            if (temp != null) {
                LogUtils.info("");
                result = ByteUtils.byteArray2HexString(temp).toUpperCase();
                if (result.endsWith("")) {
                    result = result.substring(0, result.length() - 1);
                }
            } else {
                result = null;
            }
        }
        return result;
    }

    private String readCsn() {
        final byte[] tag = new byte[]{};
        byte[] temp = getTlv(tag, EmvDataSourceEnum.FROM_KERNEL);
        if (temp != null) {
            return ByteUtils.byteArray2HexString(temp).toUpperCase();
        }
        return null;
    }

    /**
     * Decodes one kernel AID record from hex TLV. Each field is filled from the first value found
     * for its tag and is left at its default when the tag is absent. Most numeric fields are
     * parsed as hex, while ASI and the four limits are parsed as decimal text.
     */
    private AidEntity parseAid(String data) {
        AidEntity aidEntity = new AidEntity();

        List<String> dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setAid(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setAsi(Integer.valueOf(dataList.get(0)));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setAppVerNum(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setTacDefault(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setTacOnline(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setTacDenial(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setFloorLimit(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setThreshold(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setMaxTargetPercent(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setTargetPercent(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setDDOL(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setOnlinePinCap(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setTransLimit(Long.valueOf(dataList.get(0)));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setContactlessCvmLimit(Long.valueOf(dataList.get(0)));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setContactlessTransLimit(Long.valueOf(dataList.get(0)));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setContactlessFloorLimit(Long.valueOf(dataList.get(0)));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            aidEntity.setTransType(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            // Entry-mode byte 0x01 means contact only and 0x02 contactless only; every other value
            // is read as both.
            int type = Integer.parseInt(dataList.get(0), 16);
            AidEntryModeEnum temp;
            temp = type == 0x01 ?
                    AidEntryModeEnum.AID_ENTRY_CONTACT : type == 0x02 ?
                    AidEntryModeEnum.AID_ENTRY_CONTACTLESS : AidEntryModeEnum.AID_ENTRY_CONTACT_CONTACTLESS;
            aidEntity.setAidEntryModeEnum(temp);
        }


        return aidEntity;
    }

    /**
     * Decodes one kernel CAPK record from hex TLV, taking the first value per tag; the index and
     * the hash and arithmetic indicators are parsed as hex, and absent tags leave the defaults.
     */
    private CapkEntity parseCapk(String data) {
        CapkEntity capkEntity = new CapkEntity();

        List<String> dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setRid(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setCapkIdx(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setExpireDate(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setHashInd(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setArithInd(Integer.parseInt(dataList.get(0), 16));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setModulus(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setExponent(dataList.get(0));
        }

        dataList = TlvUtils.decodingTLV(data, "");
        if (!dataList.isEmpty()) {
            capkEntity.setCheckSum(dataList.get(0));
        }

        return capkEntity;
    }

    /**
     * Builds the AID record as concatenated TLV hex in a fixed order. Floor limit and threshold
     * are written as 8 hex digits, e.g. 5000 becomes "00001388". ASI, the two percentages and the
     * online PIN capability are each cut to one byte. Transaction type and entry mode are added
     * only when non-null.
     */
    private String encodeAid(AidEntity aidEntity) {
        StringBuilder aid = new StringBuilder();
        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getAid()))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getAsi()})));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getAppVerNum()))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacDefault()))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacOnline()))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacDenial()))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(padLeft(Integer.toHexString((int) aidEntity.getFloorLimit()), 8, '0')))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(padLeft(Integer.toHexString((int) aidEntity.getThreshold()), 8, '0')))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getMaxTargetPercent()})));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getTargetPercent()})));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getDDOL()))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getOnlinePinCap()})));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getTransLimit())))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessCvmLimit())))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessTransLimit())))));

        aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessFloorLimit())))));

        if (aidEntity.getTransType() != null) {
            aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTransType()))));
        }
        if (aidEntity.getAidEntryModeEnum() != null) {
            // The entry mode is written as the enum ordinal, so its values depend on the
            // declaration order of AidEntryModeEnum.
            aid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getAidEntryModeEnum().ordinal()})));
        }

        return aid.toString().toUpperCase();
    }

    /**
     * Builds the CAPK record as concatenated TLV hex: RID, then index, hash indicator and
     * arithmetic indicator each cut to one byte, then expiry date, modulus, exponent and checksum
     * hex-decoded as given; the result is uppercased.
     */
    private String encodeCapk(CapkEntity capkEntity) {
        StringBuilder capk = new StringBuilder();
        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getRid()))));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) capkEntity.getCapkIdx()})));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getExpireDate()))));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) capkEntity.getHashInd()})));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) capkEntity.getArithInd()})));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getModulus()))));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getExponent()))));

        capk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getCheckSum()))));

        return capk.toString().toUpperCase();
    }

}
