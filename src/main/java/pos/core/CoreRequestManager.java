/*
 * Answers blocking requests from the payment library. Each request is an integer type code with a
 * JSON or plain-text payload, and dispatchMessage routes it through the singleton's
 * _processMessage. Codes of 90 and up go to UiNotifier, which calls the UiCallbacks handler on a
 * fresh thread. The calling thread then waits on a Latch until the handler's callback sets the
 * answer, and that answer is serialised back into a string. Lower codes check connectivity or ask
 * the TransactionIdHandler for an id in the same latch style. Both handlers are held weakly and
 * must be assigned before any request. pendingLatch is shared so that cancelRequest can release a
 * pending application selection.
 */
package pos.core;

import mpos.core.WebServiceClient;

import android.content.Context;

import java.lang.ref.WeakReference;

import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.helpers.Latch;
import sibs.pedsdkandroidlib.framework.payment.data.ApplicationLabelList;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentObject;
import sibs.pedsdkandroidlib.framework.payment.data.InstalmentResponse;
import sibs.pedsdkandroidlib.framework.payment.data.PaymentMethod;
import sibs.pedsdkandroidlib.framework.payment.data.QRCodeInfoEvent;
import sibs.pedsdkandroidlib.framework.payment.data.RequestSignatureData;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.CallbackType;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model.CheckConnectivityResponseWrapper;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model.GetTransactionIDRequest;
import sibs.pedsdkandroidlib.framework.payment.wrapper.callback.model.GetTransactionIDResponse;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.DCCObjectCore;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.RequestSignatureResponse;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.model.ShowInfoDCCResponse;

public class CoreRequestManager
{

    /**
     * Created lazily by getInstance; the static helpers go through it.
     */
    public static CoreRequestManager instance;
    /**
     * Weakly held, so the owner must keep the handler strongly reachable. Once it is collected,
     * get() returns null and the worker thread throws before the latch is set.
     */
    public WeakReference<TransactionIdHandler> transactionHandler;
    public WeakReference<UiCallbacks> uiHandler;
    /**
     * Non-null only while selectApplication waits. cancelRequest completes it with -1 so the
     * waiting thread resumes.
     */
    public Latch<Integer> pendingLatch;
    public final TransactionIdRequester transactionIdRequester ;
    public final UiNotifier uiNotifier ;

    public class TransactionIdRequester
    {
        /**
         * The handler runs on its own thread while this thread blocks on the latch until the
         * TransactionIdCallback delivers a value.
         */
        public GetTransactionIDResponse requestTransactionId(String sdkId, String date, PaymentMethod method)
        {
            Logging.log("Notification1","onGetTransactionID");
            Latch<String> latch =new Latch<>();
            new Thread(()->transactionHandler.get().requestTransactionId(sdkId,date,method,(s)->latch.set(s))).start();


            GetTransactionIDResponse getTransactionIDResponse = new GetTransactionIDResponse();

            try
            {
                // If the wait is interrupted, the response keeps its default status and has no
                // transaction id.
                String transactionId = latch.get();
                // Status is true only for a non-null, non-empty id. For example, "" gives false
                // and the empty id is still stored.
                getTransactionIDResponse.setStatus(transactionId != null && !transactionId.isEmpty());
                getTransactionIDResponse.setTransactionID(transactionId);

            }
            catch ( InterruptedException ignored)
            {

            }

            return getTransactionIDResponse;
        }
    }

    //sets a latch as a 'thread-safe' way to return the user's response to the calling thread that is loking forward for them.
    public class UiNotifier
    {
        /**
         * Any exception while waiting, including unboxing or interruption, yields a response with
         * accepted set to false.
         */
        public RequestSignatureResponse requestSignature(RequestSignatureData data)
        {
            Latch<RequestSignatureResponse> latch = new Latch<>();
            new Thread(()->uiHandler.get().requestSignature(data,latch::set)).start();
            try
            {
                return latch.get();
            }
            catch (Exception e)
            {
                RequestSignatureResponse m = new RequestSignatureResponse();
                m.setAccepted(false);
                return m;
            }
        }

