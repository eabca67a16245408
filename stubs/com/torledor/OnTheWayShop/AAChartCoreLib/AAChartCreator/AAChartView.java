// Stand-in for AAChartCore-Kotlin's AAChartView (the app keeps AAChartCore under its own package; not
// served; the library's view renders Highcharts in a WebView): a plain view that draws the model's
// series on a Canvas, as bars ("column", "bar"), a line with the area under it filled ("area…"), a
// line (others) or pie slices ("pie"), and says what it shows as its content description.
package com.torledor.OnTheWayShop.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.torledor.OnTheWayShop.AAChartCoreLib.AAOptionsModel.AAPie;

public class AAChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private AAChartModel model;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * dp);
    }

    /** Draws the chart the model describes, in place of the one shown before. */
    public void aa_drawChartWithChartModel(AAChartModel model) {
        this.model = model;
        StringBuilder text = new StringBuilder();
        for (Object series : model.series) {
            Object[] data = series instanceof AAPie ? ((AAPie) series).data : ((AASeriesElement) series).data;
            for (int i = 0; i < data.length; i++) {
                if (text.length() > 0) text.append('\n');
                text.append(label(model, data, i)).append(": ").append(fmt(value(data, i)));
            }
        }
        setContentDescription(text);
        invalidate();
    }

    private static String label(AAChartModel model, Object[] data, int i) {
        return data[i] instanceof Object[] ? String.valueOf(((Object[]) data[i])[0]) : category(model, i);
    }

    private static String category(AAChartModel model, int i) {
        return i < model.categories.length ? model.categories[i] : String.valueOf(i + 1);
    }

    private static double value(Object[] data, int i) {
        Object v = data[i] instanceof Object[] ? ((Object[]) data[i])[1] : data[i];
        // A null or non-numeric value counts as 0 here and is drawn at the baseline, whereas
        // Highcharts leaves a null point out as a gap in the line.
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    private int color(int i) {
        Object[] colors = model.colorsTheme;
        return colors.length == 0 ? Color.GRAY : Color.parseColor(String.valueOf(colors[i % colors.length]));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || model.series.length == 0) return;
        float top = 8 * dp;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        for (String line : new String[]{model.title, model.subtitle, model.yAxisTitle}) {
            if (line != null && !line.isEmpty()) {
                top += paint.getTextSize();
                canvas.drawText(line, 4 * dp, top, paint);
            }
        }
        RectF plot = new RectF(32 * dp, top + 8 * dp, getWidth() - 8 * dp, getHeight() - 20 * dp);
        if ("pie".equals(model.chartType)) {
            // Only the first series is drawn as a pie, while Highcharts draws every pie series it
            // is given.
            drawPie(canvas, (AAPie) model.series[0], plot);
        } else {
            drawAxes(canvas, plot);
        }
    }

    private void drawPie(Canvas canvas, AAPie pie, RectF plot) {
        double total = 0;
        for (int i = 0; i < pie.data.length; i++) total += value(pie.data, i);
        float legend = Boolean.TRUE.equals(model.legendEnabled) ? pie.data.length * 14 * dp : 0;
        float r = Math.min(plot.width(), plot.height() - legend) / 2 * pie.size / 100f;
        float cx = plot.centerX(), cy = plot.top + (plot.height() - legend) / 2;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = -90;
        for (int i = 0; i < pie.data.length; i++) {
            float sweep = total > 0 ? (float) (360 * value(pie.data, i) / total) : 0;
            paint.setColor(color(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            if (Boolean.TRUE.equals(model.dataLabelsEnabled) && sweep > 0) {
                double mid = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label(model, pie.data, i), cx + (float) Math.cos(mid) * r * 0.6f,
                        cy + (float) Math.sin(mid) * r * 0.6f, paint);
            }
            if (legend > 0) {
                float y = plot.bottom - legend + (i + 1) * 14 * dp;
                paint.setColor(color(i));
                canvas.drawRect(plot.left, y - 9 * dp, plot.left + 9 * dp, y, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(label(model, pie.data, i) + " " + fmt(value(pie.data, i)), plot.left + 14 * dp, y, paint);
            }
            start += sweep;
        }
    }

    private void drawAxes(Canvas canvas, RectF plot) {
        double max = 0;
        int points = model.categories.length;
        for (Object s : model.series) {
            Object[] data = ((AASeriesElement) s).data;
            points = Math.max(points, data.length);
            for (int i = 0; i < data.length; i++) max = Math.max(max, value(data, i));
        }
        // The value axis always runs from 0 to the largest value, so a negative value is drawn
        // below the plot's bottom edge; Highcharts instead picks rounded bounds that take in
        // negatives.
        if (max <= 0) max = 1;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(model.yAxisLineWidth * dp);
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        if (model.yAxisGridLineWidth > 0) {
            paint.setStrokeWidth(model.yAxisGridLineWidth * dp);
            for (int k = 1; k <= 4; k++) {
                float y = plot.bottom - plot.height() * k / 4;
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawText(fmt(max), 2 * dp, plot.top + paint.getTextSize(), paint);
        canvas.drawText("0", 2 * dp, plot.bottom, paint);
        if (points == 0) return;
        float slot = plot.width() / points;
        // Category labels are thinned to about one per 36 dp: 12 points on a plot 216 dp wide give
        // ceil(12 * 36 / 216) = 2, so every second label is drawn, where Highcharts would rotate
        // crowded labels instead.
        int every = (int) Math.ceil(points * 36 * dp / plot.width());
        for (int i = 0; i < points; i += Math.max(every, 1)) {
            String text = category(model, i);
            canvas.drawText(text, plot.left + slot * i + (slot - paint.measureText(text)) / 2, plot.bottom + 14 * dp, paint);
        }
        boolean bars = "column".equals(model.chartType) || "bar".equals(model.chartType);
        for (int s = 0; s < model.series.length; s++) {
            AASeriesElement series = (AASeriesElement) model.series[s];
            Path line = new Path(), area = new Path();
            float width = slot * 0.6f / model.series.length;
            for (int i = 0; i < series.data.length; i++) {
                float y = plot.bottom - (float) (plot.height() * value(series.data, i) / max);
                float x = plot.left + slot * i + slot / 2;
                if (bars) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color(Boolean.TRUE.equals(series.colorByPoint) ? i : s));
                    float left = plot.left + slot * i + slot * 0.2f + width * s;
                    canvas.drawRect(left, y, left + width, plot.bottom, paint);
                } else if (i == 0) {
                    line.moveTo(x, y);
                    area.moveTo(x, plot.bottom);
                    area.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                    area.lineTo(x, y);
                }
                if (!bars && i == series.data.length - 1) area.lineTo(x, plot.bottom);
            }
            if (bars) continue;
            paint.setColor(color(s));
            if (model.chartType != null && model.chartType.startsWith("area")) {
                paint.setStyle(Paint.Style.FILL);
                paint.setAlpha(80);
                canvas.drawPath(area, paint);
                paint.setAlpha(255);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
