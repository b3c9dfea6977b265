/*
 * Declares the deprecated EMV kernel interface. Callers load AID and CAPK tables and the terminal
 * configuration, run emvProcess with a listener, and then answer each listener request through the
 * matching onSet...Response method so the process can continue. It also exposes TLV reads and
 * writes, card log and balance queries, and brand-specific contactless settings.
 */
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;

import java.util.List;

@Deprecated
public interface EmvHandler {

    void initReader(ReaderTypeEnum readerTypeEnum);

    /**
     * @param para
     */
    <T> int setAidParaList(List<T> para);

    /**
     * 已使用该api代替setAidParaList
     * @param list
     */
    <T> int newSetAidParaList(List<T> list);

    /**
     * 已使用该api代替setCAPKList
     * @param list
     */
    <T> int newSetCAPKList(List<T> list);

    /**
     * @param para
     */
    <T> int setCAPKList(List<T> para);

    /**
     * Returns AidEntity lists, while the setters accept a List of any T, so what an implementation
     * accepts is checked only at run time.
     */
    List<AidEntity> getAidList();
    
    /**
     * 已使用该api代替getAidList
     */
    List<AidEntity> newGetAidList();

    int getAidListNum();

    /**
     * 已使用该api代替getAidListNum
     */
    int newGetAidListNum();

    List<CapkEntity> getCapkList();

    void delAllAid();

    /**
     * 已使用该api代替delAllAid
     */
    void newDelAllAid();

    boolean delOneAid(byte[] data);

    /**
     * 已使用该api代替delOneAid
     * @param rid
     */
    boolean newDelOneAid(byte[] rid);

    List<CapkEntity> newGetCapkList();

    int getCapkListNum();

    /**
     * 已使用该api代替getCapkListNum
     */
    int newGetCapkListNum();

    void delAllCapk();

    void newDelAllCapk();

    /**
     * A CAPK entry is addressed by its RID together with an index, whereas delOneAid takes a
     * single byte array.
     */
    boolean delOneCapk(byte[] rid, int index);
    
    /**
     * 已使用该api代替delOneCapk
     * @param rid
     * @param index
     */
    boolean newDelOneCapk(byte[] rid, int index);

    int initTermConfig(byte[] termConfig);

    int selectAidFirst(boolean useOnline, byte reader, byte[] aid);

    int emvProcess(EmvTransDataEntity transDataEntity, OnEmvProcessListener listener);

    /**
     * 当调用选择AID回调后，调用该方法返回结果
     * @param index
     */
    void onSetSelAppResponse(int index);

    /**
     * Unlike the other responses, the amount answer is passed as a String rather than a boolean.
     */
    void onSetRequestAmountResponse(String isOk);

    /**
     * 当调用确认卡号回调时，调用该方法返回结果
     * @param result
     */
    void onSetConfirmCardNoResponse(boolean result);

    /**
     * 当调用PIN输入回调时，调用该方法返回结果
     * @param result
     */
    void onSetPinInputResponse(boolean bypass, boolean result);

    /**
     * 当调用卡验证回调时，调用该方法返回结果
     * @param result
     */
    void onSetCertVerifyResponse(boolean result);

    /**
     * 当调用联机请求回调时，调用该方法返回结果
     * @param respDataEntity
     */
    void onSetOnlineProcResponse(int result,EmvOnlineResultEntity respDataEntity);

    /**
     * 当调用二次授权/后续处理回调时，调用该方法返回结果
     * @param result
     */
    void onSetAfterFinalSelectedAppResponse(boolean result);

    /**
     * 当调用读卡片回调时，调用该方法返回结果
     * @param result
     */
    void onSetReadCardAgainResponse(boolean result);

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
     * 强制取消EMV流程-点击取消都调用该方法
     */
    void emvProcessForceCancel();

    void emvProcessCancel();

    /**
     * Reads one tag from the chosen data source as bytes; getTlvByTags below takes several tags at
     * once and returns a single String.
     */
    byte[] getTlv(byte[] tag, EmvDataSourceEnum sourceEnum);


    String getTlvByTags(String[] tags);

    /**
     * Tag and value are both raw byte arrays, matching the form getTlv returns.
     */
    int setTlv(byte[] tag, byte[] value);

    PayWaveResultEntity getPayWaveResult();

    QpbocErrCodeEnum getQPBOCErrCode();

    /**
     * Card log and load log reads are tied to a channel and report through the same listener type
     * as emvProcess.
     */
    int getEmvCardLog(EmvChannelTypeEnum channel, OnEmvProcessListener listener);

    int getEmvCardLoadLog(EmvChannelTypeEnum channel, OnEmvProcessListener listener);

    EmvModeEnum getEmvContactlessMode();

    int clearLog();

    void setPureImplOptions(byte opts);

    int setContactAAC();

    int setPureKernelCapab(byte[] dataList);

    void onSetConfirmEcSwitchResponse(boolean result);

    int contactlessAppendPureAidIntoKernel(byte reader, byte[] aid);

    boolean getSignNeed();

    /**
     * Takes the caller's answer to a contactless PPSE check as a plain flag, outside the
     * onSet...Response naming used by the other answers.
     */
    void setMbContactlessCheckPpseResponse(boolean isContinueBuildCandidate);
    int emvGetEcBalance(EmvChannelTypeEnum channel, OnEmvProcessListener listener);

    /**
     * There are two reader-limit setters, a general one and one for ExpressPay, and both take a
     * list of DynamicReaderLimitEntity.
     */
    int setDynamicReaderLimitList(List<DynamicReaderLimitEntity> dynamicReaderLimitList);

    int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> dynamicReaderLimitList);
}
