/*
 * Dispatches hardware-service requests without blocking the caller: each public method wraps its
 * arguments in a HalServiceTask subclass and starts it on a fresh thread. A task's run() spins
 * until the shared Hal2ServiceConnection reports bound, then makes its service call; a
 * RemoteException is only printed. Only one instance is kept at a time: getInstance creates it
 * lazily, which binds the service and registers a Hal2Receiver holding the caller's HalCallback,
 * and resetInstance undoes both and drops the instance so the next getInstance starts over.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal2;

import android.content.Context;
import android.os.RemoteException;

import pt.sibs.android.hal2.BuildCommonListOfApplicationsRequest;
import pt.sibs.android.hal2.CipherRequest;
import pt.sibs.android.hal2.CompleteEMVProcessRequest;
import pt.sibs.android.hal2.ConfigRequest;
import pt.sibs.android.hal2.ContinueEMVProcessRequest;
import pt.sibs.android.hal2.CustomizedPinPadRequest;
import pt.sibs.android.hal2.GetHashFileRequest;
import pt.sibs.android.hal2.GetPinRequest;
import pt.sibs.android.hal2.GetSecretCodeRequest;
import pt.sibs.android.hal2.InitTerminalConfigRequest;
import pt.sibs.android.hal2.ProcessCTLSTransactionRequest;
import pt.sibs.android.hal2.RKLRequest;
import pt.sibs.android.hal2.SaveCertificateRequest;
import pt.sibs.android.hal2.SearchCardRequest;
import pt.sibs.android.hal2.SelectApplicationRequest;
import pt.sibs.android.hal2.StartEMVProcessRequest;

import sibs.pedsdkandroidlib.ApplicationLib;

/**
 * The Class Hal2CommunicationImpl.
 */
public class Hal2CommunicationImpl implements Hal2Communication {

    // ////////////////////////////////////
    // CONSTANTS
    // ////////////////////////////////////
    private static final String TAG = "Hal2CommunicationImpl";


    // ////////////////////////////////////
    // MEMBER VARIABLES
    // ////////////////////////////////////
    private static Hal2CommunicationImpl instance = null;

    /**
     * Created anew in each register(); getInstance overwrites its callback field on every call, so
     * the most recent caller's HalCallback is the one kept.
     */
    private Hal2Receiver receiver;
    /**
     * Shared by every task: run() polls its isBound() and callService() gets the service through
     * it; being final, the same connection is bound in register() and unbound in unregister().
     */
    final Hal2ServiceConnection serviceConnection = new Hal2ServiceConnection();


    // ////////////////////////////////////
    // CONSTRUCTORS
    // ////////////////////////////////////
    private Hal2CommunicationImpl() {
        // Binding and receiver registration begin as soon as the singleton is built, so tasks
        // issued right after getInstance wait in run() until the bind completes.
        register();
    }


    // ////////////////////////////////////
    // PRIVATE METHODS
    // ////////////////////////////////////

    /**
     * Method to execute different tasks locally.
     *
     * @param task HalServiceTask that is going to be launched on a new thread
     */
    private void executeHal(HalServiceTask task) {
        // One thread per request, with no queue or pool: two calls made back to back can reach the
        // service in either order, and nothing here waits for a task to finish.
        new Thread(task).start();
    }


    private void register() {
        // Binding is requested before the receiver exists; tasks depend only on serviceConnection
        // becoming bound, not on the receiver.
        Hal2Util.bindSmartPosService(serviceConnection);

        receiver = new Hal2Receiver();
        // Registers against the library-wide context from ApplicationLib.
        receiver.register(ApplicationLib.getContext());
    }


    private void unregister() {
        // Reverse of register(): the receiver is unregistered first, then the service unbound,
        // both with the same ApplicationLib context used to set them up.
        receiver.unregister(ApplicationLib.getContext());
        Hal2Util.unbindSmartPosService(serviceConnection);
    }

    @Override
    public void setContext(Context context) {

    }


    // ////////////////////////////////////
    // PUBLIC METHODS
    // ////////////////////////////////////

    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2Communication#buildCommonListOfApplications(pt.sibs.android.hal2.BuildCommonListOfApplicationsRequest)
     */
    @Override
    public void buildCommonListOfApplications(BuildCommonListOfApplicationsRequest request) {
        // Each public request method has this shape: build the matching task with this instance
        // and the arguments, start it, and return at once, so the call itself yields no result or
        // error.
        executeHal(new BuildCommonListOfApplicationsTask(this, request));
    }


    /* (non-Javadoc)
     * @see sibs.pedsdkandroidlib.sdk.services.communication.hal2.Hal2Communication#cancel()
     */
    @Override
    public void cancel() {
        executeHal(new CancelTask(this));
    }


