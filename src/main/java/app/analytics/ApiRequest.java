/*
 * Runs HTTP calls off the main thread and delivers each result, tagged with the caller's request
 * code, to the callback on the main thread. sendRequest and uploadWithFiles both build a Call and
 * hand it to run. run optionally shows a dialog, executes the Call on a shared pool, and turns any
 * exception into ERROR. It then posts the dialog dismissal and the callback to the main looper.
 * Every connection comes from open, which sets timeouts and session headers, and is finished by
 * read, which maps statuses of 400 and above to ERROR and always disconnects.
 */
package app.analytics;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evdedor.classes.AllFunction;
import com.evdedor.classes.AppUtils;
import com.evdedor.network.ApiUrls;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a request to the app's server and hands the answer's body, with the caller's request
 * code, to a PageCallback on the main thread. A failed request (no connection, or an HTTP error
 * status) is answered with "error". A url without a scheme is a path on the server
 * (ApiUrls.baseUrl). The parameters go as form fields (POST) or as the query (GET); files go as
 * a multipart form. With showLoader, a progress dialog covers the activity while it runs.
 */
public class ApiRequest {

    /**
     * Stands in for a body on every failure, so callers tell failure from an answer by comparing
     * against this value.
     */
    public static final String ERROR = "error";

    /**
     * A cached pool shared by every instance, so requests run in parallel and their answers may
     * arrive in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Posting through this keeps dialog dismissal and callbacks on the UI thread, whatever worker
     * finished the call.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Context context;
    private final PageCallback callback;

    /** The context itself gets the answers when it is a PageCallback. */
    public ApiRequest(Context context) {
        // When the context is not a PageCallback the callback is null, and run drops every answer.
        this(context, context instanceof PageCallback ? (PageCallback) context : null);
    }

