/*
 * Builds non-production request URLs. The environment name from ApplicationLib chooses one of
 * three host templates, RoundRobinManager's values fill its site and port placeholders, and getURL
 * adds the https scheme in front and the path after.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

import sibs.pedsdkandroidlib.ApplicationLib;

public class HttpProviderTest extends AbstractHttpProvider {

    private static final String HOSTNAME_TEMPLATE_QLY = "mpos.qly.{site}.vendor.example:{port}/pos/";
    private static final String HOSTNAME_TEMPLATE_CER = "mpos-cer.qly.{site}.vendor.example:{port}/pos/";
    private static final String HOSTNAME_TEMPLATE_DEV = "mpos-dev.qly.{site}.vendor.example:{port}/pos/";

    private static final String HOSTNAME_TEMPLATE_EXT = HOSTNAME_TEMPLATE_QLY;

    private String getHostByEnvironment() {
        String hostname_template;

        // Only QLY, CER and DEV are accepted. Any other environment name throws a RuntimeException
        // with no message, so every URL build fails.
        switch (ApplicationLib.getEnv()) {
            case "QLY":
                hostname_template = HOSTNAME_TEMPLATE_QLY;
                break;
            case "CER":
                hostname_template = HOSTNAME_TEMPLATE_CER;
                break;
            case "DEV":
                hostname_template = HOSTNAME_TEMPLATE_DEV;
                break;
            default:
                throw new RuntimeException();
        }

        // String.replace swaps every occurrence of each placeholder, not just the first.
        return hostname_template
                .replace(RoundRobinManager.PLACEHOLDER_SITE, RoundRobinManager.getSite())
                .replace(RoundRobinManager.PLACEHOLDER_PORT, RoundRobinManager.getPort());
    }

    @Override
    public String getURL(String path) {
        return "https://" + getHostByEnvironment() + path;
    }

}
