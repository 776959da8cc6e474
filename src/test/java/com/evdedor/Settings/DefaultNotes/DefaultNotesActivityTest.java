/*
 * Hands DefaultNotesActivity a JSON object of per-document notes in the "VAL" extra, then checks
 * that each stored note appears in its field under a document label. It also checks that the
 * options menu shows only Done. Finally it edits one note, presses Done, and reads the edited
 * notes back from the activity's result intent.
 */
package com.evdedor.Settings.DefaultNotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdedor.miandroid.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The company's default notes: CompanyDetailFragment hands the notes as JSON in "VAL" and reads the edited ones back. */
@RunWith(RobolectricTestRunner.class)
public class DefaultNotesActivityTest {

    @Test
    public void notesAreShownEditedAndHandedBack() throws Exception {
        JSONObject notes = new JSONObject();
        // All nine document keys are put with an empty note first, so the screen gets a value for
        // every document it may read.
        for (String key : new String[]{"get_invoice", "get_bill", "get_sales", "get_proforma", "get_estimate", "get_dc", "get_po", "get_credit_notes", "get_dn"}) {
            notes.put(key, "");
        }
        // JSONObject.put replaces an existing key, so these two lines overwrite the blanks for the
        // invoice and credit-note entries only.
        notes.put("get_invoice", "Thank you for your business.");
        notes.put("get_credit_notes", "Refunds within 30 days.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefaultNotesActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("NAME", "Default Notes");
        intent.putExtra("VAL", notes.toString());
        DefaultNotesActivity screen = Robolectric.buildActivity(DefaultNotesActivity.class, intent).setup().get();

        EditText invoice = screen.findViewById(R.id.etInvoice);
        // Each field is headed by the document it is for: the label lies right above its field.
        screen.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        screen.getWindow().getDecorView().layout(0, 0, 320, 470);
        TextView label = screen.findViewById(R.id.txtInvoice);
        assertEquals("Invoices", label.getText().toString());
        // A shared parent plus label bottom at or above the field's top means the label sits over
        // its field, and a positive height shows it was actually laid out.
        assertTrue(label.getParent() == invoice.getParent() && label.getHeight() > 0 && label.getBottom() <= invoice.getTop());
        assertEquals("Thank you for your business.", invoice.getText().toString());
        assertEquals("Refunds within 30 days.", ((EditText) screen.findViewById(R.id.etCN)).getText().toString());
        // The menu holds Done alone: the shared menu's other items stay hidden.
        org.robolectric.fakes.RoboMenu menu = new org.robolectric.fakes.RoboMenu(screen);
        screen.onCreateOptionsMenu(menu);
        // For each item, visibility must equal whether it is the Done item; the item's title is
        // the failure message, so a wrong item is named when it fails.
        for (int i = 0; i < menu.size(); i++) assertEquals(menu.getItem(i).getTitle().toString(), menu.getItem(i).getItemId() == R.id.action_done, menu.getItem(i).isVisible());
        invoice.setText("Payment due in 14 days.");
        ShadowActivity shadow = shadowOf(screen);
        shadow.clickMenuItem(R.id.action_done);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("Payment due in 14 days.", shadow.getResultIntent().getStringExtra("get_invoice"));
        // The credit note is handed in under "get_credit_notes" but comes back under
        // "get_creditNote", so both key spellings are pinned here.
        assertEquals("Refunds within 30 days.", shadow.getResultIntent().getStringExtra("get_creditNote"));
    }
}
