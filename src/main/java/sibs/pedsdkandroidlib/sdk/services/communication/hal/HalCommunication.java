/*
 * Singleton front end to the SmartPOS service. Each public request wraps its arguments in a
 * HalTask subclass and starts it on a new thread, so the caller returns at once while the task
 * waits for the binding. Construction binds the service and registers a HalReceiver for the
 * broadcast replies, and resetInstance undoes both. Callers get the instance through getInstance,
 * which sets the receiver's callback target and starts a clean request. Requests are not ordered
 * against one another, because each runs on its own thread.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.hal;

import android.content.Context;

import pt.sibs.android.hall.AppData;
import pt.sibs.android.hall.ConfigRequest;
import pt.sibs.android.hall.DCCObject;
import pt.sibs.android.hall.DeviceInfoRequest;
import pt.sibs.android.hall.EmvProcessRequest;
import pt.sibs.android.hall.GetHashFileRequest;
import pt.sibs.android.hall.GetPinRequest;
import pt.sibs.android.hall.InitTerminalConfigRequest;
import pt.sibs.android.hall.RKLRequest;
import pt.sibs.android.hall.SaveCertificateRequest;
import pt.sibs.android.hall.SearchCardRequest;
import pt.sibs.android.hall.SendOnlineInfoRequest;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.sdk.services.communication.javaped.CallbacksResponse;

public class HalCommunication {

    /**
     * Shared with every task: HalTask.run polls its bound flag, and invokeService reads the
     * service stub from it.
     */
    final HalServiceConnection serviceConnection = new HalServiceConnection();
    private HalReceiver receiver;

    private static HalCommunication instance;

    private HalCommunication() {
        register();
    }

    /**
     * One thread per request. Nothing waits on or joins it, and HalTask.run only prints a
     * RemoteException.
     */
    private void executeHal(HalTask task){
        new Thread(task).start();
    }

    public void cancelTransaction(){
        executeHal(new CancelTransactionTask(this));
    }

    public void clean(){
        executeHal(new CleanTask(this));
    }

    public void confirmCardNoResponse(){
        executeHal(new ConfirmCardNoResponseTask(this));
    }

    public void executeSwipeDCC(){
        executeHal(new SwipeDccTask(this));
    }

    public void getDeviceInfo(DeviceInfoRequest request){
        executeHal(new DeviceInfoTask(this, request));
    }

    public void getHash(GetHashFileRequest request){
        executeHal(new GetHashTask(this, request));
    }

    public void getPin(GetPinRequest request){
        executeHal(new GetPinTask(this, request));
    }

    public void loadConfiguration(ConfigRequest request){
        executeHal(new LoadConfigTask(this, request));
    }

    /**
     * The printer flag is set before the task starts, so the next TO_APP broadcast goes to the
     * printer callback. The method returns 0 right away, before the text is sent.
     */
    public int print(String string){
        receiver.setPrinterFlow(true);
        executeHal(new PrintTask(this, string));
        return 0;
    }

    public void processDCCWithForeignCurrency(DCCObject object){
        executeHal(new ForeignCurrencyDccTask(this, object));
    }

    public void processDCCWithLocalCurrency(){
        executeHal(new LocalCurrencyDccTask(this));
    }

    public void readCertificate(){
        executeHal(new ReadCertificateTask(this));
    }

    public void rkl(RKLRequest request){
        executeHal(new RklTask(this, request));
    }

    public void saveCertificate(SaveCertificateRequest request){
        executeHal(new SaveCertificateTask(this, request));
    }

    public void searchCard(SearchCardRequest request){
        executeHal(new SearchCardTask(this, request));
    }

    public void selectAppData(AppData data){
        executeHal(new SelectAppDataTask(this, data));
    }

    public void sendOnlineInfoResponse(SendOnlineInfoRequest request){
        executeHal(new SendOnlineInfoTask(this, request));
    }

    public void startEMVProcess(EmvProcessRequest request){
        executeHal(new EmvProcessTask(this, request));
    }

    public void getStatusKeys(){
        executeHal(new StatusKeysTask(this));
    }

    public void initConfigTerminal(InitTerminalConfigRequest request){
        executeHal(new InitConfigTerminalTask(this, request));
    }

    /**
     * Binding is asynchronous, so tasks started right after this keep spinning in HalTask.run
     * until onServiceConnected sets the bound flag.
     */
    private void register(){
        HalUtil.bindSmartPosService(serviceConnection);
        receiver = new HalReceiver();
        receiver.register(ApplicationLib.getContext());
    }

    /**
     * Runs register's steps in reverse: it stops receiving broadcasts, then unbinds and clears the
     * bound flag.
     */
    private void unregister(){
        receiver.unregister(ApplicationLib.getContext());
        HalUtil.unbindSmartPosService(serviceConnection);
    }

    /**
     * Each call replaces the receiver's callback with response, so the latest caller gets all
     * later broadcasts. It also starts a CleanTask even when the instance already existed.
     */
    public static HalCommunication getInstance(CallbacksResponse response){
        if(instance == null)
            instance = new HalCommunication();
        instance.receiver.response = response;

        instance.clean();

        return instance;
    }

    /**
     * Returning early when there is no instance makes repeated resets do nothing. The next
     * getInstance then builds and binds a fresh instance.
     */
    public static void resetInstance(){
        if(instance == null)
            return;
        instance.unregister();

        instance = null;
    }

    public void setContext(Context context){

    }
}