        public boolean showQrInfo(QRCodeInfoEvent qrCodeInfoEvent)
        {
            Logging.log("Notification1","onQRCodeInfo");
            Latch<Boolean> latch= new Latch<>();
            new Thread(()->uiHandler.get().showQrInfo(qrCodeInfoEvent,latch::set)).start();

            try
            {
                // The handler may deliver null. Unboxing it into the boolean return throws, and
                // the catch below turns that into false.
                return latch.get();
            }
            catch (Exception e)
            {
                return false;
            }
        }

        public void cancelRequest()
        {
            // The UI is told first. Then a pending selection, if any, is completed with -1 so
            // selectApplication returns -1.
            uiHandler.get().onCancel();
            if(pendingLatch!=null)
            {
                pendingLatch.set(-1);
            }
        }

        public ShowInfoDCCResponse showDccInfo(DCCObjectCore dccObject)
        {
            Logging.log("Notification1", "onShowInfoDCC");
            Latch<ShowInfoDCCResponse> latch = new Latch<>();
            new Thread(()->uiHandler.get().showDccInfo(dccObject,latch::set)).start();

            try
            {
                // On failure the DCC offer counts as not accepted by the user.
                return latch.get();
            }
            catch (Exception e)
            {
                ShowInfoDCCResponse response = new ShowInfoDCCResponse();
                response.setAcceptedByUser(false);
                return response;
            }
        }

        public InstalmentResponse showInstalmentInfo(InstalmentObject instalmentObject)
        {
            Logging.log("Notification1", "onShowInfoInstallments");
            Latch<InstalmentResponse> latch = new Latch<>();
            new Thread(()->uiHandler.get().showInstalments(instalmentObject,latch::set)).start();

            try
            {
                return latch.get();
            }
            catch (Exception e)
            {
                // The null returned here is what _processMessage passes to JsonBuilder.toJson for
                // type 93.
                return null;
            }
        }

        public boolean confirmPayment(String type)
        {
            Logging.log("Notification1", "showPaymentConfirmationPopup");
            Latch<Boolean> latch = new Latch<>();
            new Thread(()->uiHandler.get().confirmPayment(type,latch::set)).start();

            try
            {
                // Same unboxing rule as showQrInfo: a null from the UI or an interruption gives
                // false.
                return latch.get();
            }
            catch (Exception e)
            {
                return false;
            }
        }


        public Integer selectApplication(ApplicationLabelList applicationLabelList)
        {
            // The latch is stored in the shared field before the UI thread starts, so
            // cancelRequest can reach it while this thread waits.
            setPendingLatch(new Latch<>());

            new Thread(()->uiHandler.get().selectApplication(applicationLabelList,getPendingLatch()::set)).start();

            try
            {

                // For example, a UI choice of 2 returns 2 and a cancel returns -1. A null index
                // fails on unboxing and the catch returns -1, without clearing pendingLatch.
                int index = getPendingLatch().get();
                // Cleared after a normal answer, so a later cancelRequest only notifies the UI.
                setPendingLatch(null);
                return index;
            }
            catch (Exception e)
            {
                return -1;
            }
        }

        public void dismissUi()
        {
            uiHandler.get().onDismiss();
        }

        public Context getContext()
        {
            return uiHandler.get().getContext();
        }
    }

    /**
     * Both helpers are inner classes and read this instance's handler fields and pendingLatch.
     */
    public CoreRequestManager()
    {
        transactionIdRequester = new TransactionIdRequester();
        uiNotifier = new UiNotifier();
    }

    public static CoreRequestManager getInstance()
    {
        // The null check and the creation both run under the class lock, so only one instance is
        // ever made. The inner synchronized re-enters the same lock.
        synchronized (CoreRequestManager.class)
        {
            if (instance == null)
            {
                synchronized (CoreRequestManager.class)
                {
                    instance = new CoreRequestManager();
                }
            }
            return instance;
        }
    }

    public static String dispatchMessage(int type, String messageCallback)
    {
        return CoreRequestManager.getInstance()._processMessage(type,messageCallback);
    }

    public static Context getContext()
    {
        return CoreRequestManager.getInstance().getAppContext();
    }

