package com.evdedor.tasks;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.billing.BackgroundTask;

/**
 * Uploads a synced picture (an item's photo, a company's logo) as PNG to the upload url that the
 * server gave for it. Parameters: the picture's data (not read; the bitmap is the task's own),
 * the upload url, the file name. A missing url uploads nothing.
 */
public class BitmapSaveTask extends BackgroundTask<String, Void, Boolean> {

    private final Bitmap bitmap;

    public BitmapSaveTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String uploadUrl = params.length > 1 ? params[1] : null;
        if (uploadUrl == null || uploadUrl.isEmpty()) {
            return false;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "image/png");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(png.toByteArray());
            }
            boolean ok = connection.getResponseCode() < 400;
            connection.disconnect();
            return ok;
        } catch (IOException e) {
            if (connection != null) {
                connection.disconnect();
            }
            return false;
        }
    }
}
