// Stand-in for AAChartCore-Kotlin's AASeriesElement (the app keeps AAChartCore under its own package;
// not served): one named series of values, one a category.
package com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    public String name = "";
    public Object[] data = new Object[0];
    /** Each point takes its own colour of the chart's colorsTheme, instead of the series taking one. */
    public Boolean colorByPoint = false;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement colorByPoint(Boolean colorByPoint) {
        this.colorByPoint = colorByPoint;
        return this;
    }
}
