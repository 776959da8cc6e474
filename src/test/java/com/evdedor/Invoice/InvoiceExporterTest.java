package com.evdedor.Invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import appserver.AppServer;

import com.evdedor.PDFActivity.PDFViewer;
import com.evdedor.Settings.PDFSettingActivity;
import com.evdedor.Settings.PdfSettingsFragmentTest;
import com.evdedor.StartApp;
import com.evdedor.miandroid.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import constants.AppConstants;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * A document's PDF, e-mail and server send from the editor's Send menu (InvoiceActivity), behind
 * the plan gate: the invoice's data handed to the page's invoice_pdf, and the Base64 that the page
 * hands back through AndroidFunction (Robolectric's WebView runs no script, so the test answers
 * for the page) written to the invoice's PDF and offered to the viewer, the mail apps or the
 * server's mail route.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceExporterTest {

    @After
    public void tearDown() throws Exception {
        AppServer.stop();
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A new invoice of 2 x 50 with VAT 10% for Acme, sent by the Send menu's entry: the page's data. */
    public static String send(InvoiceActivity editor, int entry) {
        NewEditFragmentTest.line(NewEditFragmentTest.editor(editor), "Bread", "2", "50", "0");
        shadowOf(editor).clickMenuItem(R.id.menu_email);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(entry));
        WebView page = AppConstants.pdfWebView;
        ShadowWebView shadow = shadowOf(page);
        assertTrue(shadow.getLastLoadedUrl().endsWith("/PDF/pdfkit.html") && new File(shadow.getLastLoadedUrl().substring(7)).exists());
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        return shadow.getLastLoadedUrl();
    }

    /** The page's PDF handed back through the bridge. */
    private static void pageAnswers(byte[] pdf) throws Exception {
        Object bridge = shadowOf(AppConstants.pdfWebView).getJavascriptInterface("AndroidFunction");
        bridge.getClass().getMethod("onButtonClick", String.class).invoke(bridge, Base64.encodeToString(pdf, Base64.DEFAULT));
        NewEditFragmentTest.idle();
    }

    @Test
    public void invoicePdfGoesToThePageThenToTheViewerAndTheMailApps() throws Exception {
        NewEditFragmentTest.start();
        // a euro company as the set-up writes it; the customer has no currency of its own
        NewEditFragmentTest.db().execSQL("UPDATE companiesinfo SET currencylocal = ?", new Object[]{app.projectdetail.DrawerScreens.SETTINGS});
        // PDF Settings, as the settings hub opens it: the company's e-mail hidden, the logo Large
        Map<String, Function0<Spinner>> rows = PdfSettingsFragmentTest.Companion.rows(Robolectric.buildActivity(PDFSettingActivity.class, new Intent()
                .putExtra("settingFor", 0).putExtra("callFrom", 1).putExtra("selectedLayout", 0)).setup().get());
        PdfSettingsFragmentTest.Companion.pick(rows.get("C Email").invoke(), "Hide");
        PdfSettingsFragmentTest.Companion.pick(rows.get("logo size").invoke(), "Large");
        InvoiceActivity editor = NewEditFragmentTest.openFromContact(R.string.invoices);
        String call = send(editor, R.id.menu_asinvoice);
        assertTrue(call, call.contains("\"C_Email\":0") && call.contains("\"logo_size\":14") && call.contains("\"C_Phone\":1"));
        assertTrue(call, call.startsWith("javascript:invoice_pdf({") && call.contains("\"item_name\":\"Bread\"")
                && call.contains("\"total\":\"110,00\"") && call.contains("acme@example.com") && call.contains("\"invoice_number\":\"1\""));
        assertTrue(call, call.contains("\"currency_code\":\"EUR\"") && call.contains("\"selected_currency\":\"€\""));
        pageAnswers("%PDF-1.4 invoice".getBytes());
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(PDFViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals("%PDF-1.4 invoice", new String(Files.readAllBytes(new File(viewer.getStringExtra("path")).toPath())));
        assertEquals(1, RecordRows.query("SELECT pk, '', '' FROM invoiceinfo WHERE invoicetopeople = 'P-1'").size());

        // Save & Send, with the device's mail apps (the default mail setting)
        send(editor, R.id.menu_asestimate);
        pageAnswers("%PDF-1.4 invoice".getBytes());
        Intent mail = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("acme@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(1, mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Save & Print with no printer chosen asks for one
        shadowOf(editor).clickMenuItem(R.id.menu_email);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_asproformainvoice));
        for (int i = 0; i < 100 && !"Please setup printer from settings".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Please setup printer from settings", ShadowToast.getTextOfLatestToast());
    }

    /** Signed in, mail goes through the app's mail server: the in-app form sends it there; offline the network message shows. */
    @Test
    public void invoiceEmailReachesTheServerAndOfflineTheMessageShows() throws Exception {
        AppServer server = AppServer.start();
        NewEditFragmentTest.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE).edit().putString("current_user_email", "owner@shop.test")
                .putString("email_server", "Moon Mail Server").commit();
        InvoiceActivity editor = NewEditFragmentTest.openFromContact(R.string.invoices);
        send(editor, R.id.menu_asestimate);
        pageAnswers("%PDF-1.4 invoice".getBytes());
        Intent form = shadowOf(editor).getNextStartedActivity();
        assertEquals(CustomEmail.class.getName(), form.getComponent().getClassName());

        CustomEmail mail = Robolectric.buildActivity(CustomEmail.class, form).setup().get();
        shadowOf(mail).clickMenuItem(1);
        for (int i = 0; i < 200 && !mail.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, server.sent.size());
        JSONObject sent = server.sent.get(0);
        assertEquals("acme@example.com", sent.getString("to"));
        assertEquals("owner@shop.test", sent.getString("from"));
        assertEquals("%PDF-1.4 invoice", sent.getJSONArray("files").getString(0));
        assertEquals("Sent to acme@example.com.", ShadowToast.getTextOfLatestToast());

        // WhatsApp: the PDF through the server to the contact's mobile
        NewEditFragmentTest.db().execSQL("UPDATE people SET mobileno = '+15550100' WHERE pk = 'P-1'");
        shadowOf(editor).clickMenuItem(R.id.menu_whatsapp);
        shadowOf(AppConstants.pdfWebView).getWebViewClient().onPageFinished(AppConstants.pdfWebView, "");
        pageAnswers("%PDF-1.4 invoice".getBytes());
        for (int i = 0; i < 200 && (server.sent.size() < 2 || !"Sent to +15550100.".equals(ShadowToast.getTextOfLatestToast())); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("+15550100", server.sent.get(1).getString("mobile_no"));
        assertEquals("whatsapp/send", server.sent.get(1).getString("channel"));
        assertEquals("Sent to +15550100.", ShadowToast.getTextOfLatestToast());

        // the form refuses an empty To
        CustomEmail empty = Robolectric.buildActivity(CustomEmail.class, form).setup().get();
        ((android.widget.EditText) empty.findViewById(R.id.edtEmailTo)).setText(" ");
        shadowOf(empty).clickMenuItem(1);
        NewEditFragmentTest.idle();
        assertEquals("Please enter a valid email.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.sent.size());

        // without a network nothing leaves the device
        StartApp.offline((android.app.Application) app);
        CustomEmail again = Robolectric.buildActivity(CustomEmail.class, form).setup().get();
        shadowOf(again).clickMenuItem(1);
        NewEditFragmentTest.idle();
        assertEquals("The Internet connection not available.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.sent.size());
    }
}
