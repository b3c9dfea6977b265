/*
 * Declares the EMV kernel interface with the same table, terminal configuration and TLV calls as
 * EmvHandler, without its new... variants. Its emvProcess takes an EmvTransConfigurationEntity and
 * an OnEmvProcessListener2, and the caller answers the listener's requests through
 * onSet...Response methods. It adds brand-aware contactless setup, card data and CVM result
 * queries, and JCB and RuPay settings.
 */
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;

import java.util.List;

public interface EmvHandler2 {

    void initReader(ReaderTypeEnum readerTypeEnum);

    <T> int setAidParaList(List<T> para);

    <T> int setCAPKList(List<T> para);

    List<AidEntity> getAidList();

    int getAidListNum();


    List<CapkEntity> getCapkList();

    void delAllAid();


    boolean delOneAid(byte[] data);


    int getCapkListNum();

    void delAllCapk();


    boolean delOneCapk(byte[] rid, int index);

    int initTermConfig(byte[] termConfig);

    /**
     * Unlike EmvHandler.selectAidFirst, it takes only the reader and the AID, with no online flag.
     */
    int contactlessSetAidFirstSelect(byte reader, byte[] aid);

    int emvProcess(EmvTransConfigurationEntity emvTransConfigurationEntity, OnEmvProcessListener2 listener);

    /**
     * 当调用选择AID回调后，调用该方法返回结果
     * @param index
     */
    void onSetSelAppResponse(int index);

    /**
     * 当调用拔卡/交易完成回调时，调用该方法返回结果
     */
    void onSetRemoveCardResponse();

    /**
     * 当调用提示回调时，调用该方法返回结果
     * @param result
     */
    void onSetPromptResponse(boolean result);

    /**
     * 日志输出
     * @param on
     */
    void emvDebugLog(boolean on);


    /**
     * 强制取消EMV流程-点击取消.点击返回键都调用该方法
     */
    void emvProcessAbort();

    void emvProcessCancel();



    byte[] getTlv(byte[] tag, EmvDataSourceEnum sourceEnum);

    String getTlvByTags(String[] tags);


    int setTlv(byte[] tag, byte[] value);

    PayWaveResultEntity getPayWaveResult();

    EmvModeEnum getEmvContactlessMode();

    int clearLog();

    void setPureImplOptions(byte opts);

    int setContactAAC();

    int setPureKernelCapab(byte[] dataList);

    /**
     * Takes the card brand as an enum, alongside the reader and the AID.
     */
    int contactlessAppendAidIntoKernel(EmvCardBrandEnum emvCardBrandEnum, byte reader, byte[] aid);

    boolean getSignNeed();


    void setMbContactlessCheckPpseResponse(boolean isContinueBuildCandidate);

    int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> dynamicReaderLimitList);

    int setDynamicReaderLimitListForPaywave(List<DynamicReaderLimitEntity> dynamicReaderLimitList);



    CardInfoEntity getEmvCardDataInfo();

    /**
     * A further caller answer, given before GPO, that uses the same boolean form as the other
     * onSet...Response methods.
     */
    void onSetTransInitBeforeGPOResponse(boolean result);

    /**
     * PIN输入
     * @param bypass    是否支持免PIN
     * @param result    结果是否OK
     */

    void onSetPinInputResponse(boolean bypass, boolean result);

    /**
     * 确认卡号回调
     * @param result
     */
    void onSetConfirmCardNoResponse(boolean result);

    void onSetContactlessTapCardResponse(boolean result);


    void onSetOnlineProcResponse(int result, EmvOnlineResultEntity respDataEntity);

    byte[] getJcbContactlessTIP();

    void setJcbContactlessTIP(byte[] tip);


    void setRupayTransType(RupayTransType type);


    /**
     * Overload that takes one limit entity plus a per-card list, alongside the list-only version
     * above.
     */
    int setDynamicReaderLimitListForExpressPay(DynamicReaderLimitEntity limitEntity, List<DynamicReaderLimitEntity> cardLimitList);


    EmvCvmResultEnum getEmvCvmResult();

}
