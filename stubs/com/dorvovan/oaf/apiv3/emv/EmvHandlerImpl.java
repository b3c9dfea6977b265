// Stand-in for the Dorvovan SDK's implementation of the older EmvHandler: hands every call to EmvHandler2Impl (and so to the EmvCore kernel), translating the transaction and the listener events.
package com.dorvovan.oaf.apiv3.emv;

import android.content.Context;

import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;

import java.util.List;

public class EmvHandlerImpl implements EmvHandler {
    private static final int NOT_SUPPORTED = -1;

    private final EmvHandler2Impl handler;

    public EmvHandlerImpl(Context context, String appId) {
        handler = new EmvHandler2Impl(context, appId);
    }

    @Override
    public void initReader(ReaderTypeEnum readerTypeEnum) {
        handler.initReader(readerTypeEnum);
    }

    @Override
    public <T> int setAidParaList(List<T> para) {
        return handler.setAidParaList(para);
    }

    @Override
    public <T> int newSetAidParaList(List<T> list) {
        return handler.setAidParaList(list);
    }

    @Override
    public <T> int newSetCAPKList(List<T> list) {
        return handler.setCAPKList(list);
    }

    @Override
    public <T> int setCAPKList(List<T> para) {
        return handler.setCAPKList(para);
    }

    @Override
    public List<AidEntity> getAidList() {
        return handler.getAidList();
    }

    @Override
    public List<AidEntity> newGetAidList() {
        return handler.getAidList();
    }

    @Override
    public int getAidListNum() {
        return handler.getAidListNum();
    }

    @Override
    public int newGetAidListNum() {
        return handler.getAidListNum();
    }

    @Override
    public List<CapkEntity> getCapkList() {
        return handler.getCapkList();
    }

    @Override
    public void delAllAid() {
        handler.delAllAid();
    }

    @Override
    public void newDelAllAid() {
        handler.delAllAid();
    }

    @Override
    public boolean delOneAid(byte[] data) {
        return handler.delOneAid(data);
    }

    @Override
    public boolean newDelOneAid(byte[] rid) {
        return handler.delOneAid(rid);
    }

    @Override
    public List<CapkEntity> newGetCapkList() {
        return handler.getCapkList();
    }

    @Override
    public int getCapkListNum() {
        return handler.getCapkListNum();
    }

    @Override
    public int newGetCapkListNum() {
        return handler.getCapkListNum();
    }

    @Override
    public void delAllCapk() {
        handler.delAllCapk();
    }

    @Override
    public void newDelAllCapk() {
        handler.delAllCapk();
    }

    @Override
    public boolean delOneCapk(byte[] rid, int index) {
        return handler.delOneCapk(rid, index);
    }

    @Override
    public boolean newDelOneCapk(byte[] rid, int index) {
        return handler.delOneCapk(rid, index);
    }

    @Override
    public int initTermConfig(byte[] termConfig) {
        return handler.initTermConfig(termConfig);
    }

    @Override
    public int selectAidFirst(boolean useOnline, byte reader, byte[] aid) {
        return handler.contactlessSetAidFirstSelect(aid == null ? 0 : (byte) aid.length, aid);
    }

    @Override
    public int emvProcess(EmvTransDataEntity transData, final OnEmvProcessListener listener) {
        if (transData == null || listener == null) {
            return -2;
        }
        EmvTransConfigurationEntity config = new EmvTransConfigurationEntity();
        config.setEmvEntryModeEnum(transData.getChannelType() == EmvChannelTypeEnum.FROM_PICC
                ? EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACTLESS : EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACT);
        config.setEmvProcessFlowEnum(EmvProcessFlowEnum.EMV_PROCESS_FLOW_STANDARD);
        config.setEmvTransType(transData.getB9C());
        config.setTransAmount(transData.getTransAmt());
        config.setCashbackAmount(transData.getCashbackAmt());
        config.setTransDate(transData.getTransDate());
        config.setTransTime(transData.getTransTime());
        config.setTraceNo(transData.getTraceNo());
        config.setMerId(transData.getMerId());
        config.setTermId(transData.getTermId());
        return handler.emvProcess(config, new OnEmvProcessListener2() {
            @Override
            public void onSelApp(List<String> appNames, List<CandidateAppInfoEntity> candidates, boolean firstSelect) {
                listener.onSelApp(appNames, candidates, firstSelect);
            }

            @Override
            public void onConfirmCardNo(CardInfoEntity cardInfo) {
                listener.onConfirmCardNo(cardInfo);
            }

            @Override
            public void onCardHolderInputPin(boolean iccPlain, int pinTryCount) {
                listener.onCardHolderInputPin(!iccPlain, pinTryCount);
            }

            @Override
            public void onOnlineProc() {
                listener.onOnlineProc();
            }

            @Override
            public void onContactlessTapCardAgain() {
                listener.onReadCardAgain();
            }

            @Override
            public void onTransInitBeforeGPO() {
                listener.onAfterFinalSelectedApp();
            }

            @Override
            public void onFinish(int retCode, EmvProcessResultEntity result) {
                listener.onFinish(retCode, result);
            }

            @Override
            public void onPrompt(PromptEnum prompt) {
                listener.onPrompt(prompt);
            }

            @Override
            public void onRemoveCard() {
                listener.onRemoveCard();
            }
        });
    }

