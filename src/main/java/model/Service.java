/*
 * Named list of Route entries with a cursor that starts at 0; currentRoute reads the selected
 * route and next rotates through them.
 */
package model;

import androidx.annotation.NonNull;

import java.util.List;

public class Service {
    public int index;
    public final String name;
    public final List<Route> routes;

    public Service(@NonNull String name, List<Route> routes) {
        index = 0;
        this.name = name;
        this.routes = routes;
    }

    public Route currentRoute(){
        return routes.get(index);
    }

    /**
     * With 2 routes the cursor goes 0, 1, 0, 1.
     */
    public void next(){
        index++;
        if (index == routes.size()) {
            index = 0;
        }
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
