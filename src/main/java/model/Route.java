/*
 * Named list of values with a cursor; currentValue returns the value at the cursor and next
 * advances it cyclically.
 */
package model;

import java.util.List;

public class Route {
    public int index;
    public final String name;

    public final List<String> values;

    public Route(String name, List<String> values) {
        this.name = name;
        this.values = values;
    }

    public String currentValue() {
        return values.get(index);
    }

    /**
     * Wraps after the last value: with 3 values, index 2 becomes 0.
     */
    public void next(){
        index++;

        if (index == values.size()) {
            index = 0;
        }
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
