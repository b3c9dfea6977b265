/*
 * The UI contract served by CoreRequestManager.UiNotifier. Each request method gets its data and a
 * callback, and is called on a fresh thread while the library's thread waits. An implementation
 * must eventually call the callback for the request to complete, though a selection can also be
 * released by a cancel. onDismiss and onCancel take no callback. getContext supplies the context
 * returned by CoreRequestManager.getContext.
 */
package pos.core;

import android.content.Context;

import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentObject;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentResponse;
import sibs.pedsdkandroidlib.framework.payment.data.QRCodeInfoEvent;
import sibs.pedsdkandroidlib.framework.payment.data.RequestSignatureData;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RequestSignatureResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ShowInfoDCCResponse;

public interface UiCallbacks {

    Context getContext();
    void selectApplication(ApplicationLabelList applicationLabelList, SelectCallback result);
    void confirmPayment(String message, BooleanCallback confirm);
    void showInstalments(InstalmentObject instalment, InstalmentCallback cb);
    void requestSignature(RequestSignatureData data, SignatureCallback cb);
    void showQrInfo(QRCodeInfoEvent event, QrInfoCallback cb);
    void showDccInfo(DCCObjectCore dccObject, DccCallback cb);
    void onDismiss();
    void onCancel();

    //Callbacks through which the UI calls return their result.
    interface BooleanCallback
    {
        /**
         * A null value fails on unboxing in UiNotifier and is treated as false.
         */
        void onResult(Boolean value);
    }

    interface SelectCallback
    {
        /**
         * The index is returned to the library as a string. A null fails on unboxing and becomes
         * -1, the same value a cancel produces.
         */
        void onResult(Integer index);
    }

    interface InstalmentCallback
    {
        void onResult(InstalmentResponse response);
    }

    interface SignatureCallback
    {
        void onResult(RequestSignatureResponse response);
    }

    interface QrInfoCallback
    {
        void onResult(Boolean value);
    }

    interface DccCallback
    {
        void onResult(ShowInfoDCCResponse response);
    }

}
