/*
 * Abstract base for key-value stores whose concrete implementation is chosen from the
 * KEY_KEYSTORE_TYPE preference. Each storeValue or loadValue call resolves the store again through
 * getKeyStore, so changing the preference redirects later reads and writes. setDefaultKeystoreType
 * writes the AES type name.
 */
package sibs.pedsdkandroidlib.framework.managers;

import mpos.core.RsaKeyStoreManager;
import mpos.core.AesKeyStoreManager;
import mpos.core.KeyStoreRsaManager;
import mpos.core.PreferencesHelper;

import android.content.Context;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public abstract class KeyStoreManager {

    public enum KeystoreType {
        KEYSTORE_AES, KEYSTORE_RSA1024, KEYSTORE_RSA5120, KEYSTORE_LEGACY
    }
    /**
     * Holds the store resolved by the most recent getKeyStore call and is overwritten on each
     * call.
     */
    public static KeyStoreManager keyStore;

    public abstract String writeValue(String key, String value);
    public abstract String readValue(String key);

    public static KeyStoreManager getKeyStore(){
        // When no preference is stored, the AES store is used and no preference is written.
        if(PreferencesHelper.getValue(ApplicationLib.getContext(), "KEY_KEYSTORE_TYPE") == null ){
            keyStore = AesKeyStoreManager.getInstance();
            return keyStore;
        }

        // The stored text must exactly match a constant name, or valueOf throws
        // IllegalArgumentException.
        KeystoreType type = KeystoreType.valueOf((String)PreferencesHelper.getValue(ApplicationLib.getContext(), "KEY_KEYSTORE_TYPE"));
        switch (type){
            case KEYSTORE_LEGACY:
                keyStore = RsaKeyStoreManager.getInstance();
                return keyStore;
            case KEYSTORE_AES:
                keyStore = AesKeyStoreManager.getInstance();
                return keyStore;
            // Both RSA variants call create with their key size on every resolution rather than
            // getInstance.
            case KEYSTORE_RSA1024:
                keyStore = KeyStoreRsaManager.create(1024);
                return keyStore;
            case KEYSTORE_RSA5120:
                keyStore = KeyStoreRsaManager.create(5120);
                return keyStore;
            default:
                keyStore = AesKeyStoreManager.getInstance();
                return keyStore;
        }
    }

    public static String storeValue(String key, String s){
        return getKeyStore().writeValue(key,s);
    }
    public static String loadValue(String key){
        return getKeyStore().readValue(key);
    }

    public static void setDefaultKeystoreType(Context context){

        KeystoreType defaultType = KeystoreType.KEYSTORE_AES;
        Logging.logw("MPOS KeyStoreManager", "KESTORE " + defaultType.name());

        PreferencesHelper.putValue(context, "KEY_KEYSTORE_TYPE", defaultType.name());
    }
}
