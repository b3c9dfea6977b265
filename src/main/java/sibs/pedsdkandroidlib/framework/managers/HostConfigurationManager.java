/*
 * Holds one shared configuration of host endpoints and fingerprints, together with the SHA-256
 * hash of the JSON it came from and the endpoint currently in use. Each MerchantInfo supplies the
 * host alias through getMerchantName and the port through getTerminalId.
 * startLoadingFirstSDKConfig needs to run first: it loads the encrypted JSON from FileStorage, or
 * the bundled asset if none is stored, and then picks a random endpoint. Later,
 * setOnlineSDKConfigHash records a hash supplied by callers, and updateSDKConfigIfNeeded
 * downloads, stores and applies a new configuration only when that hash differs, keeping the same
 * endpoint if it survives and moving on otherwise. The fields are guarded by lock in their setters
 * and getters.
 */
package sibs.pedsdkandroidlib.framework.managers;

import provider.EndpointConfigClient;

import model.MerchantInfo;

import mpos.core.FileStorage;

import java.util.List;
import java.util.Random;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.R;
import sibs.pedsdkandroidlib.framework.helpers.JsonBuilder;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.CryptoHelper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.HostConfigurationMapper;
import sibs.pedsdkandroidlib.framework.helpers.modifiers.RandomHelper;
import sibs.pedsdkandroidlib.framework.hostenvironment.model.SDKEndpointConfigurationResponse;
import sibs.pedsdkandroidlib.framework.utils.FileUtils;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class HostConfigurationManager {

    /**
     * Port returned when the current endpoint has no terminal id.
     */
    private static final String DEFAULT_PORT                            = "443";

    /**
     * Aliases chosen from at random when the current endpoint gives no merchant name.
     */
    private static final String[] DEFAULT_ALIAS                         = { "site1", "site2" };

    private static HostConfigurationManager instance;

    /**
     * FileStorage name of the encrypted copy of the configuration.
     */
    private static final String SDK_ENDPOINT_CONFIG_FILENAME            = "1N737tpjoENxNqw2";

    /**
     * Asset holding the bundled default configuration, used when no stored copy exists or the
     * stored copy fails to decrypt and parse.
     */
    private static final String SDK_ENDPOINT_CONFIG_DEFAULT_FILENAME    = "default_endpoints.json";

    private static final String SDK_ENDPOINT_CONFIG_URI                 = "getsdkconfig";

    /**
     * 24 * 1000 = 24000, passed to the client as the request timeout.
     */
    private static final int SDK_ENDPOINT_CONFIG_REQUEST_TIMEOUT        = 24 * 1000;

    /**
     * KeyStoreManager entry holding the key that encrypts and decrypts the stored configuration.
     */
    private static final String SDK_ENDPOINT_CONFIG_KEYNAME             = "VkB3gbLVCXDpZgNc";

    private List<String> fingerprintList;

    private List<MerchantInfo> hostEndpointList;

    private MerchantInfo currentHostEndpoint;

    /**
     * SHA-256 of the JSON text last loaded; isNewSdkEndpointConfigHash compares
     * newSdkEndpointConfigHash against it.
     */
    private String currentSdkEndpointConfigHash;

    private String newSdkEndpointConfigHash;

    /**
     * Position of currentHostEndpoint in hostEndpointList; updateValues sets the two together.
     */
    private int currentEndpointIndex;

    /**
     * Guards the configuration fields; it is held only for reads and assignments, not across the
     * request or file access.
     */
    private final Object lock = new Object();


    public static synchronized HostConfigurationManager getInstance() {

        if (instance == null) {

            synchronized (HostConfigurationManager.class) {

                instance = new HostConfigurationManager();
            }
        }

        return instance;
    }

    /**
     * The default branch also creates the encryption key and writes the encrypted copy, so a later
     * start finds a stored copy.
     */
    private void _startLoadingFirstSDKConfig() {

        // loads config file from disk
        String sdkConfigJson = FileStorage.instance.loadFile(SDK_ENDPOINT_CONFIG_FILENAME);

        if (sdkConfigJson == null || sdkConfigJson.isEmpty()) {

            // loads config file from resources
            sdkConfigJson = FileUtils.loadJSONFromAsset(SDK_ENDPOINT_CONFIG_DEFAULT_FILENAME);
            // loads in memory and saves it to disk and generates a local key to encrypt it
            loadDefaultSDKEndpointConfiguration(sdkConfigJson);
        } else {

            // The stored text is encrypted; loadSDKEndpointConfigFromFile decrypts it and falls
            // back to the asset when parsing yields null.
            loadSDKEndpointConfigFromFile(sdkConfigJson);
        }

        // Runs after either branch so the choice is made from the freshly loaded list; if the list
        // is empty or missing, no endpoint is chosen and alias and port fall back to their
        // defaults.
        randomizeEndpoint();
    }

    public static void startLoadingFirstSDKConfig() {

        getInstance()._startLoadingFirstSDKConfig();
    }


    public static void setOnlineSDKConfigHash(String newHash) {

        getInstance()._setOnlineSDKConfigHash(newHash);
    }

    private void _setOnlineSDKConfigHash(String configHash) {

        synchronized (lock) {

            newSdkEndpointConfigHash = configHash;
        }
    }


    public static void updateSDKConfigIfNeeded(EndpointConfigClient client) {

        getInstance()._updateSDKEndpointConfiguration(client);
    }

    private void _updateSDKEndpointConfiguration(EndpointConfigClient client) {

        // Nothing is requested unless a differing hash has been supplied through
        // setOnlineSDKConfigHash.
        if (!isNewSdkEndpointConfigHash()) {
            return;
        }

        String sdkConfig = doSdkEndpointConfigRequest(client);
        // A null response, or one that parses to null, returns false and leaves the current
        // configuration and endpoint untouched.
        if (!saveSDKEndpointConfiguration(sdkConfig)) {
            return;
        }

        // By now hostEndpointList is the new list, and the old current endpoint is looked up in it
        // by alias and port.
        int newEndpointIndex = getCurrentEndpointIndexInNewList();

        if (newEndpointIndex == -1) {

            // The current endpoint is gone, so _nextHost advances from the old index and wraps to
            // 0 past the end of the new list; for example, old index 4 with 3 new entries gives 0.
            _nextHost();

        } else {

            // Rebinds currentHostEndpoint to the matching object in the new list and records its
            // new index.
            updateCurrentEndpoint(newEndpointIndex);
        }

    }

    /**
     * Returns an empty string when no client is given.
     */
    private String doSdkEndpointConfigRequest(EndpointConfigClient client) {

        String result = "";
        if (client != null) {
            result = client.sdkEndpointConfigRequest(SDK_ENDPOINT_CONFIG_URI, SDK_ENDPOINT_CONFIG_REQUEST_TIMEOUT);
        }
        return result;
    }

    private boolean saveSDKEndpointConfiguration(String jsonString) {

        boolean result = false;

        if (jsonString != null) {

            SDKEndpointConfigurationResponse config = parseSDKEndpointConfig(jsonString);
            result = saveSDKEndpointConfiguration(config, jsonString);
        }

        return result;
    }

    private boolean saveSDKEndpointConfiguration(SDKEndpointConfigurationResponse config) {

        boolean result = false;

        if (config != null) {

            String jsonString = JsonBuilder.toJson(config);
            result = saveSDKEndpointConfiguration(config, jsonString);
        }

        return result;
    }

    /**
     * Applies the configuration in memory, then encrypts the same JSON text and writes it to
     * FileStorage. The hash is taken from that text, so a configuration passed through the
     * one-argument overload is hashed in its re-serialized form.
     */
    private boolean saveSDKEndpointConfiguration(SDKEndpointConfigurationResponse config, String jsonString) {

        boolean result = false;

        if (config != null && jsonString != null && !jsonString.isEmpty()) {

            loadSDKEndpointConfiguration(config, jsonString);

            String configEncrypted = AESEncrypt(jsonString);
            FileStorage.instance.saveFile(SDK_ENDPOINT_CONFIG_FILENAME, configEncrypted);

            result = true;
        }

        return result;
    }

    private void loadSDKEndpointConfigFromFile(String configEncrypted) {

        String configDecrypted = AESDecrypt(configEncrypted);
        SDKEndpointConfigurationResponse config = parseSDKEndpointConfig(configDecrypted);
        if (config == null) {

            // Decryption or parsing produced no configuration, so the bundled defaults are loaded
            // and saved again.
            loadDefaultSDKEndpointConfiguration(FileUtils.loadJSONFromAsset(SDK_ENDPOINT_CONFIG_DEFAULT_FILENAME));
            return;
        }
        loadSDKEndpointConfiguration(config, configDecrypted);
    }

    /**
     * Replaces the fingerprint list from the bundled JSON with the resource array before saving.
     */
    private void loadDefaultSDKEndpointConfiguration(String jsonString) {

        SDKEndpointConfigurationResponse config = parseSDKEndpointConfig(jsonString);
        if (config != null) {

            // default values
            String[] defaultConfigEndpoints = ApplicationLib.getContext().getResources()
                    .getStringArray(R.array.fingerprints);
            List<String> fpList = HostConfigurationMapper.getFingerprintList(defaultConfigEndpoints);
            config.getServiceEndpoints().setFingerprintList(fpList);

            // The key has to exist before saveSDKEndpointConfiguration encrypts with it.
            setSDKEndpointConfigKey();

            saveSDKEndpointConfiguration(config);
        }
    }

    private void loadSDKEndpointConfiguration(SDKEndpointConfigurationResponse config, String jsonString) {
        Logging.logw("ENDPOINT_RESILIENCE", "HostConfigurationManager::loadSDKEndpointConfiguration : sdkConfigJson = "
                + jsonString);

        // A missing serviceEndpoints object gives a null fingerprint list, which updateValues
        // treats as keeping the existing list.
        List<String> fpList = config.getServiceEndpoints() != null ? config.getServiceEndpoints()
                .getFingerprintList() : null;
        List<MerchantInfo> merchantInfoList = HostConfigurationMapper.getEndpointList(config);

        // The hash of this exact JSON text becomes the current hash.
        updateEndpointAndFingerprintList(fpList, merchantInfoList, CryptoHelper.SHA256(jsonString));
    }


    private String AESEncrypt(String data) {

        return CryptoHelper.EncryptAES(data, KeyStoreManager.loadValue(SDK_ENDPOINT_CONFIG_KEYNAME));
    }

    public String AESDecrypt(String data) {

        return CryptoHelper.DecryptAES(data, KeyStoreManager.loadValue(SDK_ENDPOINT_CONFIG_KEYNAME));
    }

    /**
     * Creates a key only when none is stored, so an existing key can still decrypt the saved file.
     */
    private void setSDKEndpointConfigKey() {

        String aesKey = KeyStoreManager.loadValue(SDK_ENDPOINT_CONFIG_KEYNAME);
        if (aesKey == null || aesKey.isEmpty()) {

            String newKey = RandomHelper.generateHexString(16);
            KeyStoreManager.storeValue(SDK_ENDPOINT_CONFIG_KEYNAME, newKey);
        }
    }

    private SDKEndpointConfigurationResponse parseSDKEndpointConfig(String jsonString) {

        return (SDKEndpointConfigurationResponse) JsonBuilder.fromJson(jsonString,
                SDKEndpointConfigurationResponse.class);
    }

    private void updateEndpointAndFingerprintList(List<String> fingerprintList, List<MerchantInfo> hostEndpointList,
                                                  String currentSdkEndpointConfigHash) {

        updateValues(fingerprintList, hostEndpointList, currentSdkEndpointConfigHash, -1);
    }

    private void updateCurrentEndpoint(int endpointIndex) {

        updateValues(null, null, null, endpointIndex);
    }

    /**
     * A null argument or an index of -1 or less leaves that field unchanged, which lets
     * updateEndpointAndFingerprintList and updateCurrentEndpoint share this method.
     */
    private void updateValues(List<String> fingerprintList, List<MerchantInfo> hostEndpointList,
                              String currentSdkEndpointConfigHash, int currentEndpointIndex) {

        synchronized (lock) {

            if (fingerprintList != null) {

                this.fingerprintList = fingerprintList;
            }

            if (hostEndpointList != null) {

                this.hostEndpointList = hostEndpointList;
            }

            if (currentSdkEndpointConfigHash != null) {

                this.currentSdkEndpointConfigHash = currentSdkEndpointConfigHash;
            }

            if (currentEndpointIndex > -1) {

                // Indexes the list as it stands after the assignments above, so the index has to
                // fit within hostEndpointList.
                this.currentHostEndpoint = getHostEndpointList().get(currentEndpointIndex);
                this.currentEndpointIndex = currentEndpointIndex;
            }
        }

        // Logged after the lock is released, so the values shown may already have been replaced by
        // another thread.
        Logging.logw("ENDPOINT_RESILIENCE", "HostConfigurationManager::updateValues DONE : "
                        + "current configuration : newHostEndpointIndex "
                        + currentEndpointIndex
                        + " | currentHostEndpoint = "
                        + (this.currentEndpointIndex)
                        + " | alias = "
                        + (this.currentHostEndpoint == null ? "" : this.currentHostEndpoint.getMerchantName())
                        + " | port = "
                        + (this.currentHostEndpoint == null ? "" : this.currentHostEndpoint.getTerminalId())
        );
    }

    public static List<String> getFingerprintList() {

        return getInstance()._getFingerprintList();
    }

    public static String getHostAlias() {

        return getInstance()._getHostAlias();
    }

    public static String getHostPort() {

        return getInstance()._getHostPort();
    }

    private String _getHostPort() {

        // Uses the current endpoint's terminal id as the port, falling back to DEFAULT_PORT when
        // the endpoint or its id is missing or empty.
        String port = DEFAULT_PORT;

        MerchantInfo merchantInfo = getCurrentHostEndpoint();
        if (merchantInfo != null) {
            String p = merchantInfo.getTerminalId();
            if (p != null && !p.isEmpty()) {

                port = p;
            }
        }

        return port;
    }

    private List<String> _getFingerprintList() {

        synchronized (lock) {

            // A missing or empty list is answered with the resource defaults on every call; they
            // are never stored in fingerprintList.
            if (fingerprintList == null || fingerprintList.isEmpty()) {
                String[] defaultFingerprintList = ApplicationLib.getContext().getResources()
                        .getStringArray(R.array.fingerprints);
                return HostConfigurationMapper.getFingerprintList(defaultFingerprintList);
            }

            return fingerprintList;
        }
    }

    private String _getHostAlias() {

        String alias = null;

        MerchantInfo merchantInfo = getCurrentHostEndpoint();
        if (merchantInfo != null) {

            String a = merchantInfo.getMerchantName();

            if (a != null && !a.isEmpty()) {

                alias = a;
            }
        }

        // Without an alias, a random default is chosen on each call, so two calls may return
        // different aliases.
        if (alias == null || alias.isEmpty()) {
            Random random = new Random();
            int idx = random.nextInt(DEFAULT_ALIAS.length);
            alias = DEFAULT_ALIAS[idx];
        }

        return alias;
    }

    public static void nextHost() {

        getInstance()._nextHost();

    }

    private void _nextHost() {

        Logging.logw("ENDPOINT_RESILIENCE", "HostConfigurationManager::_nextHost");

        // Example: with 3 endpoints, index 2 advances to 3, which wraps to 0.
        int nextIndex = getCurrentEndpointIndex() + 1;
        int listSize = getHostEndpointList().size();
        if (nextIndex >= listSize) {
            nextIndex = 0;
        }

        updateCurrentEndpoint(nextIndex);
    }

    private void randomizeEndpoint() {

        List<MerchantInfo> endpointList = getHostEndpointList();
        if (endpointList != null && !endpointList.isEmpty()) {

            int i = endpointList.size();
            // The list size is passed as the upper bound, and updateValues uses the result
            // directly as a list index.
            int randomIndex = RandomHelper.genInt(0, i);
            updateCurrentEndpoint(randomIndex);
        }
    }

    private List<MerchantInfo> getHostEndpointList() {
        synchronized (lock) {
            return hostEndpointList;
        }
    }

    private MerchantInfo getCurrentHostEndpoint() {

        synchronized (lock) {
            return currentHostEndpoint;
        }
    }

    private int getCurrentEndpointIndex() {

        synchronized (lock) {
            return currentEndpointIndex;
        }
    }

    private String getCurrentSdkEndpointConfigHash() {
        synchronized (lock) {
            return currentSdkEndpointConfigHash;
        }
    }

    private String getNewSdkEndpointConfigHash() {
        synchronized (lock) {
            return newSdkEndpointConfigHash;
        }
    }

    private boolean isNewSdkEndpointConfigHash() {

        String currentConfigHash = getCurrentSdkEndpointConfigHash();
        String newConfigHash = getNewSdkEndpointConfigHash();

        Logging.log("ENDPOINT_RESILIENCE", "HostConfigurationManager::isSdkEndpointConfigUpdateRequired : "
                + "currentConfigHash = " + currentConfigHash);
        Logging.log("ENDPOINT_RESILIENCE", "HostConfigurationManager::isSdkEndpointConfigUpdateRequired : "
                + "newConfigHash = " + newConfigHash);

        // True only for a non-empty new hash that differs from the current one ignoring case; for
        // example, ab12 against AB12 gives false.
        return newConfigHash != null
               && !newConfigHash.isEmpty()
               && !getCurrentSdkEndpointConfigHash().equalsIgnoreCase(newConfigHash);
    }

    /**
     * Returns the index of the first entry whose alias and port both match the current endpoint's,
     * ignoring case, or -1 if none matches.
     */
    private int getCurrentEndpointIndexInNewList() {

        MerchantInfo currentMerchantInfo = getCurrentHostEndpoint();
        String currentAlias = currentMerchantInfo.getMerchantName();
        String currentPort = currentMerchantInfo.getTerminalId();
        List<MerchantInfo> newEndpointList = getHostEndpointList();
        int newEndpointIndex = -1;
        int listSize = newEndpointList.size();
        for(int i = 0; i < listSize; i++) {

            MerchantInfo merchantInfo = newEndpointList.get(i);
            if (currentAlias.equalsIgnoreCase(merchantInfo.getMerchantName())
                && currentPort.equalsIgnoreCase(merchantInfo.getTerminalId())) {

                newEndpointIndex = i;
                break;
            }
        }

        Logging.logw("ENDPOINT_RESILIENCE", "HostConfigurationManager::isCurrentEndpointInNewList : "
                + "newEndpointIndex = " + newEndpointIndex
        );

        return newEndpointIndex;
    }

}
