/*
 * Loads the area tree from assets once in init, then lets the user pick a province and then a city
 * through two action sheets. The city pick sets areaName and areaId. Those two fields are shared
 * by selectCity and confirm, so confirm succeeds only after a city has been picked in this screen.
 * confirm then checks the street address and builds the result from the fields and the text boxes.
 */
package com.torledor.OnTheWayShop.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torledor.OnTheWayShop.R;
import com.torledor.OnTheWayShop.base.BaseActivity;
import com.torledor.OnTheWayShop.dialog.ActionSheetDialog;
import com.torledor.OnTheWayShop.dto.CityDto;
import com.torledor.OnTheWayShop.dto.PoiAddressDto;
import com.torledor.OnTheWayShop.widget.Toolbar;

import java.io.IOException;
import java.util.List;
import java.util.Scanner;

/**
 * Address picker: the area (province, then city, from assets/androidArea.json), the street address
 * and the coordinates. On confirm it returns a PoiAddressDto under "selectAddress": areaName is
 * province + city, areaId the city's id, snippet areaName + street address, so callers get the
 * street address back by removing areaName from the snippet.
 */
public class CustomAddressActivity extends BaseActivity {
    private TextView tvArea;
    private EditText etAddress;
    private EditText etLatitude;
    private EditText etLongitude;

    /**
     * Parsed once in init and only read afterwards; the position tapped in the province sheet
     * indexes this list, so the sheet's names are built in the same order.
     */
    private List<CityDto> provinces;
    /**
     * Both fields stay empty until a city is picked; confirm treats an empty areaId as no area
     * chosen.
     */
    private String areaName = "";
    private String areaId = "";

    @Override
    protected int getViewId() {
        return R.layout.activity_custom_address;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) throws IOException {
        ((Toolbar) findViewById(R.id.toolbar)).setTitle("选择地址");
        tvArea = findViewById(R.id.tv_area);
        etAddress = findViewById(R.id.et_address);
        etLatitude = findViewById(R.id.et_latitude);
        etLongitude = findViewById(R.id.et_longitude);
        // The "\\A" delimiter matches only at the start of the input, so next() returns the whole
        // file as one token. The finally closes the scanner, and with it the asset stream, even if
        // parsing throws; an IOException from open propagates out of init.
        Scanner scanner = new Scanner(getAssets().open("androidArea.json"), "UTF-8");
        try {
            provinces = JSON.parseArray(scanner.useDelimiter("\\A").next(), CityDto.class);
        } finally {
            scanner.close();
        }
    }

    @Override
    protected void initListener() {
        tvArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectProvince();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    private void selectProvince() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
        }
        new ActionSheetDialog.Builder(this)
                .setTitle("选择省份")
                .addSheetItem(names)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        // Picking a province only opens the city sheet and stores nothing, so
                        // dismissing the city sheet keeps the previous area.
                        selectCity(provinces.get(position));
                    }
                })
                .show();
    }

    private void selectCity(final CityDto province) {
        final List<CityDto.CitiesBean> cities = province.getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        new ActionSheetDialog.Builder(this)
                .setTitle("选择城市")
                .addSheetItem(names)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String item) {
                        // item is the name shown at position, joined to the province name with no
                        // separator; for example province "A省" and city "B市" give "A省B市".
                        areaName = province.getAreaName() + item;
                        areaId = cities.get(position).getAreaId();
                        tvArea.setText(areaName);
                    }
                })
                .show();
    }

    private void confirm() {
        String address = etAddress.getText().toString().trim();
        // The area is checked before the address, so with both missing only the area message
        // shows.
        if (TextUtils.isEmpty(areaId)) {
            showMessage("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showMessage("请输入详细地址");
            return;
        }
        PoiAddressDto dto = new PoiAddressDto();
        dto.setAreaName(areaName);
        dto.setAreaId(areaId);
        dto.setSnippet(areaName + address);
        // Coordinates are read leniently and not range-checked: an empty or non-numeric box gives
        // 0.0, and a value such as 200 passes through unchanged.
        dto.setLatitude(toDouble(etLatitude));
        dto.setLongitude(toDouble(etLongitude));
        Intent intent = new Intent();
        intent.putExtra("selectAddress", dto);
        finishResult(intent);
    }

    /**
     * An empty or unreadable coordinate counts as 0.
     */
    private static double toDouble(EditText editText) {
        try {
            // Double.parseDouble also accepts forms such as "1e2", which becomes 100.0.
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
