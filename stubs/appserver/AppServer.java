/*
 * Serves each request through handle, which first strips the base address's path; paths under
 * files/ store a PUT body or return stored bytes, with 404 for an unknown name. Any other call has
 * its fields read from a multipart body or from the query and a form body. The user_id, email and
 * device_id headers fill only fields the form lacks. An encrypted "request" field is tried with
 * each key in KEYS in turn; the first key that decrypts it also encrypts the reply, which is then
 * wrapped as {"response": ...}. The path is logged in calls and dispatched by answer under the
 * server's lock, with null giving 404 and any exception giving 500 and its text. Callers are
 * matched to accounts by the user_id field alone, and start stops any running server before making
 * a new, empty one.
 */
package appserver;

import android.util.Base64;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's own server: a plain JDK HTTP server on this machine, at the port of the
 * server address setting (app.server.url), started by the tests that need it and by the start
 * command with -Dstart.online=true. It serves the calls that the app makes (ApiConstants/ApiUrls),
 * in the shapes its callers build and read, and keeps everything in memory:
 * accounts per e-mail with their password and token; synced rows per account and table, handed
 * back to the account's other devices on download by time since their last sync; uploaded files;
 * the team's permissions per owner (set through the team page's form, team/manage); sent mails and
 * WhatsApp messages with their recipient and files; device tokens and events; the library of
 * payment-method icons (payment/icons), one per payment type that the app names (its images aren't served).
 * Not rebuilt: the plan and purchase service (every check answers unpaid, whatever is sent), mail
 * delivery (a sent message is only recorded) and the team's web page itself.
 */
public final class AppServer {

    /** The keys that the app's callers encrypt their "request" fields with. */
    private static final String[] KEYS = {"YOUR_SERVER_KEY", "ENCRYPTION_KEY_PLACEHOLDER", "YOUR_ENCRYPTION_KEY", "ENCRYPTION_KEY"};
    private static final int PAGE = 100;
    private static final String[] PAYMENT_ICONS = ("paypal visa discover americanexpress mastercard maestro snc paypalcheckout braintree stripe venmo upi"
            + " custom google_pay apple_pay square cash_app knet m_pesa dbs_paylah i_zettle zelle facebook_pay sumup razorpay").split(" ");
    private static AppServer running;

    private final HttpServer server;
    private final String base;
    private int nextUserId = 101;
    final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** Per user id: table → (row id → row, with its upload time and device). */
    final Map<String, Map<String, Map<String, Row>>> rows = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JSONObject> permissions = new ArrayList<>();
    public final List<JSONObject> sent = new ArrayList<>();
    public final List<JSONObject> events = new ArrayList<>();
    /** The path of each call, in order. */
    public final List<String> calls = new ArrayList<>();

    private static final class Row {
        final JSONObject data;
        final long time;
        final String device;

        Row(JSONObject data, long time, String device) {
            this.data = data;
            this.time = time;
            this.device = device;
        }
    }

    private AppServer(String base) throws IOException {
        this.base = base;
        URI uri = URI.create(base);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a new, empty server at the setting's address (this machine's, by default). */
    public static synchronized AppServer start() throws IOException {
        stop();
        running = new AppServer(com.evdedor.network.ApiUrls.baseUrl);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    /** What the team's web page does: the owner gives an invited user the permissions of a company. */
    public synchronized void setPermission(String ownerEmail, String memberEmail, String companyId, JSONObject modules) throws Exception {
        JSONObject owner = accounts.get(ownerEmail), member = accounts.get(memberEmail);
        JSONObject entry = new JSONObject(modules.toString());
        entry.put("user_id", owner.getInt("user_id")).put("owner_email_id", ownerEmail).put("owner_plan", 0)
                .put("company_id", companyId).put("company_name", companyId).put("invited_user_id", member.getInt("user_id"));
        permissions.removeIf(p -> p.optString("company_id").equals(companyId) && p.optInt("invited_user_id") == entry.optInt("invited_user_id"));
        permissions.add(entry);
    }

    /** What the account's payment settings page does: connects a company's online payment (type 1 Stripe) with its merchant id and secret key. */
    public synchronized void setOnlinePayment(String email, String companyId, int type, String merchantId, String clientSecret) throws Exception {
        JSONObject user = accounts.get(email);
        if (!user.has("online_payment_details")) user.put("online_payment_details", new JSONArray());
        user.getJSONArray("online_payment_details").put(new JSONObject().put("company_id", companyId).put("type", String.valueOf(type))
                .put("merchant_id", merchantId).put("client_secret", clientSecret).put("custom_image", ""));
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(URI.create(base).getPath().length());
        byte[] body = readAll(exchange.getRequestBody());
        try {
            if (path.startsWith("files/")) {
                if ("PUT".equals(exchange.getRequestMethod())) {
                    synchronized (this) { files.put(path.replace("files/upload/", "files/"), body); }
                    reply(exchange, 200, "{\"status\":200}".getBytes(StandardCharsets.UTF_8));
                } else {
                    byte[] file = files.get(path);
                    reply(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                }
                return;
            }
            Map<String, String> form = new HashMap<>();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            List<byte[]> uploads = new ArrayList<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), form, uploads);
            } else {
                parseForm(exchange.getRequestURI().getRawQuery(), form);
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            for (String header : new String[]{"user_id", "email", "device_id"}) {
                String value = exchange.getRequestHeaders().getFirst(header);
                if (value != null && !form.containsKey(header)) form.put(header, value);
            }
            String key = null;
            JSONObject request = new JSONObject();
            if (form.containsKey("request")) {
                for (String k : KEYS) {
                    try {
                        request = new JSONObject(decrypt(k, form.get("request")));
                        key = k;
                        break;
                    } catch (Exception ignored) {
                    }
                }
            }
            JSONObject answer;
            synchronized (this) {
                calls.add(path);
                answer = answer(path, form, request, uploads);
            }
            if (answer == null) {
                reply(exchange, 404, "{\"status\":404}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = key == null ? answer.toString() : new JSONObject().put("response", encrypt(key, answer.toString())).toString();
            reply(exchange, 200, text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject answer(String path, Map<String, String> form, JSONObject request, List<byte[]> uploads) throws Exception {
        JSONObject user = userOf(form);
        switch (path) {
            case "user/sign_in": return signIn(form);
            case "user/access_token":
                return user == null ? status(202, "Session expired.") : ok(new JSONObject().put("access_token", user.getString("access_token")));
            case "user/logout":
            case "user/reset_session":
                if (user != null) user.put("access_token", UUID.randomUUID().toString());
                return status(200, "");
            case "user/verify_password":
                return user != null && user.getString("password").equals(form.get("password")) ? status(200, "") : status(401, "Incorrect password.");
            case "user/check_account":
                return accounts.containsKey(form.get("email")) ? status(200, "") : status(201, "No account with this e-mail.");
            case "user/details":
                if (user == null) return status(201, "Not signed in.");
                return ok(new JSONObject().put("user_detail", userDetail(user))).put("msg", "");
            case "settings/upload": // the device's data replaces the account's synced rows (SyncStorageDialog's Current Device Data)
            case "user/delete_data":
                if (user != null) rows.remove(user.getString("user_id"));
                return status(200, "");
            case "user/device_token":
                if (user != null) user.put("device_token", form.getOrDefault("device_token", form.getOrDefault("token", "")));
                return status(200, "");
            case "app/check_version":
                // the newest build this stand-in knows is the asking one's (its code, as "7.6.1(1376)" names it): no update
                String build = new JSONObject(form.getOrDefault("datacount", "{}")).optString("version_num", "(0)").replaceAll(".*\\((\\d+)\\).*", "$1");
                JSONObject data = new JSONObject().put("version_details", new JSONObject().put("version", build)
                        .put("is_forceupdate", "0").put("message", "").put("free_days", 14));
                if (user != null) data.put("user_detail", userDetail(user));
                return ok(data);
            case "app/countries":
            case "app/product_country":
                return ok(countries());
            case "products/list":
            case "pos/products/list":
                return ok(new JSONObject().put("has_subscription", "0").put("plans", new JSONObject()));
            case "plan/check_purchase":
            case "plan/status":
                return status(201, "No purchase found.");
            case "team/permissions":
                JSONArray list = new JSONArray();
                for (JSONObject p : permissions) {
                    if (user != null && p.getInt("invited_user_id") == user.getInt("user_id")) list.put(latestNumbers(p));
                }
                return ok(list);
            case "payment/icons":
                JSONArray icons = new JSONArray();
                for (String name : PAYMENT_ICONS) {
                    icons.put(new JSONObject().put("name", name).put("payment_id", icons.length() + 2)
                            .put("image_path", base + "payment_icons/" + name + ".png").put("payment_type", 0).put("show_in_lib", 1));
                }
                return ok(new JSONObject().put("payment_method", icons));
            case "team/link_users":
                return status(200, "The users are linked.");
            case "sync/status":
                if (user == null) return status(401, "Not signed in.");
                Map<String, Map<String, Row>> stored = rows.get(user.getString("user_id"));
                return ok(new JSONObject().put("moon_sync", stored == null || stored.isEmpty() ? "0" : "1").put("invited_data", "0"));
            case "sync/upload_image":
                return imageUrls(user, request);
            case "sync/upload":
                return upload(user, form, request);
            case "sync/data":
                return download(user, form, request);
            case "mail/send":
            case "whatsapp/send":
                JSONArray attached = new JSONArray();
                for (byte[] upload : uploads) attached.put(new String(upload, StandardCharsets.ISO_8859_1));
                JSONObject message = new JSONObject(form).put("channel", path).put("files", attached);
                sent.add(message);
                return status(200, "Sent to " + form.getOrDefault("to", form.getOrDefault("mobile_no", "")) + ".");
            case "mail/verify_sender":
            case "notification/read":
            case "events/log":
                events.add(new JSONObject(form).put("path", path));
                return status(200, "");
            default:
                return null;
        }
    }

    private JSONObject signIn(Map<String, String> form) throws Exception {
        String email = form.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        String password = form.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty()) return status(400, "Please enter your e-mail and password.");
        JSONObject account = accounts.get(email);
        if ("signup".equals(form.get("type"))) {
            if (account != null) return status(409, "An account with this e-mail already exists.");
            account = new JSONObject().put("user_id", String.valueOf(nextUserId++)).put("email", email)
                    .put("name", email.substring(0, email.indexOf('@'))).put("password", password)
                    .put("access_token", UUID.randomUUID().toString());
            accounts.put(email, account);
        } else if (account == null) {
            return status(404, "No account with this e-mail.");
        } else if (!account.getString("password").equals(password)) {
            return status(401, "Incorrect password.");
        }
        return ok(new JSONObject().put("user_id", account.getString("user_id")).put("email", email)
                .put("name", account.getString("name")).put("access_token", account.getString("access_token")));
    }

    /** Stores each uploaded row under its table and id, stamped with the time and the device that sent it. */
    private JSONObject upload(JSONObject user, Map<String, String> form, JSONObject request) throws Exception {
        if (user == null) return status(401, "Not signed in.").put("email", "");
        JSONObject tables = request.getJSONObject("data").getJSONObject("data");
        Map<String, Map<String, Row>> stored = rows.computeIfAbsent(user.getString("user_id"), k -> new HashMap<>());
        long now = System.currentTimeMillis();
        for (java.util.Iterator<String> it = tables.keys(); it.hasNext(); ) {
            String table = it.next();
            JSONArray list = tables.optJSONArray(table);
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                String id = row.optString("uniqueidentifier", row.optString("pk", UUID.randomUUID().toString()));
                stored.computeIfAbsent(table, k -> new LinkedHashMap<>()).put(id, new Row(row, now, form.getOrDefault("device_id", "")));
            }
        }
        return status(200, "");
    }

    /** The account's rows that other devices sent since the asking device's last sync, a page at a time. */
    private JSONObject download(JSONObject user, Map<String, String> form, JSONObject request) throws Exception {
        if (user == null) return status(401, "Please sign in again.").put("email", form.getOrDefault("email", ""));
        long since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(request.optString("sync_date", "1970-01-01 00:00:00")).getTime();
        int offset = Integer.parseInt(request.optString("offset", "0"));
        List<Map.Entry<String, JSONObject>> found = new ArrayList<>();
        Map<String, Map<String, Row>> stored = rows.getOrDefault(user.getString("user_id"), new HashMap<>());
        for (Map.Entry<String, Map<String, Row>> table : stored.entrySet()) {
            for (Row row : table.getValue().values()) {
                if (row.time / 1000 * 1000 >= since && !row.device.equals(form.getOrDefault("device_id", ""))) {
                    found.add(Map.entry(table.getKey(), row.data));
                }
            }
        }
        JSONObject tables = new JSONObject();
        for (int i = offset; i < Math.min(found.size(), offset + PAGE); i++) {
            if (!tables.has(found.get(i).getKey())) tables.put(found.get(i).getKey(), new JSONArray());
            tables.getJSONArray(found.get(i).getKey()).put(found.get(i).getValue());
        }
        return ok(new JSONObject().put("user_id", user.getString("user_id")).put("offsetsize", PAGE)
                .put("bearer_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis()))
                .put("data", tables));
    }

    /** Where each listed picture is to be put (file_upload_url) and read back from (api_upload_url). */
    private JSONObject imageUrls(JSONObject user, JSONObject request) throws Exception {
        JSONObject data = new JSONObject();
        for (String table : new String[]{"companiesinfo", "imageinfo", "newiteminfo"}) {
            JSONArray list = request.optJSONArray(table), urls = new JSONArray();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject file = list.getJSONObject(i);
                String name = (user == null ? "0" : user.getString("user_id")) + "/" + file.optString("file_name");
                urls.put(new JSONObject().put("uniqueidentifier", file.optString("uniqueidentifier"))
                        .put("api_upload_url", base + "files/" + name).put("file_upload_url", base + "files/upload/" + name));
            }
            data.put(table, urls);
        }
        return ok(data);
    }

    /** Each module's latest document number and date among the owner's synced rows of the company. */
    private JSONObject latestNumbers(JSONObject permission) throws Exception {
        Map<String, Map<String, Row>> stored = rows.getOrDefault(permission.getString("user_id"), new HashMap<>());
        String[][] modules = {{"invoice", "invoiceinfo"}, {"bill", ""}, {"salesreceipt", ""}, {"proforma", ""}, {"estimate", "estimateinfo"},
                {"deliverychallan", ""}, {"po", ""}, {"credit", "creditnoteinfo"}, {"expense", "expenseinfo"}, {"payment", "paymentinfo"}};
        for (String[] module : modules) {
            JSONObject latest = new JSONObject().put("number", "").put("date", "");
            for (Row row : stored.getOrDefault(module[1], new HashMap<>()).values()) {
                if (row.data.toString().contains("\"" + permission.getString("company_id") + "\"")
                        && row.data.optString("number").compareTo(latest.getString("number")) > 0) {
                    latest.put("number", row.data.optString("number")).put("date", row.data.optString("entrydate"));
                }
            }
            permission.put(module[0] + "_number_data", latest);
        }
        return permission;
    }

    private JSONArray countries() throws Exception {
        JSONArray list = new JSONArray();
        int id = 1;
        for (String code : Locale.getISOCountries()) {
            list.put(new JSONObject().put("country_id", String.valueOf(id++)).put("country_code", code)
                    .put("country_name", new Locale("", code).getDisplayCountry(Locale.ENGLISH))
                    .put("phone_code", "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(code)));
        }
        return list;
    }

    private JSONObject userOf(Map<String, String> form) {
        for (JSONObject account : accounts.values()) {
            if (account.optString("user_id").equals(form.get("user_id"))) return account;
        }
        return null;
    }

    /** The account's details as user/details and the version check hand them out: its login and its companies' online payment keys. */
    private static JSONObject userDetail(JSONObject user) throws Exception {
        return new JSONObject().put("login_email_id", new JSONObject().put("email", user.getString("email")).put("name", user.getString("name")).put("is_verified", "1"))
                .put("online_payment_details", user.optJSONArray("online_payment_details") == null ? new JSONArray() : user.getJSONArray("online_payment_details"));
    }

    private static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("status", 200).put("data", data);
    }

    private static JSONObject status(int status, String msg) throws Exception {
        return new JSONObject().put("status", status).put("msg", msg);
    }

    // ---------------------------------------------------------------- wire formats

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** A multipart form: its text fields go to form, its files to uploads. */
    private static void multipart(byte[] body, String boundary, Map<String, String> form, List<byte[]> uploads) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int name = head.indexOf("name=\"");
            if (head.contains("filename=")) {
                uploads.add(content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name >= 0) {
                form.put(head.substring(name + 6, head.indexOf('"', name + 6)),
                        new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The app's message encryption (CryptoUtils): AES/CBC/PKCS5, SHA-256 of the key, IV in front, Base64. */
    static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secret(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] message = new byte[16 + body.length];
        System.arraycopy(iv, 0, message, 0, 16);
        System.arraycopy(body, 0, message, 16, body.length);
        return Base64.encodeToString(message, Base64.NO_WRAP);
    }

    static String decrypt(String key, String text) throws Exception {
        byte[] message = Base64.decode(text, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secret(key), new IvParameterSpec(message, 0, 16));
        return new String(cipher.doFinal(message, 16, message.length - 16), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secret(String key) throws Exception {
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
