/*
 * Keeps one RSA key pair per alias in the Android Keystore and uses it to turn strings into Base64
 * ciphertext that is saved in shared preferences under that same alias, and to turn them back.
 * writeValue goes through encryptAndStore, which reuses or generates the key, encrypts the value
 * and commits it with PreferencesHelper. readValue goes through decryptStored, which checks for
 * the key and a stored string before decrypting. The key store opened in the constructor and
 * keySize are shared by every call. Errors in the crypto and storage steps are logged and reported
 * as an empty string, false or null rather than thrown.
 */
package mpos.core;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.Cipher;

import sibs.pedsdkandroidlib.ApplicationLib;
import sibs.pedsdkandroidlib.framework.managers.KeyStoreManager;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class KeyStoreRsaManager extends KeyStoreManager {
    /**
     * Every key operation below reads this key store; it stays null if getInstance threw in the
     * constructor.
     */
    public KeyStore androidKeyStore;
    /**
     * RSA modulus length in bits, read by createKey; changing it affects only keys generated
     * afterwards.
     */
    public int keySize;
    /**
     * Captured once at construction and used for every preferences read and write.
     */
    public final Context context = ApplicationLib.getContext();

    /**
     * keySize is set before the keystore is opened, so it keeps its value even when loading fails;
     * the failure is only logged and androidKeyStore may be left null or unloaded.
     */
    public KeyStoreRsaManager( int rsaKeySize) {

        try {
            if (androidKeyStore == null) {
                this.keySize = rsaKeySize;
                androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                // The AndroidKeyStore provider has no file to read, so it is loaded with a null
                // stream; entries cannot be queried before this load.
                androidKeyStore.load(null);
            }
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            Logging.logw("MPOS KeyStoreManager" ,"construtor :" + e.getMessage() );
        }
    }

    /**
     * Same as calling the constructor; no instance is cached.
     */
    public static KeyStoreRsaManager create(int rsaKeySize){
        return new KeyStoreRsaManager(rsaKeySize);
    }

    /**
     * Decodes the Base64 text, decrypts it with the alias's private key and builds a String with
     * the platform default charset, matching the getBytes call in encrypt. A missing entry makes
     * requireNonNull throw, which the catch turns into an empty result.
     */
    public final String decrypt(String alias, String encryptedData)  {
        try {
            PrivateKey privateKey = Objects.requireNonNull(getPrivateKeyEntry(alias)).getPrivateKey();
            // The replacement key cannot decrypt data made with the old one, so in that case
            // doFinal throws and the result is empty.
            if (privateKey == null) {
                androidKeyStore.deleteEntry(alias);
                createKey(alias);
                privateKey = Objects.requireNonNull(getPrivateKeyEntry(alias)).getPrivateKey();
            }
            // The transformation must match the ECB mode and PKCS#1 padding the key was created
            // with, or the Keystore rejects init.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] encryptedBytes = Base64.decode(encryptedData, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes);
        } catch (Exception e) {
            Logging.logw("MPOS KeyStoreManager" ,"decryptValue: " + e.getMessage() );
            return "";
        }
    }


    /**
     * Uses the public key from the entry's certificate. PKCS#1 v1.5 padding takes 11 bytes, so a
     * 2048-bit key accepts at most 256 - 11 = 245 bytes of input; longer data fails in doFinal and
     * yields an empty string.
     */
    public final String encrypt(String alias, String data)  {
        try {
            PublicKey publicKey = Objects.requireNonNull(getPrivateKeyEntry(alias)).getCertificate().getPublicKey();
            if (publicKey == null) {
                androidKeyStore.deleteEntry(alias);
                createKey(alias);
                publicKey = Objects.requireNonNull(getPrivateKeyEntry(alias)).getCertificate().getPublicKey();
            }
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedBytes = cipher.doFinal(data.getBytes());
            // NO_WRAP keeps the Base64 on a single line, the same flag decrypt decodes with.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Logging.logw("MPOS KeyStoreManager" ,"encryptValue: " + e.getMessage() );
            return "";
        }
    }

    /**
     * Returns null when the alias is absent, holds a non-private entry, or lookup throws; encrypt
     * and decrypt turn that null into an exception they catch.
     */
    public final KeyStore.PrivateKeyEntry getPrivateKeyEntry(String alias) {
        KeyStore.Entry keyEntry ;
        try {
            // Android Keystore entries are read without a protection parameter, hence null.
            keyEntry = androidKeyStore.getEntry(alias, null);

            if (keyEntry == null) {
                Logging.logw("MPOS KeystoreManager", "No key found under alias: " + alias);
                Logging.logw("MPOS KeystoreManager", "Exiting signData()...");
                return null;
            }

            if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
                Logging.logw("MPOS KeystoreManager", "Not an instance of a PrivateKeyEntry");
                Logging.logw("MPOS KeystoreManager", "Exiting signData()...");
                return null;
            }
        } catch (Exception e) {
            Logging.logw("MPOS KeystoreManager" ,e.getMessage());
            return null;
        }

        return (KeyStore.PrivateKeyEntry) keyEntry;
    }

    @Override
    public String writeValue(String alias, String value) {
        return encryptAndStore(alias,value);
    }

    // Encrypts the value with the alias's RSA key and stores the result in preferences under the alias.
    public final String encryptAndStore(String keyAlias, String value){
        if (keyAlias == null ) {
            return "";
        }
        // createKey runs only when no entry exists, so an existing key is reused and earlier
        // stored values stay readable.
        if(!hasKey(keyAlias) && !createKey(keyAlias))
            return "";
        value = encrypt(keyAlias, value);
        // An empty result means encryption failed; nothing is written, leaving any earlier stored
        // value in place.
        if (value.isEmpty())
            return value;
        if (PreferencesHelper.putValue(context, keyAlias,value)) {
            return value;
        }
        return "";
    }

    @Override
    public String readValue(String alias) {
        return decryptStored(alias);
    }

    // Reads the encrypted value stored under the alias and decrypts it with the alias's RSA key.
    public final String decryptStored(String keyAlias){
        // Needs both the key and a non-empty stored value; the stored value is cast to String, the
        // type encryptAndStore writes.
        if (hasKey(keyAlias) && PreferencesHelper.getValue(context, keyAlias) != null &&  !((String) PreferencesHelper.getValue(context, keyAlias)).isEmpty()){
            String value = (String)PreferencesHelper.getValue(context, keyAlias);
            return decrypt(keyAlias, value);
        }
        return "";
    }

    /**
     * Always deletes an existing entry first, so anything encrypted under the old key can no
     * longer be decrypted. Returns false when generation fails or on KeyStoreException.
     */
    public final boolean createKey(String keyAlias) {
        try{
            if (androidKeyStore.containsAlias(keyAlias)) {
                androidKeyStore.deleteEntry(keyAlias);
            }
            try {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                // Public exponent F4 is 65537. ECB and PKCS#1 are the settings the Cipher
                // transformation in encrypt and decrypt needs, and with no user authentication the
                // key works without the device being unlocked.
                KeyGenParameterSpec.Builder keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(keySize , RSAKeyGenParameterSpec.F4))
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setDigests(KeyProperties.DIGEST_SHA512)
                        .setUserAuthenticationRequired(false);
                KeyGenParameterSpec spec = keyGenParameterSpec.build();
                keyPairGenerator.initialize(spec);
                // Generating through the AndroidKeyStore provider stores the pair under keyAlias;
                // the returned pair is used here only to log the public key.
                KeyPair keyPair = keyPairGenerator.generateKeyPair();
                PublicKey publicKey = keyPair.getPublic();
                byte[] publicKeyBytes = publicKey.getEncoded();
                Logging.logw("MPOS KeyStoreManager" ,"create key Public Key is: "+ Arrays.toString(publicKeyBytes));
            } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
                Logging.logw("MPOS KeyStoreManager" ,"create key ERROR: " + e.getMessage());
                return false;
            }
            return true;
        }catch (KeyStoreException e) {
            Logging.logw("MPOS KeyStoreManager" ,"createKey: " + e.getMessage() );
            return false;
        }
    }

    /**
     * A KeyStoreException is logged and reported as false, the same answer as for an absent alias.
     */
    public final boolean hasKey(String alias){
        try {
            return androidKeyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            Logging.logw("MPOS KeyStoreManager" ,"existKey: " + e.getMessage());
        }
        return false;
    }

}
