package com.torledor.OnTheWayShop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.torledor.OnTheWayShop.R;

/**
 * Reply box for a comment. Cancel closes it through cancel(); OK hands the typed text to ok(String)
 * and leaves the dialog open for the caller to close once the reply is sent.
 */
public class CommenReplayDiaLog extends Dialog {

    public CommenReplayDiaLog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commen_replay);
        final EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok(etContent.getText().toString());
            }
        });
    }

    public void ok(String str) {
    }
}