    @Override
    public void onSetSelAppResponse(int index) {
        handler.onSetSelAppResponse(index);
    }

    @Override
    public void onSetRequestAmountResponse(String isOk) {
        EmvCore.getInstance().onSetRequestAmountResponse(isOk);
    }

    @Override
    public void onSetConfirmCardNoResponse(boolean result) {
        handler.onSetConfirmCardNoResponse(result);
    }

    @Override
    public void onSetPinInputResponse(boolean bypass, boolean result) {
        handler.onSetPinInputResponse(bypass, result);
    }

    @Override
    public void onSetCertVerifyResponse(boolean result) {
        EmvCore.getInstance().onSetCertVerifyResponse(result);
    }

    @Override
    public void onSetOnlineProcResponse(int result, EmvOnlineResultEntity respDataEntity) {
        handler.onSetOnlineProcResponse(result, respDataEntity);
    }

    @Override
    public void onSetAfterFinalSelectedAppResponse(boolean result) {
        handler.onSetTransInitBeforeGPOResponse(result);
    }

    @Override
    public void onSetReadCardAgainResponse(boolean result) {
        handler.onSetContactlessTapCardResponse(result);
    }

    @Override
    public void onSetRemoveCardResponse() {
        handler.onSetRemoveCardResponse();
    }

    @Override
    public void onSetPromptResponse(boolean result) {
        handler.onSetPromptResponse(result);
    }

    @Override
    public void emvDebugLog(boolean on) {
        handler.emvDebugLog(on);
    }

    @Override
    public void emvProcessForceCancel() {
        handler.emvProcessAbort();
    }

    @Override
    public void emvProcessCancel() {
        handler.emvProcessCancel();
    }

    @Override
    public byte[] getTlv(byte[] tag, EmvDataSourceEnum sourceEnum) {
        return handler.getTlv(tag, sourceEnum);
    }

    @Override
    public String getTlvByTags(String[] tags) {
        return handler.getTlvByTags(tags);
    }

    @Override
    public int setTlv(byte[] tag, byte[] value) {
        return handler.setTlv(tag, value);
    }

    @Override
    public PayWaveResultEntity getPayWaveResult() {
        return handler.getPayWaveResult();
    }

    /**
     * The stand-in kernel keeps no qPBOC error code.
     */
    @Override
    public QpbocErrCodeEnum getQPBOCErrCode() {
        return null;
    }

    /**
     * The stand-in card keeps no transaction log.
     */
    @Override
    public int getEmvCardLog(EmvChannelTypeEnum channel, OnEmvProcessListener listener) {
        return NOT_SUPPORTED;
    }

    /**
     * The stand-in card keeps no load log.
     */
    @Override
    public int getEmvCardLoadLog(EmvChannelTypeEnum channel, OnEmvProcessListener listener) {
        return NOT_SUPPORTED;
    }

    @Override
    public EmvModeEnum getEmvContactlessMode() {
        return handler.getEmvContactlessMode();
    }

    @Override
    public int clearLog() {
        return handler.clearLog();
    }

    @Override
    public void setPureImplOptions(byte opts) {
        handler.setPureImplOptions(opts);
    }

    @Override
    public int setContactAAC() {
        return handler.setContactAAC();
    }

    @Override
    public int setPureKernelCapab(byte[] dataList) {
        return handler.setPureKernelCapab(dataList);
    }

    @Override
    public void onSetConfirmEcSwitchResponse(boolean result) {
        EmvCore.getInstance().onSetConfirmEcSwitchResponse(result);
    }

    /**
     * The stand-in kernel has no PURE kernel.
     */
    @Override
    public int contactlessAppendPureAidIntoKernel(byte reader, byte[] aid) {
        return NOT_SUPPORTED;
    }

    @Override
    public boolean getSignNeed() {
        return handler.getSignNeed();
    }

    @Override
    public void setMbContactlessCheckPpseResponse(boolean isContinueBuildCandidate) {
        handler.setMbContactlessCheckPpseResponse(isContinueBuildCandidate);
    }

    /**
     * The stand-in card holds no electronic cash balance.
     */
    @Override
    public int emvGetEcBalance(EmvChannelTypeEnum channel, OnEmvProcessListener listener) {
        return NOT_SUPPORTED;
    }

    /**
     * The limits are payWave dynamic reader limits.
     */
    @Override
    public int setDynamicReaderLimitList(List<DynamicReaderLimitEntity> dynamicReaderLimitList) {
        return handler.setDynamicReaderLimitListForPaywave(dynamicReaderLimitList);
    }

    @Override
    public int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> dynamicReaderLimitList) {
        return handler.setDynamicReaderLimitListForExpressPay(dynamicReaderLimitList);
    }
}
