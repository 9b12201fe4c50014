/*
 * Shows the address and coordinates passed in the intent. The enter button opens NativeDialog with
 * two Location values: the user's position from App.getInstance().Latitude and Longitude, without
 * a name, and the shop as destination, named by its address. The coordinates arrive as strings and
 * are parsed only when the button is tapped.
 */
package com.fenrator.hhh.pension;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenrator.hhh.pension.dialog.NativeDialog;
import com.fenrator.hhh.pension.network.App;
import com.fenrator.hhh.pension.network.BaseActivity;
import com.fenrator.hhh.pension.network.Location;

/**
 * A shop's place: its address (extra AD) and coordinates (extras LAT, LNG, as text). No map is
 * drawn; "导航" offers the installed map apps, or web navigation, from the user's position.
 */
public class MapActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String ad = getIntent().getStringExtra("AD");
        final String lat = getIntent().getStringExtra("LAT");
        final String lng = getIntent().getStringExtra("LNG");
        ((TextView) findViewById(R.id.address)).setText(ad);
        ((TextView) findViewById(R.id.location)).setText("纬度 " + lat + "  经度 " + lng);
        findViewById(R.id.titleback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LAT and LNG must hold decimal numbers, since parseDouble throws on anything else
                // and the tap would fail.
                new NativeDialog(MapActivity.this,
                        new Location(App.getInstance().Latitude, App.getInstance().Longitude, null),
                        new Location(Double.parseDouble(lat), Double.parseDouble(lng), ad)).show();
            }
        });
    }
}
