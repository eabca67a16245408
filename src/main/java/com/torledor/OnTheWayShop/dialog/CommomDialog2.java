/*
 * The content and button label are stored and applied in onCreate, which runs on the first show.
 * So setPositiveButton takes effect only when it is called before the dialog is first shown. The
 * theme comes from the caller, and the layout is dialog_commom2.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;

/**
 * Notice with one button: shows the content and, when the button is tapped, calls the listener
 * with confirm = true. The listener decides whether to dismiss.
 */
public class CommomDialog2 extends Dialog {
    private String content;
    /**
     * Label of the single button unless setPositiveButton changes it.
     */
    private String positiveName = "确定";
    private OnCloseListener listener;

    public CommomDialog2(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog2 setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom2);
        ((TextView) findViewById(R.id.content)).setText(content);
        TextView submit = findViewById(R.id.submit);
        submit.setText(positiveName);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping does nothing, and the dialog stays open until it is
                // cancelled another way, such as with the back key.
                if (listener != null) {
                    listener.onClick(CommomDialog2.this, true);
                }
            }
        });
    }

    public interface OnCloseListener {
        /**
         * dialog is this dialog instance. confirm is true from the submit button and false from
         * CommomDialog's cancel view.
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
