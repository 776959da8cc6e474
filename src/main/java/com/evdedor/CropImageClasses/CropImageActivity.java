package com.evdedor.CropImageClasses;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.evdedor.classes.AllFunction;

import constants.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen in its plainest form: it takes the picture its caller left in
 * AppConstants.cropBitmap (ExcelTemplateFragment leaves it in cropSourceBitmap), keeps it as it is,
 * saves it to a file in the app's temp folder and returns that file as a CropImageView.CropResult,
 * with the "Shape" the caller asked for.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = AppConstants.cropBitmap != null ? AppConstants.cropBitmap : AppConstants.cropSourceBitmap;
        AppConstants.cropBitmap = null;
        AppConstants.cropSourceBitmap = null;
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File file = new File(AllFunction.getTempDirectory(this), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImageHelper.CROP_IMAGE_EXTRA_RESULT, new CropImageView.CropResult(Uri.fromFile(file)));
        result.putExtra("Shape", getIntent().getStringExtra("Shape"));
        setResult(RESULT_OK, result);
        finish();
    }
}
