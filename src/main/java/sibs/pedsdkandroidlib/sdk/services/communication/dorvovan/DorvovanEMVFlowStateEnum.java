/*
 * Named states of the Dorvovan EMV flow, from starting the EMV process to finish, Cancel or none.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

public enum DorvovanEMVFlowStateEnum {
    startEmvProcess,
    onRequestAmount,
    onSelApp,
    onConfirmEcSwitch,
    onConfirmCardNo,
    onCardHolderInputPin,
    onPrompt,
    onCertVerify,
    onRemoveCard,
    onOnlineProc,
    onReadCardAgain,
    onAfterFinalSelectedApp,
    onFinish,
    Cancel,
    none
}
