/*
 * Keeps its own copy of the listener because CommomDialog2's field is private. Both fields refer
 * to the same object, so the cancel view and the submit button report to one listener.
 */
package com.torledor.OnTheWayShop.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.torledor.OnTheWayShop.R;

/**
 * CommomDialog2 with a cancel button as well: cancel calls the listener with confirm = false.
 */
public class CommomDialog extends CommomDialog2 {
    private OnCloseListener listener;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs after the parent has set the layout, so the cancel view exists here and can be made
        // visible.
        super.onCreate(savedInstanceState);
        View cancel = findViewById(R.id.cancel);
        cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Like the submit button, cancel leaves dismissing to the listener.
                    listener.onClick(CommomDialog.this, false);
                }
            }
        });
    }
}
