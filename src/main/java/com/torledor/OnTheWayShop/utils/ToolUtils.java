/*
 * Stateless static helpers. Amounts kept as text go through BigDecimal, so arithmetic is exact and
 * two-decimal formatting rounds half up. Dates are formatted and parsed with SimpleDateFormat in
 * the Chinese locale and the device's time zone. The rest are small view and intent helpers: phone
 * masking, dp to px, direct calling, window dimming and random colours.
 */
package com.torledor.OnTheWayShop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Formatting of money, dates and phone numbers, exact decimal arithmetic on amounts kept as text,
 * and a few screen helpers.
 */
public class ToolUtils {

    /**
     * 保留两位小数，如 "12.5" → "12.50"；空值按 0 显示
     */
    public static String formatDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        // Trims, then rounds to two places half up: "2.345" becomes "2.35" and "7" becomes "7.00".
        // toPlainString keeps the result out of exponent form such as "1E+3". Text that is not a
        // number throws NumberFormatException.
        return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Goes through the double's shortest decimal text, so the value is rounded as printed: 0.1 +
     * 0.2 is "0.30000000000000004", which gives "0.30".
     */
    public static String formatDecimal(double value) {
        return formatDecimal(String.valueOf(value));
    }

    /**
     * 保留一位小数，如评分 4.75 → "4.8"
     */
    public static String formatDecimalOne(float value) {
        return new DecimalFormat("0.0").format(value);
    }

    /**
     * a ÷ b, kept to 4 decimals without trailing zeros: "5" ÷ "100" → "0.05"
     */
    public static String twoStringDivide(String a, String b) {
        // Divides at scale 4, rounding half up, then drops trailing zeros: "1" ÷ "3" gives
        // "0.3333" and "10" ÷ "4" gives "2.5". "100" ÷ "1" strips to 1E+2, but toPlainString still
        // prints "100". A zero divisor throws ArithmeticException.
        return new BigDecimal(a.trim()).divide(new BigDecimal(b.trim()), 4, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String twoStringMultiply(String a, String b) {
        // The product is exact and its scale is the sum of both scales: "9.9" × "3" gives "29.7",
        // and "1.50" × "2" gives "3.00".
        return new BigDecimal(a.trim()).multiply(new BigDecimal(b.trim())).toPlainString();
    }

    public static String twoStringSubtract(String a, String b) {
        // The scale is the larger of the two: "10" − "2.5" gives "7.5".
        return new BigDecimal(a.trim()).subtract(new BigDecimal(b.trim())).toPlainString();
    }

    /**
     * Compares two numbers given as text: negative, 0 or positive, as a is less, equal or greater.
     */
    public static int compareSize(String a, String b) {
        // compareTo ignores scale, so "1.0" and "1" compare as 0, where BigDecimal.equals would
        // call them different.
        return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim()));
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5f rounds to nearest before the int cast truncates: 10 dp at density 2.75 is
        // 27.5, which becomes 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 隐藏手机号中间四位：13812345678 → 138****5678
     */
    public static String hidePhone(String phone) {
        // Replaces every run of 3+4+4 digits. Text with fewer than 11 consecutive digits comes
        // back unchanged.
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static String millionToDate(long millis) {
        return format(millis, "yyyy-MM-dd");
    }

    public static String millionToDateYMDHM(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String millionToYM(long millis) {
        return format(millis, "yyyy-MM");
    }

    public static String millionToYear(long millis) {
        return format(millis, "yyyy");
    }

    /**
     * "yyyy-MM-dd HH:mm" (seconds, if any, are ignored) → milliseconds
     */
    public static long dateToStamp(String date) throws ParseException {
        // Parsed in the device's default time zone. Text that does not begin with the pattern
        // throws ParseException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(date).getTime();
    }

    private static String format(long millis, String pattern) {
        // A new formatter is made on each call because SimpleDateFormat instances hold mutable
        // state and cannot be shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 拨打电话（调用方已取得 CALL_PHONE 权限）
     */
    public static void dialPhoneNumber(Activity activity, String phone) {
        // ACTION_CALL places the call at once, unlike ACTION_DIAL, which only fills in the dialer.
        activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * 设置窗口背景透明度，1 为不透明
     */
    public static void bgAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Changed params take effect only when set back on the window. The alpha applies to the
        // whole window, so 0.5f dims everything behind a popup.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 随机颜色，如 "#3FA2C7"
     */
    public static String getRandColorCode() {
        // The bound 0x1000000 gives 0 to 0xFFFFFF, and %06X pads small values, so 0xA2C7 becomes
        // "#00A2C7".
        return String.format("#%06X", new Random().nextInt(0x1000000));
    }
}
