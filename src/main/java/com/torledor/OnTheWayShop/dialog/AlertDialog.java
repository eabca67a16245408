/*
 * The content view is set in the constructor, so Builder's setters can find and fill the message
 * and button views as soon as the Builder exists, before the dialog is shown. The setters may run
 * in any order, and each one overwrites what it sets.
 */
package com.torledor.OnTheWayShop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;

/**
 * Message with a negative and a positive button, built through Builder. Either button closes the
 * dialog and then calls its listener, if one was given.
 */
public class AlertDialog extends Dialog {

    private AlertDialog(Context context) {
        super(context, R.style.dialog);
        // Must come before any findViewById in Builder; without it those lookups would return
        // null.
        setContentView(R.layout.dialog_confirm);
    }

    public static class Builder {
        private final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder setMsg(String msg) {
            ((TextView) dialog.findViewById(R.id.tv_content)).setText(msg);
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            setButton(R.id.tv_cancel, text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            setButton(R.id.tv_ok, text, listener);
            return this;
        }

        /**
         * A button left without a setter keeps its layout text and gets no click handler from this
         * code.
         */
        private void setButton(int id, String text, final View.OnClickListener listener) {
            TextView button = dialog.findViewById(id);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, and then the listener runs with the tapped
                    // view.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }

        public AlertDialog show() {
            dialog.show();
            return dialog;
        }
    }
}
