package com.evdedor.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.analytics.ApiRequest;
import com.evdedor.Models.ImageRequestModel;
import com.evdedor.e.SyncCallback;
import com.google.gson.Gson;

/**
 * Downloads a synced image and hands its bytes and url to the callback on the main thread; a
 * failed download hands over no bytes (an empty array). Made with a context alone, it sends
 * requests to the server like ApiRequest, answering the context.
 */
public class ImageLoader {

    /** Gets a downloaded image. */
    public interface ImageLoadCallback {
        void onImageLoaded(byte[] bytes, String originalUrl);
    }

    private static final ExecutorService executor = Executors.newFixedThreadPool(4);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private SyncCallback syncCallback;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /** The sync's loader: the answers of uploadImages go to the callback. */
    public ImageLoader(Context context, SyncCallback syncCallback) {
        this(context);
        this.syncCallback = syncCallback;
    }

    public ImageLoader(Context context, String url, ImageLoadCallback callback) {
        this(context);
        executor.execute(() -> {
            byte[] bytes = download(url);
            mainHandler.post(() -> callback.onImageLoaded(bytes, url));
        });
    }

    public void sendRequest(Map<String, String> params, int requestCode, String url, boolean showLoader, String method) {
        new ApiRequest(context).sendRequest(params, requestCode, url, showLoader, method);
    }

    /**
     * Uploads the sync's pictures: the list of images (encrypted JSON, "request") and the files.
     * The callback gets the server's answer with the given status, or "" with 0 when it fails.
     */
    public void uploadImages(ImageRequestModel request, ArrayList<File> files, int status, String url, boolean showLoader) {
        Map<String, String> params = new HashMap<>();
        try {
            params.put("request", CryptoUtils.encrypt("YOUR_SERVER_KEY", new Gson().toJson(request)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiRequest(context, (answer, code) -> {
            if (syncCallback != null) {
                boolean failed = ApiRequest.ERROR.equals(answer);
                String text = answer;
                try { // an encrypted request is answered under "response", encrypted with the same key
                    text = CryptoUtils.decrypt("YOUR_SERVER_KEY", new org.json.JSONObject(answer).getString("response"));
                } catch (Exception ignored) {
                }
                syncCallback.onSyncResponse(failed ? "" : text, failed ? 0 : code);
            }
        }).uploadWithFiles(params, files, status, url, showLoader);
    }

    static byte[] download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ApiRequest.resolve(url)).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            return new byte[0];
        }
    }
}
