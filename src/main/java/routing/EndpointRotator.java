/*
 * Three-level round-robin over services, each service's routes and each route's values. The
 * rotator's own index picks the service, while the route and value cursors live in Service and
 * Route, so every call reads or advances whichever item the current service selects.
 */
package routing;

import androidx.annotation.NonNull;

import model.Route;
import model.Service;

import java.util.List;

public class EndpointRotator {

    public final List<Service> endpoints;

    public int index;

    public EndpointRotator(@NonNull List<Service> endpoints) {
        this.endpoints = endpoints;
        index = 0;
    }

    //service
    @NonNull public Service currentService() {
        return endpoints.get(index);
    }

    //routes
    @NonNull
    public Route currentRoute(){
        return endpoints.get(index).currentRoute();
    }
    @NonNull
    public String currentRouteName(){
        return currentRoute().getName();
    }
    /**
     * Returns the route cursor of the current service, not a value index.
     */
    public int currentRouteIndex(){
        return currentService().getIndex();
    }

    //values
    @NonNull
    public String currentValue(){
        return endpoints.get(index).currentRoute().currentValue();
    }
    public int currentValueIndex(){
        return currentRoute().getIndex();
    }

    //services
    @NonNull
    public String currentServiceName(){
        return currentService().getName();
    }


    public void nextRoute(){
        endpoints.get(index).next();
    }
    public void nextValue(){
        currentRoute().next();
    }

    /**
     * Moving to another service leaves every route and value cursor as it was.
     */
    public void nextService() {
        index++;
        if (index == endpoints.size()) {
            index = 0;
        }
    }

    public int getIndex() {
        return index;
    }

}
