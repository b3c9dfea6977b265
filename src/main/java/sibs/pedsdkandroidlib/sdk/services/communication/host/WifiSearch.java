/*
 * Checks which paired payment terminals can be resolved by name on the local network. initSearch
 * copies the provider's ped list, starts a background NetTask and schedules a repeat every three
 * minutes. Each task works out the local DNS suffix, then tries each name with that suffix and,
 * failing that, without it. Found devices gather in tempList and replace listOfDevicesOnNetwork
 * only after a full pass, while SearchProgress gets percentages and a finish signal. State lives
 * in static fields that the singleton and its tasks share.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

import device.PairedDevice;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import sibs.pedsdkandroidlib.framework.payment.AbstractPaymentProvider;
import sibs.pedsdkandroidlib.framework.utils.Logging;
import sibs.pedsdkandroidlib.framework.utils.utils;

public class WifiSearch {

    private static WifiSearch mInstance;
    private static Context context;
    private static List<PairedDevice> listOfDevicesOnNetwork;
    private static List<PairedDevice> pedNamesToBeFound;
    private static List<PairedDevice> tempList;
    private static SearchProgress searchProgress;
    private static boolean isSearching;
    private static int processed;
    /**
     * Taken at class load and refreshed by updateDomainName before each domain lookup.
     */
    private static String myIp = utils.getIPAddress(true);
    private static String domainName = "";
    private static boolean mock = false;
    private static NetTask netTask;
    private static boolean isUpdating = false;
    private final int RE_SEARCH_TIMER = 3 * 60; // 3 minutes
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Non-null while a repeat is pending; scheduleWifiSearch checks it so that a second timer is
     * not stacked.
     */
    private ScheduledFuture scheduledFutureWifi;

    private WifiSearch(Context context) {
        this.context = context;
    }

    /**
     * Reads the net.hostname system property through Build's non-public getString method, by
     * reflection. Returns defValue when the call throws, or when the value just equals the device
     * IP and so holds no name to strip.
     */
    private static String getHostName(String defValue) {
        try {
            Method get = Build.class.getDeclaredMethod("getString", String.class);
            get.setAccessible(true);
            String value = (String) get.invoke(null, "net.hostname");
            if (value.equalsIgnoreCase(myIp)) return defValue;
            return value;
        } catch (Exception ex) {
            return defValue;
        }
    }

    /**
     * Each run clears the future before it reschedules, so one search stays pending at a time and
     * the chain repeats every three minutes until the executor is shut down.
     */
    private void scheduleWifiSearch() {

        if (!this.scheduledExecutorService.isShutdown() && this.scheduledFutureWifi == null) {
            this.scheduledFutureWifi = this.scheduledExecutorService.schedule(new Runnable() {
                @Override
                public void run() {
                    searchWifi();
                    scheduledFutureWifi = null;
                    scheduleWifiSearch();
                }
            }, RE_SEARCH_TIMER, TimeUnit.SECONDS);
        }

    }

    /**
     * Each run collects into a fresh tempList and count; listOfDevicesOnNetwork is replaced only
     * when a pass completes.
     */
    private void searchWifi() {
        // Reset before the task starts, so progress for the new pass counts from zero.
        tempList = new ArrayList<>();
        processed = 0;
        netTask = new NetTask();
        netTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void initSearch(boolean forceNewSearch) {
        List<PairedDevice> pedList = AbstractPaymentProvider.pedList;
        Logging.logw("initSearch", "Peds in list " + pedList.size());

        // cancel(true) also interrupts the worker thread, and the task checks isCancelled before
        // it changes shared state.
        if (netTask != null) {
            netTask.cancel(true);
            netTask = null;
        }

        // A copy, so later changes to the provider's list leave a running pass untouched.
        pedNamesToBeFound = new ArrayList<>(pedList);
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

        listOfDevicesOnNetwork = new ArrayList<>();
        Logging.logw("ListOfDevicesSize", String.valueOf(listOfDevicesOnNetwork.size()));
        // The list was reset just above, so this branch runs on every call.
        if (listOfDevicesOnNetwork.size() == 0 || forceNewSearch) {
            searchWifi();
            scheduleWifiSearch();
        }

    }

    public static synchronized WifiSearch getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WifiSearch(context);
        }
        return mInstance;
    }

    /**
     * Derives the DNS suffix that NetTask appends to terminal names. Example: canonical name
     * pos1.shop.lan with hostname pos1 gives .shop.lan. With no hostname, the text from the first
     * dot on is used. Exceptions are printed and leave the earlier domainName in place.
     */
    private static void updateDomainName() {

        try {
            // UpdateDomain reads this flag and skips its refresh while another is running.
            isUpdating = true;
            String hostName = getHostName("");
            myIp = utils.getIPAddress(true);

            if (myIp != null && !myIp.isEmpty()) {
                InetAddress addr = InetAddress.getByName(myIp);


                if (hostName.isEmpty()) {
                    domainName = addr.getCanonicalHostName().substring(addr.getCanonicalHostName().indexOf("."));
                } else {
                    domainName = addr.getCanonicalHostName().replace(hostName, "");
                }

                // This happens when the reverse lookup returns only the IP, which leaves nothing
                // useful to append.
                if (domainName.equals(myIp))
                    domainName = "";
            }

            Logging.logw("DomainName updated", "Domain: " + domainName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        isUpdating = false;

    }

    /**
     * Created lazily, so callers get an empty list rather than null before any pass finishes.
     */
    public List<PairedDevice> getListOfDevicesOnNetwork() {
        if (listOfDevicesOnNetwork == null) {
            listOfDevicesOnNetwork = new ArrayList<>();
        }
        return listOfDevicesOnNetwork;
    }

    /**
     * Mock mode counts every terminal as found without a lookup, then restarts the search.
     */
    public void setMock(boolean mock) {
        WifiSearch.mock = mock;
        initSearch(false);
    }

    public void setSearchProgress(SearchProgress mSearchProgress) {
        // Reports 0 at once, so the listener starts from zero.
        this.searchProgress = mSearchProgress;
        if (searchProgress != null)
            searchProgress.onProgressSearchWifi(0);
    }

    public static String getDomainName() {
        return domainName;
    }

    public boolean isSearching() {
        return isSearching;
    }

    /**
     * Refreshes domainName off the main thread and skips the work if a refresh is already under
     * way.
     */
    public static class UpdateDomain extends AsyncTask<String, Integer, String> {

        @Override
        public String doInBackground(String... params) {
            if (!isUpdating)
                updateDomainName();

            return "";
        }
    }

    public static class NetTask extends AsyncTask<String, Integer, String> {

        @Override
        public void onCancelled() {
            super.onCancelled();
            // Keeps isSearching correct when initSearch cancels this task partway through a pass.
            isSearching = false;
        }

        @Override
        public String doInBackground(String... params) {
            isSearching = true;
            try {

                updateDomainName();
                for (int x = 0; x < pedNamesToBeFound.size(); x++) {
                    if (!mock) {
                        pedNamesToBeFound.get(x).getName();
                        String ped = "";
                        try {
                            // domainName starts with a dot, so pos1 plus .shop.lan gives
                            // pos1.shop.lan.
                            ped = pedNamesToBeFound.get(x).getName() + domainName;
                            InetAddress add = InetAddress.getByName(ped);
                            Logging.logw("Found", add.getHostAddress() + " - " + ped);
                        } catch (Exception ex) {
                            // Resolving with the domain failed, retry with the bare name
                            Logging.logw(ex.getClass() + " 1", ped + " # " + ex.getMessage());
                            try {
                                ped = pedNamesToBeFound.get(x).getName();
                                InetAddress.getByName(ped).getHostAddress();
                                Logging.logw("Found", ped);
                            } catch (Exception ex2) {
                                Logging.logw(ex.getClass() + " 2", ped + " # " + ex.getMessage());
                                continue;
                            }
                        }
                    }
                    // A cancelled search leaves the list and count to the search that replaced it.
                    if (isCancelled()) {
                        return "";
                    }
                    tempList.add(pedNamesToBeFound.get(x));
                    processed++;
                    // Integer division: with 3 terminals, the reports are 33, 66 and 100.
                    // Unresolved names are skipped and never raise the count, so a pass with
                    // failures ends below 100.
                    if (searchProgress != null)
                        searchProgress.onProgressSearchWifi((int) Math.floor(processed * 100 / pedNamesToBeFound.size()));
                }
                if (isCancelled()) {
                    return "";
                }
                // Published as a copy only after the whole list is walked, so readers never see a
                // half-built pass.
                listOfDevicesOnNetwork = new ArrayList<>(tempList);
                if (searchProgress != null)
                    searchProgress.onSearchWifiFinish();

                isSearching = false;
                processed = 0;
            } catch (Exception ee) {
                // Even after an unexpected failure, finish is still signalled so the listener is
                // not left waiting.
                Logging.logw("EX wifiSearch background", ee.getMessage());
                if (searchProgress != null)
                    searchProgress.onSearchWifiFinish();
                isSearching = false;
            }
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    public interface SearchProgress {
        void onProgressSearchWifi(int progress);

        void onSearchWifiFinish();
    }


}
