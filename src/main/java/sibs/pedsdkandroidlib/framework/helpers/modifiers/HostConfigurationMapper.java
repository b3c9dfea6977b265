package sibs.pedsdkandroidlib.framework.helpers.modifiers;

import routing.EndpointRotator;

import model.Endpoint;
import model.MerchantInfo;
import model.Port;
import model.Route;
import model.Service;
import model.SiteConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sibs.pedsdkandroidlib.framework.hostenvironment.model.SDKEndpointConfigurationResponse;
import sibs.pedsdkandroidlib.framework.utils.Logging;

public class HostConfigurationMapper {

    /**
     * Converts the endpoint list from request to {@link MerchantInfo} list.
     *
     * @param endpointConfiguration
     *            Endpoint configuration response
     *
     * @return The list of {@link MerchantInfo}
     */
    public static List<MerchantInfo> getEndpointList(final SDKEndpointConfigurationResponse endpointConfiguration) {

        Logging.logw("ENDPOINT_RESILIENCE", "HostConfigurationMapper::getMappedEndpointList");
        final List<MerchantInfo> merchantInfoList = new ArrayList<>();
        final EndpointRotator rotator = map(endpointConfiguration.getServiceEndpoints().getSiteList());

        do {

            merchantInfoList.add(new MerchantInfo(rotator.currentServiceName(), rotator.currentRouteName(), rotator.currentValue()));

            rotator.nextService();
            rotator.nextRoute();
            rotator.nextValue();

        } while (rotator.getIndex() != 0 || rotator.currentRouteIndex() != 0 || rotator.currentValueIndex() != 0);

        return merchantInfoList;
    }

    /**
     * Copies the given fingerprint array into a list.
     *
     * @param fingerprintList
     *            Array of fingerprints
     *
     * @return The list of fingerprints
     */
    public static List<String> getFingerprintList(final String[] fingerprintList) {

        final List<String> merchantFingerprintList = new ArrayList<>();

        merchantFingerprintList.addAll(Arrays.asList(fingerprintList));
        return merchantFingerprintList;
    }

    /**
     * Maps the siteList data retrieved from the server, ordering routes and ports by weight. Returns an
     * {@link EndpointRotator} object with the mapped domain.
     *
     * @param sites
     *            List of {@link SiteConfig}
     *
     * @return The mapped {@link EndpointRotator}.
     */
    private static EndpointRotator map(final List<SiteConfig> sites) {
        final List<Service> services = new ArrayList<>();

        for (SiteConfig site : sites) {

            final List<Route> routes = new ArrayList<>();
            final List<Integer> routeWeights = new ArrayList<>();

            for (Endpoint endpoint : site.getEndpoints()) {

                final int endPointWeight = Integer.parseInt(endpoint.getWeight());

                if (endPointWeight == 0) {
                    continue;
                }

                if (endpoint.getPorts() == null || endpoint.getPorts().isEmpty()) {
                    continue;
                }

                routeWeights.add(endPointWeight);

                final List<String> ports = new ArrayList<>();
                final List<Integer> portWeights = new ArrayList<>();

                for (Port port : endpoint.getPorts()) {
                    final int portWeight = Integer.parseInt(port.getWeight());

                    if (portWeight == 0) {
                        continue;
                    }

                    portWeights.add(portWeight);
                    ports.add(port.getPort());
                }

                sortListByWeight(ports, portWeights);

                routes.add(new Route(endpoint.getAlias(), ports));
            }

            if (routes.size() > 0) {
                sortListByWeight(routes, routeWeights);
                services.add(new Service(site.getSite(), routes));
            }
        }

        return new EndpointRotator(services);
    }

    /**
     * Sorts a list of type {@code T} by weight, highest first. Items with equal weights may be swapped at random.
     *
     * @param items
     *            List with items to sort
     * @param weights
     *            List with items weights
     * @param <T>
     *            The type of {@link List}
     *
     * @return List of type {@code T} sorted by weight
     */
    private static <T> List<T> sortListByWeight(List<T> items, List<Integer> weights) {
        boolean permut;

        do {
            permut = false;
            for (int i = 0; i < weights.size() - 1; i++) {
                boolean swap = false;

                if ((weights.get(i).compareTo(weights.get(i + 1)) == 0) && RandomHelper.genBool()) {
                    swap = true;
                } else if (weights.get(i) < weights.get(i + 1)) {
                    swap = true;
                    // only an out-of-order pair requires another pass
                    permut = true;
                }

                if (swap) {
                    Integer weight = weights.get(i + 1);
                    weights.set(i + 1, weights.get(i));
                    weights.set(i, weight);

                    T item = items.get(i + 1);
                    items.set(i + 1, items.get(i));
                    items.set(i, item);
                }
            }
        } while (permut);

        return items;
    }
}
