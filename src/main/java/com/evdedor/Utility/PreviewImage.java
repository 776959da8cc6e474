package com.evdedor.Utility;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdedor.classes.AllFunction;

import constants.AppConstants;

/**
 * Shows an attachment full screen: the bitmap the list handed over in AppConstants.previewBitmap,
 * else the picked one in sharedBitmap, else the picked file (sharedFile). The intent's "title"
 * names the screen. The handed-over bitmap is let go when the screen closes.
 */
public class PreviewImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        Bitmap bitmap = AppConstants.previewBitmap != null ? AppConstants.previewBitmap
                : AppConstants.sharedBitmap != null ? AppConstants.sharedBitmap
                : AllFunction.decodeBitmap(AppConstants.sharedFile);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        if (bitmap != null) image.setImageBitmap(bitmap);
        setContentView(image);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) AppConstants.previewBitmap = null;
    }
}
