package com.torledor.OnTheWayShop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torledor.OnTheWayShop.R;

/**
 * Asks the user to confirm the message with a cancel and an OK button. Cancel closes the dialog
 * through cancel(); OK calls ok() and leaves the dialog open, so callers close it themselves, most
 * of them once the server has answered.
 */
public class CloseOrderDialog extends Dialog {
    private String content;

    public CloseOrderDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok();
            }
        });
    }

    public void ok() {
    }
}
