/*
 * A bottom dialog lists SingKillTitleDto rows in a RecyclerView and hands the time point and time
 * slot of a tapped row to the abstract btnPickBySelect. A subclass decides what that pick does.
 * The constructor only stores the activity and the list. onCreate, which Dialog runs when the
 * dialog is first created, inflates the layout, binds the adapter, and sizes and places the
 * window. The cancel text and any touch outside the dialog both close it.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.adapter.SingnKillAdapter;
import com.torledor.OnTheWayShop.dto.SingKillTitleDto;

import java.util.ArrayList;
import java.util.List;

public abstract class SeletDataDialog extends Dialog implements View.OnClickListener {
    private TextView tvCancle;
    private RecyclerView recyclerView;
    /**
     * The empty initial list is replaced by the constructor argument. The adapter receives that
     * same reference, so the caller's list is what the rows show.
     */
    private List<SingKillTitleDto> mList = new ArrayList<>();
    private Activity activity;
    SingnKillAdapter singnKillAdapter;

    public SeletDataDialog(Activity context, List<SingKillTitleDto> list) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        this.mList = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_title);
        tvCancle = findViewById(R.id.tv_cancle);
        recyclerView = findViewById(R.id.recyclerView);
        tvCancle.setOnClickListener(this);
        // This runs after the constructor has set mList. The activity is passed as the adapter's
        // context.
        singnKillAdapter = new SingnKillAdapter(activity, R.layout.item_kill_titles, mList);
        recyclerView.setAdapter(singnKillAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // A row tap only forwards to the subclass. The dialog stays open unless btnPickBySelect
        // dismisses it.
        singnKillAdapter.setItemOnClick(new SingnKillAdapter.ItemOnClick() {
            @Override
            public void setItemOnClick(String timePoint, String timeSlot) {
                btnPickBySelect(timePoint, timeSlot);
            }
        });
        setViewLocation();
        setCanceledOnTouchOutside(true);
    }

    /**
     * The window spans the full width and wraps its content height. Its y offset is set to the
     * display height in pixels, for example 1920 on a 1080x1920 screen. It must run after
     * setContentView so that getWindow() has attributes to change.
     */
    private void setViewLocation() {
        DisplayMetrics d = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(d);
        int height = d.heightPixels;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.y = height;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // cancel() notifies any cancel listener before the dialog is dismissed.
                cancel();
                dismiss();
                break;
        }
    }

    /**
     * Called once for each row tap, with the values taken from the tapped SingKillTitleDto row.
     */
    public abstract void btnPickBySelect(String timePpoint, String timeSlot);
}
