/*
 * Builder collects the title, item texts and listener, and its show() creates the dialog and shows
 * it in one step. The rows are built in onCreate, which runs on the first show. Because the dialog
 * keeps a reference to its Builder, it reads the title, items and listener at that moment.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;

/**
 * Bottom sheet listing a title, one row per item and a cancel row. Tapping an item reports its
 * index and text to the listener and closes the sheet. Built and shown through Builder.
 */
public class ActionSheetDialog extends Dialog {
    private final Builder builder;

    private ActionSheetDialog(Builder builder) {
        super(builder.context, R.style.ActionSheetDialogStyle);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action_sheet);
        ((TextView) findViewById(R.id.tv_title)).setText(builder.title);
        LinearLayout items = findViewById(R.id.ll_items);
        // Inflates one row per array entry from item_action_sheet and adds them in order. An empty
        // items array leaves only the title and the cancel row.
        for (int i = 0; i < builder.items.length; i++) {
            // A final copy of i for the click listener, so each row reports its own index.
            final int position = i;
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_action_sheet, items, false);
            row.setText(builder.items[i]);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, so the listener gets the tapped
                    // index and its text after the sheet has gone.
                    dismiss();
                    if (builder.listener != null) {
                        builder.listener.onItemClick(position, builder.items[position]);
                    }
                }
            });
            items.addView(row);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 底部弹出，宽度占满屏幕
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // Tapping outside the sheet closes it without calling the listener, just as the cancel row
        // does.
        setCanceledOnTouchOutside(true);
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        /**
         * Starts as an empty array. addSheetItem needs a non-null array, since onCreate reads its
         * length.
         */
        private String[] items = new String[0];
        private OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addSheetItem(String[] items) {
            // The array is kept, not copied, so changes made to it before the first show appear in
            // the rows.
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheetDialog show() {
            ActionSheetDialog dialog = new ActionSheetDialog(this);
            dialog.show();
            return dialog;
        }

        public interface OnItemClickListener {
            void onItemClick(int position, String item);
        }
    }
}
