/*
 * Drives InvoiceActivity's editor as a user would, opened with NewEditFragmentTest's helpers:
 * start(), openFromContact, editor and line. It then checks what was saved, through
 * RecordRows.query and LocalRepository. runForResult takes the screen the activity just started
 * for a result, runs it and hands its result back, so it must follow the call that starts that
 * screen. touch, tap and stroke send MotionEvents through the window's root, so hit-testing,
 * scrolling and the pad's drawing all apply; menu finds bar items, overflow included, through
 * DrawerScreens. The colour tests set the static AppConstants.colorPickerTarget and clear it
 * afterwards, because that field is shared with any test that runs later.
 */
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
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evdedor.Activity.ColorPicker;
import com.evdedor.Signature.ColorPickerView11;
import com.evdedor.Signature.Colorpiker;
import com.evdedor.classes.AllFunction;
import com.evdedor.Signature.SignatureActivity;
import com.evdedor.Signature.SignaturePad.SignaturePad;
import com.evdedor.miandroid.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import app.db.LocalRepository;
import constants.AppConstants;
import app.projectdetail.DrawerScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The editor's extras, each from the editor a contact's "+" menu opens: signature, attachment, recurrence, conversion. */
@RunWith(RobolectricTestRunner.class)
public class DocumentExtrasTest {

    /** The screen the activity started for a result, run to its result, which goes back to the activity. */
    static <T extends Activity> T runForResult(Activity from, Class<T> screen, java.util.function.Consumer<T> use) {
        // The last activity started for a result; the check fails at once if a different screen
        // was started.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        // Built from the same intent, so the extras the editor put on it reach the screen; setup
        // runs it through create, start and resume.
        T activity = Robolectric.buildActivity(screen, started.intent).setup().get();
        idle();
        use.accept(activity);
        // Returns the screen's result code and data to the starting activity, which runs its
        // onActivityResult as if the screen had finished.
        shadowOf(from).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
        return activity;
    }

