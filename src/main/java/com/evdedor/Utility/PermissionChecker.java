package com.evdedor.Utility;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks for the runtime permissions given in the extra "requestPermission" (String[]) and
 * finishes with RESULT_OK when all of them are granted, RESULT_CANCELED otherwise. Screens start
 * it for a result (9999, 1333 …) before they use the camera, storage, contacts or Bluetooth.
 */
public class PermissionChecker extends Activity {

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] requested = getIntent().getStringArrayExtra("requestPermission");
        ArrayList<String> missing = new ArrayList<>();
        if (requested != null) {
            for (String permission : requested) {
                if (!isGranted(permission)) missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            setResult(RESULT_OK, new android.content.Intent());
            finish();
        } else if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Granted, or not needed: the app writes only its own folders, which need no storage
     * permission from Android 10 on (reading none from Android 13 on).
     */
    private boolean isGranted(String permission) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true;
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        setResult(granted ? RESULT_OK : RESULT_CANCELED, new android.content.Intent());
        finish();
    }
}