    /**
     * Returns "" for any type not handled below and for 98 and 96, which produce no answer.
     */
    public final String _processMessage(int type, String messageCallback)
    {
        String callbackResponse = "";
        Logging.log("LIB", "CoreRequestManager::_processMessage : type: "+type+" messageCallback: "+messageCallback);

        //types from 90 up interface with the UI.
        if( type>=90)
        {
            // Codes map as follows: 97 selects an application, 90 confirms payment, 93 shows
            // instalments, 95 requests a signature, 91 shows QR info, 94 shows DCC, 98 dismisses
            // and 96 cancels. Boolean and index answers become plain strings such as "true" or
            // "-1"; the object answers become JSON.
            switch (type)
            {
                case 97:
                    ApplicationLabelList applicationLabelList = (ApplicationLabelList) JsonBuilder.fromJson(messageCallback, ApplicationLabelList.class);
                    callbackResponse = String.valueOf(uiNotifier.selectApplication(applicationLabelList));
                    break;

                case 90:
                    // The payload is passed on as raw text, not parsed as JSON.
                    callbackResponse = String.valueOf(uiNotifier.confirmPayment(messageCallback));
                    break;

                case 93:
                    InstalmentObject instalmentObject = (InstalmentObject) JsonBuilder.fromJson(messageCallback, InstalmentObject.class);
                    callbackResponse = JsonBuilder.toJson(uiNotifier.showInstalmentInfo(instalmentObject));
                    break;
                case 95:
                    RequestSignatureData data = (RequestSignatureData) JsonBuilder.fromJson(messageCallback, RequestSignatureData.class);

                    callbackResponse = JsonBuilder.toJson(uiNotifier.requestSignature(data));
                    break;


                case 91:
                    QRCodeInfoEvent qrCodeInfoEvent = (QRCodeInfoEvent) JsonBuilder.fromJson(messageCallback, QRCodeInfoEvent.class);
                    callbackResponse = String.valueOf(uiNotifier.showQrInfo(qrCodeInfoEvent));
                    break;

                case 94:
                    // Deserialization of the object to be used on the UI
                    DCCObjectCore dccObject = (DCCObjectCore) JsonBuilder.fromJson(messageCallback, DCCObjectCore.class);
                    callbackResponse = JsonBuilder.toJson(uiNotifier.showDccInfo(dccObject));
                    break;

                case 98:
                    uiNotifier.dismissUi();
                    break;
                case 96:
                    uiNotifier.cancelRequest();
                    break;
            }
        }
        else
        {
            // Codes below 90 are compared with CallbackType constants; any other code falls
            // through and returns "".
            switch (type)
            {
                case CallbackType.CheckConnectivity:
                    CheckConnectivityResponseWrapper checkConnectivityResponse = new CheckConnectivityResponseWrapper();
                    // The network check is synchronous and its result is serialised without null
                    // fields.
                    checkConnectivityResponse.setHaveConnectivity(WebServiceClient.getInstance().checkNetwork());
                    callbackResponse = JsonBuilder.toJsonIgnoreNulls(checkConnectivityResponse);
                    break;

                case CallbackType.GetTransactionID:

                    GetTransactionIDRequest getTransactionIDRequest
                            = (GetTransactionIDRequest)JsonBuilder.fromJson(messageCallback, GetTransactionIDRequest.class);

                    // This blocks the library's thread until the TransactionIdHandler answers or
                    // the wait is interrupted.
                    GetTransactionIDResponse getTransactionIDResponse = transactionIdRequester.requestTransactionId(
                            getTransactionIDRequest.getSdkId(),
                            getTransactionIDRequest.getSdkDateTime(),
                            getTransactionIDRequest.getPaymentMethod());

                    // A null response would be answered with an empty string instead of JSON.
                    callbackResponse = getTransactionIDResponse!=null?JsonBuilder.toJsonIgnoreNulls(getTransactionIDResponse):new String();

                    break;
            }
        }

        return callbackResponse;
    }


    private Latch<Integer> getPendingLatch()
    {
        return this.pendingLatch;
    }

    /**
     * Returns its argument, so a caller can store and use the latch in one expression.
     */
    private Latch<Integer> setPendingLatch(Latch<Integer> latch)
    {
        this.pendingLatch = latch;
        return latch;
    }

    /**
     * Needs uiHandler to be set and still reachable.
     */
    public final Context getAppContext()
    {
        return uiNotifier.getContext();
    }

}
