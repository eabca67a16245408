// Stand-in for AAChartCore-Kotlin's AAPie (the app keeps AAChartCore under its own package; not
// served): the series of a pie chart, a slice per {name, value} pair.
package com.torledor.OnTheWayShop.AAChartCoreLib.AAOptionsModel;

public class AAPie {
    public String name = "";
    /** The pie's diameter, in percent of the room it has. */
    public Float size = 100f;
    /** {name, value} pairs. */
    public Object[] data = new Object[0];

    public AAPie name(String name) {
        this.name = name;
        return this;
    }

    public AAPie size(Float size) {
        this.size = size;
        return this;
    }

    public AAPie data(Object[] data) {
        this.data = data;
        return this;
    }
}
