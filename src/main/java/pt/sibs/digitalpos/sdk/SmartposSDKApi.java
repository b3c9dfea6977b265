/*
 * Keeps one lazily created SmartposSDKApi and hands callers its SmartposSDKInterface, which is a
 * PosSdkBridge unless another object is assigned to the public field.
 */
package pt.sibs.digitalpos.sdk;

import pos.bridge.PosSdkBridge;

@SuppressWarnings("unused")
public class SmartposSDKApi {

    public static SmartposSDKApi instance;
    public SmartposSDKInterface smartposSDKInterface = new PosSdkBridge();

    private SmartposSDKApi() {
    }

    private static SmartposSDKApi getInstance() {
        // The class lock makes the null check and the creation one step, so callers racing on the
        // first call share a single instance.
        synchronized (SmartposSDKApi.class) {
            if (instance == null) {
                synchronized (SmartposSDKApi.class) {
                    instance = new SmartposSDKApi();
                }
            }
            return instance;
        }
    }

    public static SmartposSDKInterface getSmartposSDK() {
        return getInstance().smartposSDKInterface;
    }

}
