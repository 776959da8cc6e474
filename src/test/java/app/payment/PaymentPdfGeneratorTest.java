package app.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.Invoice.InvoiceActivity;
import com.evdedor.Invoice.NewEditFragmentTest;
import com.evdedor.Payment.NewEditPaymentActivity;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import constants.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * A payment's receipt sent from the payment screen (Save & Send), behind the plan gate: the page
 * pdfkit.html is copied from the app's assets and loaded, handed the receipt's data through
 * invoice_pdf, and the Base64 it hands back through AndroidFunction is written to the receipt's PDF
 * and offered by e-mail. Robolectric's WebView runs no script, so the test answers for the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentPdfGeneratorTest {

    /** FileProvider keeps the folders it resolved in a static cache; the next test has other folders. */
    @After
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void receiptDataGoesToThePageAndItsPdfToTheEmail() throws Exception {
        NewEditFragmentTest.start();
        NewEditFragmentTest.db().execSQL("UPDATE people SET businessno = '555 0101' WHERE pk = 'P-1'");
        InvoiceActivity editor = NewEditFragmentTest.openFromContact(R.string.invoices);
        NewEditFragmentTest.line(NewEditFragmentTest.editor(editor), "Bread", "2", "50", "0");
        shadowOf(editor).clickMenuItem(1);
        NewEditFragmentTest.db().execSQL("UPDATE invoiceinfo SET invoiceheader = 'Spring order'");

        NewEditPaymentActivity payment = Robolectric.buildActivity(NewEditPaymentActivity.class,
                NewEditFragmentTest.menuChoice(R.string.payment)).setup().get();
        NewEditFragmentTest.idle();
        RecyclerView rows = payment.findViewById(R.id.recyclerViewPayment);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFullHeader).performClick();
        NewEditFragmentTest.idle();
        AppConstants.pdfWebView = null;
        shadowOf(payment).clickMenuItem(2);
        for (int i = 0; i < 100 && AppConstants.pdfWebView == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        WebView page = AppConstants.pdfWebView;
        ShadowWebView shadow = shadowOf(page);
        File html = new File(AllFunction.getPdfDirectory(RuntimeEnvironment.getApplication()), "pdfkit.html");
        assertEquals("file://" + html.getAbsolutePath(), shadow.getLastLoadedUrl());
        assertTrue(html.exists());
        assertTrue(new File(html.getParentFile(), "pdfkit.standalone.js").exists());
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        String call = shadow.getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:invoice_pdf({") && call.contains("\"payment_amount\":\"110.0\"") && call.contains("acme@example.com")
                && call.contains("Business Phone: 555 0101"));
        // The paid invoice's number and amount in the receipt's invoice table, its title as the subtitle.
        assertTrue(call, call.contains("\"invoice_number\":\"1\"") && call.contains("\"invoice_amount\":\"110.0\"") && call.contains("\"sub_title_label\":\"Spring order\""));

        Object bridge = shadow.getJavascriptInterface("AndroidFunction");
        byte[] pdf = "%PDF-1.4 receipt".getBytes();
        bridge.getClass().getMethod("onButtonClick", String.class).invoke(bridge, Base64.encodeToString(pdf, Base64.DEFAULT));
        NewEditFragmentTest.idle();

        Intent chooser = shadowOf(payment).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.hasExtra(Intent.EXTRA_STREAM));
        // Every placeholder of the default body is filled, <notes> too: none reaches the customer.
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.startsWith("Dear ") && !body.contains("<"));
        File written = html.getParentFile().getParentFile().listFiles((d, n) -> n.endsWith(".pdf"))[0];
        assertEquals(new String(pdf), new String(Files.readAllBytes(written.toPath())));
    }
}
