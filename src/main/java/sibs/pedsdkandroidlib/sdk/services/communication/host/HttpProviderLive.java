/*
 * Builds production request URLs by filling the site and port placeholders of one fixed host
 * template with the values that RoundRobinManager reports.
 */
package sibs.pedsdkandroidlib.sdk.services.communication.host;

public class HttpProviderLive extends AbstractHttpProvider {

    private static final String HOSTNAME_TEMPLATE_PRD = "mpos.{site}.vendor.example:{port}/pos/";

    /**
     * Re-read on each call and never cached.
     */
    private String getHostByEnvironment() {
        return HOSTNAME_TEMPLATE_PRD
                .replace(RoundRobinManager.PLACEHOLDER_SITE, RoundRobinManager.getSite())
                .replace(RoundRobinManager.PLACEHOLDER_PORT, RoundRobinManager.getPort());
    }

    @Override
    public String getURL(String path) {
        return "https://" + getHostByEnvironment() + path;
    }

}
