/*
 * Exposes host configuration as static calls: site and port for the URL templates, host rotation,
 * the fingerprint list and SDK config updates, all forwarded to HostConfigurationManager. The
 * single instance exists only so that creating it starts the first SDK config load. Calling start
 * or getInstance triggers that load at most once per process.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

import provider.EndpointConfigClient;

import java.util.List;

import sibs.pedsdkandroidlib.framework.managers.HostConfigurationManager;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class RoundRobinManager {

    /**
     * These must match the tokens written in the host templates of both HTTP providers.
     */
    public static final String PLACEHOLDER_SITE = "{site}";
    public static final String PLACEHOLDER_PORT = "{port}";
    private static RoundRobinManager instance;

    private RoundRobinManager() {

        HostConfigurationManager.startLoadingFirstSDKConfig();
    }


    public static void changeHost() {
        Logging.log("ENDPOINT_RESILIENCE", "RoundRobinManager::changeHost");
        HostConfigurationManager.nextHost();
    }


    public static List<String> getFingerprintList() {
        return HostConfigurationManager.getFingerprintList();
    }

    /**
     * The outer lock already guards the null check, so the constructor, and with it the first
     * config load, runs at most once.
     */
    public static RoundRobinManager getInstance() {
        synchronized (RoundRobinManager.class) {
            if (instance == null) {
                synchronized (RoundRobinManager.class) {
                    instance = new RoundRobinManager();
                }
            }
            return instance;
        }
    }

    public static void updateSDKConfigIfNeeded(EndpointConfigClient endpointConfigClient) {
        HostConfigurationManager.updateSDKConfigIfNeeded(endpointConfigClient);
    }

    public static void setOnlineSDKConfigHash(String hash) {
        HostConfigurationManager.setOnlineSDKConfigHash(hash);
    }

    public static void start() {
        getInstance();
    }

    /**
     * Logged on every call, which means once for each URL a provider builds.
     */
    public static String getSite() {
        String site = HostConfigurationManager.getHostAlias();
        Logging.log("ENDPOINT_RESILIENCE", "RoundRobinManager::getSite : site = " + site);
        return site;
    }

    public static String getPort() {
        String port = HostConfigurationManager.getHostPort();
        Logging.log("ENDPOINT_RESILIENCE", "RoundRobinManager::getPort : port = " + port);
        return port;
    }

}