    /** A finger's tap at [fraction] of [view]'s width, at its middle height, where it lies on the screen (scrolled to first, as a finger scrolls). */
    public static void touch(View view, float fraction) {
        // Scrolls the view's ancestors at once so the view lies inside the window before its
        // position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view must be shown, non-empty and wholly within the root's height; otherwise the tap
        // would land on some other view.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight());
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same time and place make a tap. They are sent to the root, so
        // the touch reaches whatever lies at that point on screen.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x is the view's left edge plus width times fraction; a 200 px view at x 40 tapped at
            // 0.3 gets x 100. y is the view's vertical middle.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.getWidth() * fraction, at[1] + view.getHeight() / 2f, 0));
        }
        idle();
    }

    public static void tap(View view) {
        // 0.5 taps the horizontal centre.
        touch(view, 0.5f);
    }

    /** A stroke across the pad, drawn by a finger on the screen. */
    private static void stroke(View pad) {
        int[] at = new int[2];
        pad.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Four points relative to the pad's top-left corner: the first is DOWN, the last is UP and
        // the two between are MOVEs.
        float[][] points = {{20, 20}, {120, 90}, {200, 150}, {280, 120}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step by 40 ms (0, 40, 80, 120), so each point comes after the one before
            // it.
            pad.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40L, action, at[0] + points[i][0], at[1] + points[i][1], 0));
        }
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signatureAndAttachmentAreAddedToAnInvoice() throws Exception {
        // Each test sets up its data with start() before any editor opens.
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        NewEditFragment editor = editor(activity);
        // One line: Bread, quantity 2, price 50, the last field 0.
        line(editor, "Bread", "2", "50", "0");

        // the signature pad: a wrong stroke cleared, a wider red pen, a name and a date, each by a touch
        shadowOf(activity).clickMenuItem(2);
        // Menu item 2 has just started the signature pad; runForResult checks that and returns its
        // result to the editor.
        runForResult(activity, SignatureActivity.class, pad -> {
            SignaturePad view = pad.findViewById(R.id.signatureView);
            stroke(view);
            tap(pad.findViewById(R.id.resetSignatureImg));
            // After the reset the pad holds no stroke and its hint shows again.
            assertTrue(view.isEmpty() && pad.findViewById(R.id.hintText).isShown());
            tap(pad.findViewById(R.id.editLayout));
            // Touched at 30% of the seek bar's width, so progress must move above 10.
            touch(pad.findViewById(R.id.penSeekBar), 0.3f);
            assertTrue(((SeekBar) pad.findViewById(R.id.penSeekBar)).getProgress() > 10);
            tap(pad.findViewById(R.id.editLayout));
            tap(pad.findViewById(R.id.colorLayout));
            // The colour row starts ColorPicker for a result; the pad receives the reply string,
            // and the saved bitmap must later contain red pixels.
            ShadowActivity.IntentForResult picker = shadowOf(pad).getNextStartedActivityForResult();
            assertEquals(ColorPicker.class.getName(), picker.intent.getComponent().getClassName());
            shadowOf(pad).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("color", "255,0,0,1"));
            stroke(view);
            tap(pad.findViewById(R.id.etName));
            ((EditText) pad.findViewById(R.id.etName)).setText("Ann Smith");
            tap(pad.findViewById(R.id.edtDate));
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Months count from 0, so 0 is January; the saved date is checked below as 2026-01-15.
            date.updateDate(2026, 0, 15);
            tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
            // Done sets the pad's result, which runForResult passes back to the invoice editor.
            tap(pad.findViewById(R.id.action_done));
        });

        // the attachment sheet: Document, the permission screen, then the picked PDF
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "order.pdf");
        // Only the file's byte length is compared later, against the stored attachment.
        Files.write(pdf.toPath(), "%PDF-1.4 order".getBytes());
        editor.binding.layoutAttachment.performClick();
        idle();
        // The sheet is the DialogFragment tagged "attachmentSheet"; its rows are TextViews,
        // matched by their text.
        ViewGroup options = (ViewGroup) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("attachmentSheet")).getView();
        for (int i = 0; i < options.getChildCount(); i++) {
            if (((TextView) options.getChildAt(i)).getText().toString().equals("Document")) options.getChildAt(i).performClick();
        }
        idle();
        // Document first starts a permission screen; an OK result lets the editor go on.
        ShadowActivity.IntentForResult permission = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(permission.intent, Activity.RESULT_OK, new Intent());
        idle();
        // Next comes the content picker; it receives the PDF's file Uri as the picked document.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        idle();
        // The attachment row shows the picked file's name.
        assertEquals("order.pdf", editor.binding.tvAttachmentDetails.getText().toString());

        // Menu item 1 saves the invoice and closes the editor.
        shadowOf(activity).clickMenuItem(1);
        assertTrue(activity.isFinishing());
        // The only invoice row is the one just saved; the three selected columns are read back as
        // getPk, getTitle and getDetail.
        String pk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        assertEquals("Ann Smith", new LocalRepository(activity).getSignatureName(pk, "1"));
        // Rows of type '1' hold the signature; datevalue holds epoch milliseconds and is formatted
        // here in US form.
        RecordRow sign = RecordRows.query("SELECT pk, '', datevalue FROM imageinfo WHERE imagetoinvoice = ? AND type = '1'", pk).get(0);
        assertEquals("2026-01-15", new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date(Long.parseLong(sign.getDetail()))));
        byte[] saved = new LocalRepository(activity).getImagesByPk(sign.getPk()).get(0).getImageData();
        android.graphics.Bitmap drawn = android.graphics.BitmapFactory.decodeByteArray(saved, 0, saved.length);
        // Every pixel is scanned: red needs R above 200 with G and B below 60, and clear needs
        // alpha 0.
        boolean red = false, clear = false;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                red |= android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 60 && android.graphics.Color.blue(pixel) < 60;
                clear |= android.graphics.Color.alpha(pixel) == 0;
            }
        }
        // red strokes on the pad's clear background, which the PDF shows through
        assertTrue(red && clear);
        // Type '0' rows that are not deleted are attachments; the stored length must equal the
        // file's, so the whole PDF was kept.
        List<RecordRow> attached = RecordRows.query("SELECT pk, type, length(imagedata) FROM imageinfo WHERE imagetoinvoice = ? AND type = '0' AND isdeleted = 0", pk);
        assertEquals(String.valueOf(pdf.length()), attached.get(0).getDetail());
        assertTrue(Integer.parseInt(RecordRows.query("SELECT pk, '', length(imagedata) FROM imageinfo WHERE imagetoinvoice = ? AND type = '1'", pk).get(0).getDetail()) > 0);

        // signing the invoice's record leaves its state (the list's active/deleted) alone
        LocalRepository repository = new LocalRepository(activity);
        // Arguments are the pk, image text, name, a millisecond date and an empty string; the
        // state column must still read active afterwards.
        repository.updateInvoiceSignature(pk, "c2lnbg==", "Ann Smith", "1700000000000", "");
        assertEquals("active", RecordRows.query("SELECT pk, '', state FROM invoiceinfo WHERE pk = ?", pk).get(0).getDetail());
        // the initials (type 2) give their name from the same sign info as the signature
        repository.writableDb.execSQL("UPDATE imageinfo SET type = '2' WHERE imagetoinvoice = ? AND type = '1'", new Object[]{pk});
        assertEquals("Ann Smith", repository.getSignatureName(pk, "2"));
    }

    /** The editor's bar item [text], touched where a user sees it: in the bar, else in the overflow its last button opens. */
    private static void menu(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // If the text is not visible on the window, it is looked for behind the overflow.
        if (find(root, text) == null) {
            // The first ActionMenuView in the window is taken as the bar; get() fails the test if
            // there is none.
            ViewGroup bar = (ViewGroup) DrawerScreens.INSTANCE.views(root).stream().filter(v -> v instanceof androidx.appcompat.widget.ActionMenuView).findFirst().get();
            // The bar's last child is touched as its overflow button.
            DrawerScreens.INSTANCE.touch(root, bar.getChildAt(bar.getChildCount() - 1));
            // The overflow's items are looked up in the most recent popup window.
            root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        }
        DrawerScreens.INSTANCE.touch(root, find(root, text));
    }

    private static View find(View root, String text) {
        // First TextView whose text equals the given text exactly, or null.
        return DrawerScreens.INSTANCE.views(root).stream().filter(v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text)).findFirst().orElse(null);
    }

    private static String fields(Activity pad) {
        // Name, title and date joined by '|'; a pad with all three empty gives "||".
        return ((TextView) pad.findViewById(R.id.etName)).getText() + "|" + ((TextView) pad.findViewById(R.id.etTitle)).getText() + "|" + ((TextView) pad.findViewById(R.id.edtDate)).getText();
    }

    /** A de_DE company's invoice signed with a name, title and date: opened again, its pad shows them, and Done there unchanged keeps them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signedInvoiceReopensWithItsSignaturesNameTitleAndDate() {
        start();
        // Sets every company's currencylocal to DrawerScreens.SETTINGS; the date later expected,
        // 03.12.2026, is in the day.month.year form this test requires of that setting.
        NewEditFragmentTest.db().execSQL("UPDATE companiesinfo SET currencylocal = ?", new Object[]{DrawerScreens.SETTINGS});
        InvoiceActivity activity = openFromContact(R.string.invoices);
        line(editor(activity), "Bread", "2", "50", "0");
        menu(activity, "Signature");
        runForResult(activity, SignatureActivity.class, pad -> {
            // a new invoice's pad opens without a name
            assertTrue(fields(pad).startsWith("||"));
            stroke(pad.findViewById(R.id.signatureView));
            tap(pad.findViewById(R.id.etName));
            ((EditText) pad.findViewById(R.id.etName)).setText("Jonas Keller");
            tap(pad.findViewById(R.id.etTitle));
            ((EditText) pad.findViewById(R.id.etTitle)).setText("Filialleiter");
            tap(pad.findViewById(R.id.edtDate));
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // Month 11 is December, counted from 0, so the pad must show 03.12.2026.
            date.updateDate(2026, 11, 3);
            tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
            tap(pad.findViewById(R.id.action_done));
        });
        menu(activity, "Save");
        String pk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        // opened again as its list row opens it, twice: the second time after Done unchanged and Save
        for (int i = 0; i < 2; i++) {
            // PK and category 1 are the extras a row in the invoice list passes.
            Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("PK", pk).putExtra("category", 1);
            InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
            idle();
            menu(again, "Signature");
            runForResult(again, SignatureActivity.class, pad -> {
                assertEquals("Jonas Keller|Filialleiter|03.12.2026", fields(pad));
                tap(pad.findViewById(R.id.action_done));
            });
            menu(again, "Save");
        }
        // The name stored for signature type "1" survives both reopenings.
        assertEquals("Jonas Keller", new LocalRepository(activity).getSignatureName(pk, "1"));
    }

    /** A signature drawn, the eraser turned on and off again, and Done: the drawn signature is the invoice's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void signatureIsKeptAfterTheEraserIsTurnedOff() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        line(editor(activity), "Bread", "2", "50", "0");
        menu(activity, "Signature");
        runForResult(activity, SignatureActivity.class, pad -> {
            stroke(pad.findViewById(R.id.signatureView));
            // The eraser is turned on and straight off again with no stroke between, so the drawn
            // strokes must remain.
            tap(pad.findViewById(R.id.eraserLayout));
            tap(pad.findViewById(R.id.eraserLayout));
            tap(pad.findViewById(R.id.action_done));
        });
        menu(activity, "Save");
        String pk = RecordRows.query("SELECT pk, '', '' FROM invoiceinfo").get(0).getPk();
        // The saved signature image must have bytes.
        assertTrue(Integer.parseInt(RecordRows.query("SELECT pk, '', length(imagedata) FROM imageinfo WHERE imagetoinvoice = ? AND type = '1'", pk).get(0).getDetail()) > 0);
    }

    @Test
    public void billingAddressIsEditedAndWrittenBackToTheCustomer() throws Exception {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        NewEditFragment editor = editor(activity);
        line(editor, "Bread", "2", "50", "0");
        tap(editor.binding.layoutAddress);
        // The address row opens a DialogFragment tagged "address".
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("address")).getView();
        // the dialog's own page hides the editor below it
        assertTrue(dialog.getBackground() != null && dialog.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        ((EditText) dialog.findViewById(R.id.edtStreet1)).setText("1 Mill Road");
        ((EditText) dialog.findViewById(R.id.edtCity)).setText("Leeds");
        // This option also writes the edited billing address back to the customer, checked on
        // P-1's row at the end.
        tap(dialog.findViewById(R.id.layoutUpdateToCustomer));
        tap(dialog.findViewById(R.id.tvDone));
        // the shipping address, "Same as Billing" by a tap on its row
        tap(editor.binding.layoutBillingShipping);
        dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("address")).getView();
        // Same as Billing copies the billing address into the shipping fields, so the city must
        // read Leeds.
        tap(dialog.findViewById(R.id.layoutSameAs));
        assertEquals("Leeds", ((EditText) dialog.findViewById(R.id.edtCity)).getText().toString());
        tap(dialog.findViewById(R.id.tvDone));
        shadowOf(activity).clickMenuItem(1);

        // the invoice's own billing address, as BillingDetails reads it, and the customer's
        org.json.JSONObject folder = new org.json.JSONObject(RecordRows.query("SELECT pk, '', folder FROM invoiceinfo").get(0).getDetail());
        assertEquals("1", folder.getString("Billing"));
        assertEquals("Leeds", new org.json.JSONObject(folder.getString("Billing_Add")).getString("City"));
        assertEquals("1 Mill Road", new org.json.JSONObject(folder.getString("Secondary_Add")).getString("Street1"));
        // The customer's own street now matches the address edited on the invoice.
        assertEquals("1 Mill Road", RecordRows.query("SELECT pk, ba_street1, '' FROM people WHERE pk = 'P-1'").get(0).getTitle());
    }

    @Test
    public void recurringInvoiceFollowsItsProductsNewPrice() {
        start();
        InvoiceActivity activity = openFromContact(R.string.invoices);
        line(editor(activity), "Bread", "2", "50", "0");
        // Menu item 3 starts RecurringActivity for a result.
        shadowOf(activity).clickMenuItem(3);
        runForResult(activity, RecurringActivity.class, repeat -> {
            ((Spinner) repeat.findViewById(R.id.spinnerRecurring)).setSelection(2);
            idle();
            shadowOf(repeat).clickMenuItem(R.id.action_done);
        });
        shadowOf(activity).clickMenuItem(1);
        // The interval number and unit are joined with a space so that both can be checked at
        // once.
        RecordRow invoice = RecordRows.query("SELECT pk, invoicestatus, recurringintervalinday || ' ' || recurringintervalinstring FROM invoiceinfo").get(0);
        assertEquals("Recurring", invoice.getTitle());
        assertEquals("2 Week", invoice.getDetail());

        // opened again as a list row opens it and saved: still recurring
        Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class).putExtra("PK", invoice.getPk()).putExtra("category", 1);
        InvoiceActivity again = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
        idle();
        shadowOf(again).clickMenuItem(1);
        // Reopening and saving must not reset the status from Recurring.
        assertEquals("Recurring", RecordRows.query("SELECT pk, invoicestatus, '' FROM invoiceinfo WHERE pk = ?", invoice.getPk()).get(0).getTitle());

        // the line's product gets a new price (as the product screen runs it): the recurring invoice
        // follows, 2 x 80 with its VAT (10%) kept
        new LocalRepository(activity).writableDb.execSQL("UPDATE itemlineinfo SET itemlinetoitem = 'PRD-1' WHERE itemlinetoinvoice = ?", new Object[]{invoice.getPk()});
        // The constructor does the work: no further call comes before the total is read. The new
        // total is 2 × 80 = 160 plus 10% VAT of 16, giving 176.
        new RecurringInvoiceGenerator(activity, "PRD-1", 80.0, "", "", Locale.US, true, 1);
        assertEquals(176.0, Double.parseDouble(RecordRows.query("SELECT pk, '', total FROM invoiceinfo WHERE pk = ?", invoice.getPk()).get(0).getDetail()), 0.001);
    }

    @Test
    public void estimateConvertsToAnInvoice() {
        start();
        // Same editor, opened from the contact's estimates entry.
        InvoiceActivity activity = openFromContact(R.string.estimates);
        line(editor(activity), "Cake", "1", "200", "0");
        shadowOf(activity).clickMenuItem(1);
        String estimate = RecordRows.query("SELECT pk, '', '' FROM estimateinfo").get(0).getPk();

        // the estimate opened as its list row opens it, and converted from the editor's menu
        Intent row = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        // Category 2 and isDetail true open the saved estimate as its list row does.
        row.putExtra("PK", estimate).putExtra("category", 2).putExtra("isDetail", true);
        InvoiceActivity opened = Robolectric.buildActivity(InvoiceActivity.class, row).setup().get();
        idle();
        // Menu item 4 converts it: the estimate screen closes and starts an editor with category
        // 1, the invoice category.
        shadowOf(opened).clickMenuItem(4);
        assertTrue(opened.isFinishing());
        Intent invoice = shadowOf(opened).getNextStartedActivity();
        assertEquals(1, invoice.getIntExtra("category", 0));
        assertEquals("Invoiced", RecordRows.query("SELECT pk, estimatestatus, '' FROM estimateinfo WHERE pk = ?", estimate).get(0).getTitle());
        // The new invoice's PK is the first document in company COM-1's invoice list.
        assertEquals(invoice.getStringExtra("PK"), InvoiceListFragment.documents(1, "COM-1").get(0).getPk());
        // its discount as the editor writes it: the number 0.0, the type flag P|N
        RecordRow discount = RecordRows.query("SELECT pk, discount, discountvalue FROM invoiceinfo WHERE pk = ?", invoice.getStringExtra("PK")).get(0);
        // The discount number and its type flag are joined with a space so that both can be
        // checked at once.
        assertEquals("0.0 P|N", discount.getTitle() + " " + discount.getDetail());
        assertEquals("Sent", RecordRows.query("SELECT pk, invoicestatus, '' FROM invoiceinfo WHERE pk = ?", invoice.getStringExtra("PK")).get(0).getTitle());

        // the new invoice in the editor: its line and the VAT (10%) came with it
        InvoiceActivity converted = Robolectric.buildActivity(InvoiceActivity.class, invoice).setup().get();
        idle();
        assertEquals("Acme Ltd", editor(converted).binding.autoCustomerName.getText().toString());
        // 200 plus 10% VAT of 20 shows as $220.00.
        assertEquals("$220.00", editor(converted).binding.tvTotalValue.getText().toString());
        // Exactly one live tax row belongs to the new invoice, so the VAT was copied once.
        assertEquals(1, RecordRows.query("SELECT pk, '', '' FROM usedtaxinfo WHERE usedtaxtoinvoice = ? AND isdeleted = 0", invoice.getStringExtra("PK")).size());
    }

    /** The signature's colour screen for a fill colour: red, its opacity bar touched half way, done returns red at half opacity. */
    @Test
    @Config(qualifiers = "w360dp-h800dp") // a phone's screen, with room for the picker under the colour's values
    public void theColourScreensOpacityBarGivesTheFillColoursAlpha() {
        // Set before the screen is built, so the screen starts up already working on the fill
        // colour.
        AppConstants.colorPickerTarget = "fill_color";
        Colorpiker picker = Robolectric.buildActivity(Colorpiker.class, new Intent().putExtra("color", "1 0 0 1")).setup().get();
        idle();
        ColorPickerView11 bar = picker.findViewById(R.id.color_picker_view);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // The bar is 30dp tall at the picker's bottom, so its middle is 15dp above the bottom; at
        // density 2 that is 30 px.
        float y = at[1] + bar.getHeight() - 15 * picker.getResources().getDisplayMetrics().density; // the middle of the 30dp opacity bar
        // A height over 100 px leaves room for the opacity bar below the colour area.
        assertTrue(bar.isShown() && bar.getWidth() > 0 && bar.getHeight() > 100);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Tapped at the bar's horizontal middle, which should give about half opacity.
            bar.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + bar.getWidth() / 2f, y, 0));
        }
        idle();
        shadowOf(picker).clickMenuItem(R.id.action_done);
        // Cleared at once so that later tests do not inherit the target.
        AppConstants.colorPickerTarget = "";
        assertTrue(picker.isFinishing());
        String color = shadowOf(picker).getResultIntent().getStringExtra("color");
        // Half of 255 rounds to 128; the returned string is the failure message, so a mismatch
        // shows it.
        assertEquals(color, Color.argb(128, 255, 0, 0), AllFunction.getColorFromString(color));
    }

    /** The same screen on a German phone: red at half opacity, done, returns red at half opacity. */
    @Test
    public void theColourScreenReturnsTheFillColourOnAGermanPhone() {
        Locale before = Locale.getDefault();
        // German formatting writes decimals with a comma, so the "0.5" opacity must still come
        // back as alpha 128.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppConstants.colorPickerTarget = "fill_color";
            Colorpiker picker = Robolectric.buildActivity(Colorpiker.class, new Intent().putExtra("color", "1 0 0 0.5")).setup().get();
            idle();
            shadowOf(picker).clickMenuItem(R.id.action_done);
            String color = shadowOf(picker).getResultIntent().getStringExtra("color");
            assertEquals(color, Color.argb(128, 255, 0, 0), AllFunction.getColorFromString(color));
        } finally {
            AppConstants.colorPickerTarget = "";
            Locale.setDefault(before);
        }
    }
}
