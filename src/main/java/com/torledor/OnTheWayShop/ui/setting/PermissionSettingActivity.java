/*
 * Shows seven labelled checkboxes and keeps the chosen labels as one comma-joined string.
 * onGetBundle stores the incoming "permission" string, and init checks each box whose label text
 * equals one of its comma-separated parts. back() joins the labels of the checked boxes and
 * returns them under the same "permission" key. Matching is on the exact label text, so the
 * strings received and returned use the labels as written in the layout.
 */
package com.torledor.OnTheWayShop.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;

public class PermissionSettingActivity extends BaseActivity {

    @Bind(R.id.check1)
    CheckBox checkBox1;
    @Bind(R.id.text1)
    TextView textView1;
    @Bind(R.id.check2)
    CheckBox checkBox2;
    @Bind(R.id.text2)
    TextView textView2;
    @Bind(R.id.check3)
    CheckBox checkBox3;
    @Bind(R.id.text3)
    TextView textView3;
    @Bind(R.id.check4)
    CheckBox checkBox4;
    @Bind(R.id.text4)
    TextView textView4;
    @Bind(R.id.check5)
    CheckBox checkBox5;
    @Bind(R.id.text5)
    TextView textView5;
    @Bind(R.id.check6)
    CheckBox checkBox6;
    @Bind(R.id.text6)
    TextView textView6;
    @Bind(R.id.check7)
    CheckBox checkBox7;
    @Bind(R.id.text7)
    TextView textView7;

    /**
     * Comma-separated label texts; init only sees the incoming value if onGetBundle has run before
     * it.
     */
    private String appPermission = "";
    @Override
    protected int getViewId() {
        return R.layout.activity_permission_setting;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if(TextUtils.isEmpty(appPermission)){
            return;
        }

        // Each label is compared with every part; for example, the value "A,C" checks the boxes
        // labelled "A" and "C" and leaves the rest as the layout set them. Parts are not trimmed,
        // so " C" would not match "C".
        String[] temName = appPermission.split(",");
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView1.getText().toString().equals(temName[i]))
            {
                checkBox1.setChecked(true);
            }
        }
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView2.getText().toString().equals(temName[i]))
            {
                checkBox2.setChecked(true);
            }
        }
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView3.getText().toString().equals(temName[i]))
            {
                checkBox3.setChecked(true);
            }
        }
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView4.getText().toString().equals(temName[i]))
            {
                checkBox4.setChecked(true);
            }
        }
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView5.getText().toString().equals(temName[i]))
            {
                checkBox5.setChecked(true);
            }
        }
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView6.getText().toString().equals(temName[i]))
            {
                checkBox6.setChecked(true);
            }
        }
        for(int i = 0;i < temName.length;i ++)
        {
            if(textView7.getText().toString().equals(temName[i]))
            {
                checkBox7.setChecked(true);
            }
        }
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // A bundle without the key gives null, which init treats the same as an empty string.
        appPermission = bundle.getString("permission");
    }

    @OnClick(R.id.btn_determine)
    public void back() {

        // Each checked label is appended with a trailing comma; for example, boxes 1 and 3 checked
        // with labels "A" and "C" give "A,C,", and the final comma is cut below to leave "A,C".
        String str = "";

        if(checkBox1.isChecked()){
            str += textView1.getText().toString() + ",";
        }
        if(checkBox2.isChecked()){
            str += textView2.getText().toString() + ",";
        }
        if(checkBox3.isChecked()){
            str += textView3.getText().toString() + ",";
        }
        if(checkBox4.isChecked()){
            str += textView4.getText().toString() + ",";
        }
        if(checkBox5.isChecked()){
            str += textView5.getText().toString() + ",";
        }
        if(checkBox6.isChecked()){
            str += textView6.getText().toString() + ",";
        }
        if(checkBox7.isChecked()){
            str += textView7.getText().toString() + ",";
        }

        // When nothing is checked, str stays empty and the result is an empty string, which avoids
        // calling substring on a zero-length value.
        if(!TextUtils.isEmpty(str)){
            appPermission = str.substring(0, str.length() - 1);
        }else{
            appPermission = "";
        }

        Log.i("Contact", "appPermission:" + appPermission);

        Intent intent = new Intent();
        // The result uses the same "permission" key that onGetBundle reads.
        intent.putExtra("permission", appPermission);
        setResult(RESULT_OK, intent);
        finish();

    }
}
