/*
 * A lazily created singleton that maps an application identifier to an info text by substring
 * checks. The checks run in a fixed order and the first match decides the result. A build flag
 * picks between two results in the first branch.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.dorvovan;

import sibs.pedsdkandroidlib.BuildConfig;

public class TextInfoAppIdManager {

    //Predefined String
    private static final String MULTIBANCO = "";
    private static final String MASTERCARD1010 = "";
    private static final String MASTERCARD3060 = "";
    private static final String VISA31 = "";
    private static final String VISA32 = "";
    private static final String UPI = "";

    private static TextInfoAppIdManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TextInfoAppIdManager getInstance() {
       if (instance == null)
           instance = new TextInfoAppIdManager();

       return instance;
    }

    /**
     * Throws NullPointerException on a null appId, since contains is called on it directly.
     */
    public String resolveInfoTextByAppId(String appId){

        /* Resolve the info text by appId*/

        if (appId.contains(MASTERCARD1010) || appId.contains(MASTERCARD3060)) {
            if (BuildConfig.isPL.booleanValue())
                return "";
            else
                return "";
        }
        else if (appId.contains(VISA31) || appId.contains(VISA32))
            return "";
        else if (appId.contains(MULTIBANCO))
            return "";
        else if (appId.contains(UPI))
            return "";

        return "";
    }
}
