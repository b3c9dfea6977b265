// Stand-in for the Dorvovan SDK's OnEmvProcessListener: the events of the older EMV handler; each is answered with the handler's matching onSet...Response.
package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;

import java.util.List;

public interface OnEmvProcessListener {
    void onSelApp(List<String> appNames, List<CandidateAppInfoEntity> candidates, boolean firstSelect);

    void onConfirmCardNo(CardInfoEntity cardInfo);

    void onCardHolderInputPin(boolean isOnlinePin, int leftTimes);

    void onCertVerify(String certName, String certNo);

    void onOnlineProc();

    void onReadCardAgain();

    void onAfterFinalSelectedApp();

    void onRequestAmount();

    void onConfirmEcSwitch();

    void onFinish(int retCode, EmvProcessResultEntity result);

    void onPrompt(PromptEnum prompt);

    void onRemoveCard();
}
