package com.evdedor.Invoice;

import static com.evdedor.Invoice.NewEditFragmentTest.editor;
import static com.evdedor.Invoice.NewEditFragmentTest.idle;
import static com.evdedor.Invoice.NewEditFragmentTest.line;
import static com.evdedor.Invoice.NewEditFragmentTest.openFromContact;
import static com.evdedor.Invoice.NewEditFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evdedor.Signature.SignatureActivity;
import com.evdedor.miandroid.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import app.db.LocalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The editor's extras, each from the editor a contact's "+" menu opens: signature, attachment, recurrence, conversion. */
@RunWith(RobolectricTestRunner.class)
public class DocumentExtrasTest {

    /** The screen the activity started for a result, run to its result, which goes back to the activity. */
    static <T extends Activity> T runForResult(Activity from, Class<T> screen, java.util.function.Consumer<T> use) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        idle();
        use.accept(activity);
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
        return activity;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signatureAndAttachmentAreAddedToAnInvoice() throws Exception {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        NewEditFragment editor = editor(activity);
        line(editor, "Bread", "2", "50", "0");

        // the signature pad, signed with one stroke and a name
        shadowOf(activity).clickMenuItem(2);
        runForResult(activity, SignatureActivity.class, pad -> {
            View view = pad.findViewById(R.id.signatureView);
            view.layout(0, 0, 600, 300);
            long t = SystemClock.uptimeMillis();
            float[][] points = {{20, 20}, {120, 90}, {260, 150}, {400, 120}};
            for (int i = 0; i < points.length; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, points[i][0], points[i][1], 0));
            }
            ((EditText) pad.findViewById(R.id.etName)).setText("Ann Smith");
            shadowOf(pad).clickMenuItem(R.id.action_done);
        });

        // the attachment sheet: Document, the permission screen, then the picked PDF
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 order".getBytes());
        editor.binding.layoutAttachment.performClick();
        idle();
        ViewGroup options = (ViewGroup) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("attachmentSheet")).getView();
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i)).getText().toString().equals("Document")) options.getChildAt(i).performClick();
        }
        idle();
        ShadowActivity.IntentForResult permission = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(permission.intent, Activity.RESULT_OK, new Intent());
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        idle();
        assertEquals("order.pdf", editor.binding.tvAttachmentDetails.getText().toString());

        shadowOf(activity).clickMenuItem(1);
        assertTrue(activity.isFinishing());
        String pk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        assertEquals("Ann Smith", new LocalRepository(activity).getSignatureName(pk, "1"));
        List<RecordRow> attached = RecordRows.query("SELECT pk, type, length(imagedata) FROM imageinfo WHERE imagetoinvoice = ? AND type = '0' AND isdeleted = 0", pk);
        assertEquals(String.valueOf(pdf.length()), attached.get(0).getDetail());
        assertTrue(Integer.parseInt(RecordRows.query("SELECT pk, '', length(imagedata) FROM imageinfo WHERE imagetoinvoice = ? AND type = '1'", pk).get(0).getDetail()) > 0);

        // signing the invoice's record leaves its state (the list's active/deleted) alone
        LocalRepository repository = new LocalRepository(activity);
        repository.updateInvoiceSignature(pk, "c2lnbg==", "Ann Smith", "1700000000000", "");
        assertEquals("active", RecordRows.query("SELECT pk, '', state FROM invoiceinfo WHERE pk = ?", pk).get(0).getDetail());
        // the initials (type 2) give their name from the same sign info as the signature
        repository.writableDb.execSQL("UPDATE imageinfo SET type = '2' WHERE imagetoinvoice = ? AND type = '1'", new Object[]{pk});
        assertEquals("Ann Smith", repository.getSignatureName(pk, "2"));
    }

    @Test
    public void billingAddressIsEditedAndWrittenBackToTheCustomer() throws Exception {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        NewEditFragment editor = editor(activity);
        line(editor, "Bread", "2", "50", "0");
        editor.binding.layoutAddress.performClick();
        idle();
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("address")).getView();
        ((EditText) dialog.findViewById(R.id.edtStreet1)).setText("1 Mill Road");
        ((EditText) dialog.findViewById(R.id.edtCity)).setText("Leeds");
        dialog.findViewById(R.id.layoutUpdateToCustomer).performClick();
        dialog.findViewById(R.id.tvDone).performClick();
        idle();
        shadowOf(activity).clickMenuItem(1);

        // the invoice's own billing address, as BillingDetails reads it, and the customer's
        org.json.JSONObject folder = new org.json.JSONObject(RecordRows.query("SELECT pk, '', folder FROM invoiceinfo").get(0).getDetail());
        assertEquals("1", folder.getString("Billing"));
        assertEquals("Leeds", new org.json.JSONObject(folder.getString("Billing_Add")).getString("City"));
        assertEquals("1 Mill Road", RecordRows.query("SELECT pk, ba_street1, '' FROM people WHERE pk = 'P-1'").get(0).getTitle());
    }

    @Test
    public void recurringInvoiceFollowsItsProductsNewPrice() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        line(editor(activity), "Bread", "2", "50", "0");
        shadowOf(activity).clickMenuItem(3);
        runForResult(activity, RecurringActivity.class, repeat -> {
            ((Spinner) repeat.findViewById(R.id.spinnerRecurring)).setSelection(2);
            idle();
            shadowOf(repeat).clickMenuItem(R.id.action_done);
        });
        shadowOf(activity).clickMenuItem(1);
        RecordRow invoice = RecordRows.query("SELECT pk, invoicestatus, recurringintervalinday || ' ' || recurringintervalinstring FROM invoiceinfo").get(0);
        assertEquals("Recurring", invoice.getTitle());
        assertEquals("2 Week", invoice.getDetail());

        // opened again as a list row opens it and saved: still recurring
        Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("PK", invoice.getPk()).putExtra("category", 1);
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
        idle();
        shadowOf(again).clickMenuItem(1);
        assertEquals("Recurring", RecordRows.query("SELECT pk, invoicestatus, '' FROM invoiceinfo WHERE pk = ?", invoice.getPk()).get(0).getTitle());

        // the line's product gets a new price (as the product screen runs it): the recurring invoice
        // follows, 2 x 80 with its VAT (10%) kept
        new LocalRepository(activity).writableDb.execSQL("UPDATE itemlineinfo SET itemlinetoitem = 'PRD-1' WHERE itemlinetoinvoice = ?", new Object[]{invoice.getPk()});
        new RecurringInvoiceGenerator(activity, "PRD-1", 80.0, "", "", Locale.US, true, 1);
        assertEquals(176.0, Double.parseDouble(RecordRows.query("SELECT pk, '', total FROM invoiceinfo WHERE pk = ?", invoice.getPk()).get(0).getDetail()), 0.001);
    }

    @Test
    public void estimateConvertsToAnInvoice() {
        start();
        InvoiceActivity activity = openFromContact(R.string.estimates);
        line(editor(activity), "Cake", "1", "200", "0");
        shadowOf(activity).clickMenuItem(1);
        String estimate = RecordRows.query("SELECT pk, '', '' FROM estimateinfo").get(0).getPk();

        // the estimate opened as its list row opens it, and converted from the editor's menu
        Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        row.putExtra("PK", estimate).putExtra("category", 2).putExtra("isDetail", true);
        InvoiceActivity opened = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
        idle();
        shadowOf(opened).clickMenuItem(4);
        assertTrue(opened.isFinishing());
        Intent invoice = shadowOf(opened).getNextStartedActivity();
        assertEquals(1, invoice.getIntExtra("category", 0));
        assertEquals("Invoiced", RecordRows.query("SELECT pk, estimatestatus, '' FROM estimateinfo WHERE pk = ?", estimate).get(0).getTitle());
        assertEquals(invoice.getStringExtra("PK"), InvoiceListFragment.documents(1, "COM-1").get(0).getPk());
        // its discount as the editor writes it: the number 0.0, the type flag P|N
        RecordRow discount = RecordRows.query("SELECT pk, discount, discountvalue FROM invoiceinfo WHERE pk = ?", invoice.getStringExtra("PK")).get(0);
        assertEquals("0.0 P|N", discount.getTitle() + " " + discount.getDetail());
        assertEquals("Sent", RecordRows.query("SELECT pk, invoicestatus, '' FROM invoiceinfo WHERE pk = ?", invoice.getStringExtra("PK")).get(0).getTitle());

        // the new invoice in the editor: its line and the VAT (10%) came with it
        InvoiceActivity converted = Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
        idle();
        assertEquals("Acme Ltd", editor(converted).binding.autoCustomerName.getText().toString());
        assertEquals("$220.00", editor(converted).binding.tvTotalValue.getText().toString());
        assertEquals(1, RecordRows.query("SELECT pk, '', '' FROM usedtaxinfo WHERE usedtaxtoinvoice = ? AND isdeleted = 0", invoice.getStringExtra("PK")).size());
    }
}