    @Override
    public void checkICCPresence() {
        executeHal(new CheckIccPresenceTask(this));
    }


    @Override
    public void cipher(CipherRequest request) {
        executeHal(new CipherTask(this, request));
    }


    @Override
    public void completeEMVProcess(CompleteEMVProcessRequest request) {
        executeHal(new CompleteEmvProcessTask(this, request));
    }


    @Override
    public void continueEMVProcessRequest(ContinueEMVProcessRequest request) {
        executeHal(new ContinueEmvProcessTask(this, request));
    }


    @Override
    public void getDeviceInfo() {
        executeHal(new GetDeviceInfoTask(this));
    }


    @Override
    public void getHash(GetHashFileRequest request) {
        executeHal(new GetHashTask(this, request));
    }


    @Override
    public void getPin(GetPinRequest request) {
        executeHal(new GetPinTask(this, request));
    }


    @Override
    public void getSecretCode(GetSecretCodeRequest request) {
        executeHal(new GetSecretCodeTask(this, request));
    }


    @Override
    public void getStatusKeys() {
        executeHal(new GetStatusKeysTask(this));
    }


    @Override
    public void getTracks() {
        executeHal(new GetTracksTask(this));
    }


    @Override
    public void initTerminalConfig(InitTerminalConfigRequest request) {
        executeHal(new InitTerminalConfigTask(this, request));
    }


    @Override
    public void loadConfiguration(ConfigRequest request) {
        executeHal(new LoadConfigurationTask(this, request));
    }


    @Override
    public void printReceipt(String receipt) {
        executeHal(new PrintReceiptTask(this, receipt));
    }


    @Override
    public void processCTLSTransaction(ProcessCTLSTransactionRequest request) {
        executeHal(new ProcessCTLSTransactionTask(this, request));
    }


    @Override
    public void readCertificate() {
        executeHal(new ReadCertificateTask(this));
    }


    @Override
    public void rkl(RKLRequest request) {
        executeHal(new RklTask(this, request));
    }


    @Override
    public void saveCertificate(SaveCertificateRequest request) {
        executeHal(new SaveCertificateTask(this, request));
    }


    @Override
    public void searchCard(SearchCardRequest request) {
        executeHal(new SearchCardTask(this, request));
    }


    @Override
    public void selectApplication(SelectApplicationRequest request) {
        executeHal(new SelectApplicationTask(this, request));
    }


    @Override
    public void setCustomizedPinPad(CustomizedPinPadRequest request) {
        executeHal(new SetCustomizedPinPadTask(this, request));
    }


    @Override
    public void startEMVProcess(StartEMVProcessRequest request) {
        executeHal(new StartEmvProcessTask(this, request));
    }


    @Override
    public void waitICCRemoval() {
        executeHal(new WaitIccRemovalTask(this));
    }

    /**
     * Gets the single instance of Hal2CommunicationImpl.
     *
     * @param callback HalCallback
     * @return single instance of Hal2CommunicationImpl
     */
    public static Hal2CommunicationImpl getInstance(HalCallback callback) {
        // Created on first call; later calls reuse it until resetInstance clears the field.
        if (instance == null) {
            instance = new Hal2CommunicationImpl();
        }
        // Runs on every call, even when the instance already existed, so passing a different
        // callback, or null, replaces the one stored earlier in the shared receiver.
        instance.receiver.callback = callback;
        return instance;
    }


    /**
     * Reset instance.
     */
    public static void resetInstance() {
        // Resetting when no instance exists, or twice in a row, does nothing.
        if (instance == null) {
            return;
        }
        // Unregisters and unbinds before dropping the reference; a later getInstance then builds a
        // fresh instance that binds and registers again.
        instance.unregister();
        instance = null;
    }


    // ////////////////////////////////////
    // HELPER CLASS
    // ////////////////////////////////////
    /**
     * The Class HalServiceTask.
     * Runnable that waits until the service is bound and then calls it.
     */
    public abstract class HalServiceTask implements Runnable {

        /**
         * Each subclass makes one service call here, with the arguments it captured at
         * construction.
         */
        public abstract void callService() throws RemoteException;


        /**
         * Reads the enclosing instance's serviceConnection, which is why every subclass is
         * constructed with impl.super().
         */
        @Override
        public void run() {
            // busy-wait until the service connection is bound
            while (!serviceConnection.isBound()) {
            }

            // Reached only after the loop sees isBound() true; the loop has no other exit, so the
            // thread keeps spinning until the bind completes.
            try {
                callService();
            } catch (RemoteException e) {
                // The exception is printed and swallowed, so the thread ends normally and the
                // requester gets no signal of the failure.
                e.printStackTrace();
            }
        }
    }
}
