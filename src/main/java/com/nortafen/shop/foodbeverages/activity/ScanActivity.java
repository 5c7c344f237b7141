package com.nortafen.shop.foodbeverages.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nortafen.shop.R;

/**
 * 扫码核销: the code check screen, which first asks a barcode scanner app on the device to read
 * the customer's code. A read code is filled in and checked at once; without a scanner app, or
 * when the scan is cancelled, the screen stays for typing the code in.
 */
public class ScanActivity extends CheckCodeActivity {

    private static final int REQUEST_SCAN = 10020;
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent scan = new Intent(ACTION_SCAN);
            scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
            if (scan.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(scan, REQUEST_SCAN);
            } else {
                showMessage("未找到扫码应用，请手动输入券码");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN || resultCode != RESULT_OK || data == null) return;
        String code = data.getStringExtra("SCAN_RESULT");
        if (TextUtils.isEmpty(code)) return;
        verifyCodeView.setText(code.trim());
        // Same path as the confirm button: the length check, then the confirm request.
        onViewClicked(findViewById(R.id.txt_identify));
    }
}
