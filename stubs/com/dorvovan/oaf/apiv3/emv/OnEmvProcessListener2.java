// Stand-in for the Dorvovan SDK's OnEmvProcessListener2: the events of EmvHandler2.
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;

import java.util.List;

public interface OnEmvProcessListener2 {
    void onSelApp(List<String> appNames, List<CandidateAppInfoEntity> candidates, boolean firstSelect);

    void onConfirmCardNo(CardInfoEntity cardInfo);

    void onCardHolderInputPin(boolean iccPlain, int pinTryCount);

    void onOnlineProc();

    void onContactlessTapCardAgain();

    void onTransInitBeforeGPO();

    void onFinish(int retCode, EmvProcessResultEntity result);

    void onPrompt(PromptEnum prompt);

    void onRemoveCard();
}