    public ApiRequest(Context context, PageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The payment screens' form: their requests upload files (uploadWithFiles) or post forms alike. */
    public ApiRequest(Context context, PageCallback callback, boolean withFiles) {
        this(context, callback);
    }

    /** Sends at once. */
    public ApiRequest(Context context, Map<String, String> params, int requestCode, String url,
                      boolean showLoader, String method, PageCallback callback) {
        this(context, callback);
        // The request starts inside the constructor, so the callback must be ready to receive
        // answers before this returns.
        sendRequest(params, requestCode, url, showLoader, method);
    }

    public void sendRequest(Map<String, String> params, int requestCode, String url, boolean showLoader, String method) {
        // The comparison ignores case, and any other string, null included, sends a POST.
        boolean get = RequestMethod.GET.getValue().equalsIgnoreCase(method);
        // Encoded on the calling thread, so changes to the map after this call do not reach the
        // request.
        String form = formEncode(params);
        String target = resolve(url);
        if (get && !form.isEmpty()) {
            target += (target.contains("?") ? "&" : "?") + form;
        }
        String finalTarget = target;
        run(requestCode, showLoader, () -> {
            HttpURLConnection connection = open(context, finalTarget, get ? "GET" : "POST");
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // If writing the body fails, the connection is closed before rethrowing; run then
                // answers ERROR.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    connection.disconnect();
                    throw e;
                }
            }
            // The answer is read on the worker; read closes the connection on every path.
            return read(connection);
        });
    }

    public void execute(Map<String, String> params, int requestCode, String url, boolean showLoader, String method) {
        sendRequest(params, requestCode, url, showLoader, method);
    }

    public void uploadWithFiles(Map<String, String> params, ArrayList<File> files, int requestCode, String url, boolean showLoader) {
        String target = resolve(url);
        run(requestCode, showLoader, () -> {
            // A random boundary makes it unlikely that any field or file content contains the
            // separator.
            String boundary = "----" + UUID.randomUUID();
            HttpURLConnection connection = open(context, target, "POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (DataOutputStream out = new DataOutputStream(connection.getOutputStream())) {
                // Text fields go before files; String.valueOf writes a null value as the text
                // "null", unlike formEncode.
                if (params != null) {
                    for (Map.Entry<String, String> field : params.entrySet()) {
                        out.writeBytes("--" + boundary + "\r\n");
                        out.writeBytes("Content-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n");
                        out.write(String.valueOf(field.getValue()).getBytes(StandardCharsets.UTF_8));
                        out.writeBytes("\r\n");
                    }
                }
                if (files != null) {
                    for (File file : files) {
                        out.writeBytes("--" + boundary + "\r\n");
                        // Every file shares the field name "files[]", so the server receives them
                        // as one list.
                        out.writeBytes("Content-Disposition: form-data; name=\"files[]\"; filename=\"" + file.getName() + "\"\r\n");
                        out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
                        // Each file is read whole into memory before it is written.
                        out.write(Files.readAllBytes(file.toPath()));
                        out.writeBytes("\r\n");
                    }
                }
                // The boundary followed by "--" closes the multipart body.
                out.writeBytes("--" + boundary + "--\r\n");
            } catch (IOException e) {
                connection.disconnect();
                throw e;
            }
            return read(connection);
        });
    }

    /** An absolute url as given; otherwise the path under the server's address. */
    public static String resolve(String url) {
        // A null url targets the server's base address itself.
        if (url == null) {
            return ApiUrls.baseUrl;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        // One leading slash is dropped, so "/login" and "login" both become ApiUrls.baseUrl +
        // "login".
        return ApiUrls.baseUrl + (url.startsWith("/") ? url.substring(1) : url);
    }

    static String formEncode(Map<String, String> params) {
        StringBuilder form = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> field : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                // Pairs follow the map's iteration order; a null value is sent as empty, and {"q":
                // "a&b"} encodes to "q=a%26b".
                form.append(URLEncoder.encode(String.valueOf(field.getKey()), "UTF-8")).append('=')
                        .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this exception cannot occur in practice.
            throw new IllegalStateException(e);
        }
        return form.toString();
    }

    /**
     * Lets request bodies throw IOException, which run catches and turns into ERROR.
     */
    private interface Call {
        String execute() throws IOException;
    }

    private void run(int requestCode, boolean showLoader, Call call) {
        ProgressDialog loader = null;
        // A ProgressDialog needs a live activity window, and it is shown on the calling thread, so
        // this must be called from the main thread.
        if (showLoader && context instanceof Activity && !((Activity) context).isFinishing()) {
            loader = new ProgressDialog(context);
            // Not cancelable, so the user cannot dismiss it before the answer arrives.
            loader.setCancelable(false);
            loader.show();
        }
        ProgressDialog finalLoader = loader;
        executor.execute(() -> {
            String response;
            try {
                // RuntimeExceptions from header lookup or stream code are also answered with
                // ERROR, so the callback is always reached.
                response = call.execute();
            } catch (IOException | RuntimeException e) {
                response = ERROR;
            }
            String answer = response;
            mainHandler.post(() -> {
                // The dialog may already be gone if the activity closed it, hence the isShowing
                // check.
                if (finalLoader != null && finalLoader.isShowing()) {
                    finalLoader.dismiss();
                }
                // Even without a callback, the dialog above is still dismissed.
                if (callback != null) {
                    callback.onResult(answer, requestCode);
                }
            });
        });
    }

    private static HttpURLConnection open(Context context, String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // A connect timeout of 30 s and a read timeout of 60 s surface as SocketTimeoutException,
        // an IOException, which becomes ERROR.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(60000);
        // the headers that name this device and user to the server, as the app's other requests send them
        for (Map.Entry<String, String> header : (context == null ? AllFunction.getSessionParams() : AppUtils.getRequestHeaders(context)).entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        try {
            // This sends the request and reads the status line.
            int status = connection.getResponseCode();
            // For 4xx and 5xx responses the error body is never read.
            if (status >= 400) {
                return ERROR;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8, whatever charset the response declares.
                return body.toString("UTF-8");
            }
        } finally {
            // Runs after both the error return and the full read.
            connection.disconnect();
        }
    }
}
