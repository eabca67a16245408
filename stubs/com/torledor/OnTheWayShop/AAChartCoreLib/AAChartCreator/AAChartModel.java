// Stand-in for AAChartCore-Kotlin's AAChartModel (the app keeps AAChartCore under its own package; not
// served): the chart's settings, set by chained calls, that AAChartView draws from.
package com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator;

/**
 * What a chart shows: its type ("column", "areaspline", "pie" …), the x categories, the colours
 * (taken in turn by the series, or by the points of a colorByPoint series) and the series. The
 * settings the simple view has no use for (marker radius, tooltip suffix, animation) are kept only.
 */
public class AAChartModel {
    public String chartType = "line";
    public String title = "";
    public String subtitle = "";
    public String yAxisTitle = "";
    public String tooltipValueSuffix = "";
    public String animationType;
    public Float markerRadius;
    public Float yAxisGridLineWidth = 0f;
    public Float yAxisLineWidth = 1f;
    public Boolean inverted = false;
    public Boolean legendEnabled = true;
    public Boolean dataLabelsEnabled = false;
    public String[] categories = new String[0];
    public Object[] colorsTheme = {"#FDC826", "#33CCFF", "#FF6F61", "#7BC67B"};
    public Object[] series = new Object[0];

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String tooltipValueSuffix) {
        this.tooltipValueSuffix = tooltipValueSuffix;
        return this;
    }

    public AAChartModel animationType(String animationType) {
        this.animationType = animationType;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float yAxisLineWidth) {
        this.yAxisLineWidth = yAxisLineWidth;
        return this;
    }

    public AAChartModel inverted(Boolean inverted) {
        this.inverted = inverted;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    /** AASeriesElement[] for bars and lines, AAPie[] for a pie. */
    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }
}
