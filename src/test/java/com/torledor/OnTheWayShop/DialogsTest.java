/*
 * Checks the app's own dialogs and its Toolbar on a bare Robolectric activity, with no server
 * involved. Each test shows a dialog, clicks its views by id and records callbacks in calls; JUnit
 * makes a new instance for each test, so the list starts empty every time. The date-picker tests
 * turn the wheels and read the Date given to the sure listener, checking it field by field with
 * Calendar.
 */
package com.torledor.OnTheWayShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torledor.OnTheWayShop.dialog.AlertDialog;
import com.torledor.OnTheWayShop.dialog.CloseOrderDialog;
import com.torledor.OnTheWayShop.dialog.CommenReplayDiaLog;
import com.torledor.OnTheWayShop.dialog.CommomDialog;
import com.torledor.OnTheWayShop.dialog.DiaLogDown;
import com.torledor.OnTheWayShop.widget.Toolbar;
import com.torledor.OnTheWayShop.widget.area.WheelView;
import com.torledor.OnTheWayShop.widget.dateSelect.DatePickerDialog;
import com.torledor.OnTheWayShop.widget.dateSelect.bean.DateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A plain Activity, built, set up and resumed, that serves as the context and window for every
     * dialog.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private void click(Dialog dialog, int id) {
        // The idle runs work the click posted, so the dialog's state can be checked right after.
        dialog.findViewById(id).performClick();
        Screens.idle();
    }

    @Test
    public void confirmationsReportOkAndStayOpenUntilTheCallerClosesThem() {
        // An anonymous DiaLogDown held as a CloseOrderDialog; each override calls super first so
        // the dialog's own handling still runs, then records the call.
        CloseOrderDialog dialog = new DiaLogDown(host, "确认下架该商品") {
            @Override
            public void ok() {
                super.ok();
                calls.add("ok");
            }

            @Override
            public void cancel() {
                super.cancel();
                calls.add("cancel");
            }
        };
        dialog.show();
        assertEquals("确认下架该商品", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        click(dialog, R.id.tv_ok);
        // ok reports but leaves the dialog open; only cancel closes it.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_cancel);
        assertFalse(dialog.isShowing());
        assertEquals(List.of("ok", "cancel"), calls);
    }

    @Test
    public void alertAndTwoButtonDialogsCloseAndReportTheButtonTapped() {
        // tv_ok is the positive button; the click both closes the dialog and calls its listener.
        AlertDialog alert = new AlertDialog.Builder(host).setMsg("确认解绑银行卡").setNegativeButton("取消", null)
                .setPositiveButton("确定", v -> calls.add("positive")).show();
        click(alert, R.id.tv_ok);
        assertFalse(alert.isShowing());
        // The listener gets the dialog and a boolean and closes the dialog itself; the cancel view
        // reports false.
        CommomDialog unbind = new CommomDialog(host, R.style.dialog, "确定解除绑定？", (d, confirm) -> {
            calls.add("confirm=" + confirm);
            d.dismiss();
        });
        unbind.show();
        click(unbind, R.id.cancel);
        assertFalse(unbind.isShowing());
        assertEquals(List.of("positive", "confirm=false"), calls);
    }

    @Test
    public void aReplyIsHandedOverAsTyped() {
        CommenReplayDiaLog reply = new CommenReplayDiaLog(host) {
            @Override
            public void ok(String str) {
                calls.add(str);
            }
        };
        reply.show();
        ((EditText) reply.findViewById(R.id.et_content)).setText("感谢惠顾");
        click(reply, R.id.tv_ok);
        assertEquals(List.of("感谢惠顾"), calls);
    }

    @Test
    public void theDatePickerReportsThePickedMomentAndKeepsTheDayWithinTheMonth() {
        Date[] picked = new Date[1];
        DatePickerDialog dialog = new DatePickerDialog.Builder(host).setTitle("选择开始时间").setType(DateType.TYPE_YMDHM)
                .setCancelListener(null).setSureListener(date -> picked[0] = date).show();
        ViewGroup wheels = dialog.findViewById(R.id.ll_wheels);
        // TYPE_YMDHM builds five wheels: year, month, day, hour and minute.
        assertEquals(5, wheels.getChildCount());
        int[] rows = {0, 1, 30, 9, 5}; // ten years back, February, the 31st, 09:05
        for (int i = 0; i < rows.length; i++) {
            ((WheelView) wheels.getChildAt(i)).setCurrentItem(rows[i], false);
        }
        click(dialog, R.id.done);
        assertFalse(dialog.isShowing());
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR) - 10;
        c.setTime(picked[0]);
        assertEquals(year, c.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
        // February has no 31st, so the day is clamped to the month's last day: 29 when the year
        // divides by 4, else 28.
        assertEquals(year % 4 == 0 ? 29 : 28, c.get(Calendar.DAY_OF_MONTH));
        assertEquals(9, c.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, c.get(Calendar.MINUTE));
    }

    @Test
    public void theMonthPickerShowsOnlyYearAndMonth() {
        Date[] picked = new Date[1];
        DatePickerDialog dialog = new DatePickerDialog.Builder(host).setTitle("选择月份").setType(DateType.TYPE_YM)
                .setSureListener(date -> picked[0] = date).show();
        ViewGroup wheels = dialog.findViewById(R.id.ll_wheels);
        // TYPE_YM builds only year and month wheels; confirming them untouched gives the current
        // month.
        assertEquals(2, wheels.getChildCount());
        click(dialog, R.id.done);
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(picked[0]);
        assertEquals(now.get(Calendar.YEAR), c.get(Calendar.YEAR));
        assertEquals(now.get(Calendar.MONTH), c.get(Calendar.MONTH));
        // With no day wheel, the day is 1.
        assertEquals(1, c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void theToolbarReadsItsOwnAttributes() {
        // The attribute set is built in code, so the Toolbar must read its own title and rightText
        // attributes from it.
        Toolbar toolbar = new Toolbar(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "店铺设置").addAttribute(R.attr.rightText, "保存").build());
        assertEquals("店铺设置", toolbar.getTitle());
        assertEquals("保存", toolbar.getTvRight().getText().toString());
    }
}
