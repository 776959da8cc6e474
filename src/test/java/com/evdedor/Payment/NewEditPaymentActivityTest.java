/*
 * Records payments through NewEditPaymentActivity against invoices of contact P-1 and checks the
 * invoiceinfo and paymentinfo rows that saving leaves. NewEditFragmentTest supplies the shared
 * setup: start() prepares the app and database, menuChoice builds the intent the contact's menu
 * sends, and idle() drains pending work. The cases are a full payment on a row, one typed amount
 * spread over several open invoices, fractional balances, and amounts in a German format. Each
 * test saves through the menu item with id 1 and reads the balances back with RecordRows.query.
 */
package com.evdedor.Payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.Invoice.InvoiceActivity;
import com.evdedor.Invoice.NewEditFragmentTest;
import com.evdedor.Invoice.RecordRows;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A payment recorded against an invoice, from the contact's "+" menu (Payment), behind the plan
 * gate: the invoice (2 x 50 + VAT 10% = 110) is made with the editor first; a payment in full
 * on its row leaves nothing due.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEditPaymentActivityTest {

    @Test
    public void paymentAgainstAnInvoiceLowersItsBalance() {
        NewEditFragmentTest.start();
        InvoiceActivity editor = NewEditFragmentTest.openFromContact(R.string.invoices);
        NewEditFragmentTest.line(NewEditFragmentTest.editor(editor), "Bread", "2", "50", "0");
        // Saving the editor through the menu item with id 1 stores the invoice that the payment
        // will settle.
        shadowOf(editor).clickMenuItem(1);
        // Each query here selects pk, an empty string and one value, and that value comes back as
        // text through getDetail; only one invoice exists, so get(0) is it.
        String invoice = RecordRows.query("SELECT pk, '', ammuntdue FROM invoiceinfo").get(0).getPk();

        Intent intent = NewEditFragmentTest.menuChoice(R.string.payment);
        // The menu's Payment entry must target NewEditPaymentActivity, and that same intent then
        // opens the screen, so any extras the menu adds reach it.
        assertEquals(NewEditPaymentActivity.class.getName(), intent.getComponent().getClassName());
        NewEditPaymentActivity payment = Robolectric.buildActivity(NewEditPaymentActivity.class, intent).setup().get();
        NewEditFragmentTest.idle();
        RecyclerView rows = payment.findViewById(R.id.recyclerViewPayment);
        // The RecyclerView is measured and laid out by hand at 1080 pixels wide so its view
        // holders exist; without a layout, findViewHolderForAdapterPosition finds none.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        assertEquals(1, rows.getAdapter().getItemCount());
        // The checks below expect this click on the only row to apply the invoice's full 110.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFullHeader).performClick();
        NewEditFragmentTest.idle();
        shadowOf(payment).clickMenuItem(1);

        // After the save the invoice has 0 due and 110 paid, and the paymentinfo row for it holds
        // 110.
        assertEquals(0.0, Double.parseDouble(RecordRows.query("SELECT pk, '', ammuntdue FROM invoiceinfo WHERE pk = ?", invoice).get(0).getDetail()), 0.001);
        assertEquals(110.0, Double.parseDouble(RecordRows.query("SELECT pk, '', ammountpaid FROM invoiceinfo WHERE pk = ?", invoice).get(0).getDetail()), 0.001);
        assertEquals(110.0, Double.parseDouble(RecordRows.query("SELECT pk, '', ammount FROM paymentinfo WHERE paymenttoinvoice = ?", invoice).get(0).getDetail()), 0.001);
    }

    @Test
    public void anAmountTypedWithNoRowAmountsPaysTheOpenInvoicesOldestFirst() {
        NewEditFragmentTest.start();
        // Two fully due invoices of P-1: INV-1 for 100 with entry date 1, and INV-2 for 50 with
        // entry date 2; each invoice number also gives its entry date through Long.parseLong.
        for (String[] row : new String[][]{{"INV-1", "1", "100"}, {"INV-2", "2", "50"}})
            NewEditFragmentTest.db().execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, entrydate, total, ammuntdue, ammountpaid, type, state, invoicestatus, isdeleted)"
                    + " VALUES (?, 'P-1', ?, ?, ?, ?, 0, 0, 'active', 'Sent', 0)", new Object[]{row[0], row[1], Long.parseLong(row[1]), row[2], row[2]});
        NewEditPaymentActivity payment = Robolectric.buildActivity(NewEditPaymentActivity.class, NewEditFragmentTest.menuChoice(R.string.payment)).setup().get();
        NewEditFragmentTest.idle();
        ((android.widget.TextView) payment.findViewById(R.id.edtAmountValue)).setText("120");
        shadowOf(payment).clickMenuItem(1);

        // Worked through: 120 goes first to INV-1, which takes 100 and is Paid with 0 due; the
        // remaining 20 goes to INV-2, leaving 30 due and marking it Partial. Ordering by pk fixes
        // the string that is compared.
        assertEquals("[INV-1 0.0 100.0 Paid, INV-2 30.0 20.0 Partial]", RecordRows.query("SELECT pk, '', ammuntdue || ' ' || ammountpaid || ' ' || invoicestatus FROM invoiceinfo ORDER BY pk")
                .stream().map(r -> r.getPk() + " " + r.getDetail()).collect(java.util.stream.Collectors.toList()).toString());
        // One paymentinfo row is written for each invoice paid, two here.
        assertEquals(2, RecordRows.query("SELECT pk, '', ammount FROM paymentinfo WHERE paymenttoinvoice IN ('INV-1', 'INV-2')").size());
    }

    /** 57.90 spread over 12.30 and 45.60 pays both in full: no floating-point remainder leaves the second one Partial. */
    @Test
    public void anAmountSpreadOverFractionalBalancesPaysEachInFull() {
        NewEditFragmentTest.start();
        // Each balance is covered exactly: 12.3 + 45.6 = 57.9.
        for (String[] row : new String[][]{{"INV-1", "1", "12.3"}, {"INV-2", "2", "45.6"}})
            NewEditFragmentTest.db().execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, entrydate, total, ammuntdue, ammountpaid, type, state, invoicestatus, isdeleted)"
                    + " VALUES (?, 'P-1', ?, ?, ?, ?, 0, 0, 'active', 'Sent', 0)", new Object[]{row[0], row[1], Long.parseLong(row[1]), row[2], row[2]});
        NewEditPaymentActivity payment = Robolectric.buildActivity(NewEditPaymentActivity.class, NewEditFragmentTest.menuChoice(R.string.payment)).setup().get();
        NewEditFragmentTest.idle();
        ((android.widget.TextView) payment.findViewById(R.id.edtAmountValue)).setText("57.90");
        shadowOf(payment).clickMenuItem(1);

        // ammuntdue is compared as text, so any remainder that does not print as 0.0 fails the
        // check.
        assertEquals("[INV-1 0.0 Paid, INV-2 0.0 Paid]", RecordRows.query("SELECT pk, '', ammuntdue || ' ' || invoicestatus FROM invoiceinfo ORDER BY pk")
                .stream().map(r -> r.getPk() + " " + r.getDetail()).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void inAGermanCompanyTheRowsReadAndTakeAmountsInItsFormat() {
        NewEditFragmentTest.start();
        // The German settings from the checkout test make "." the grouping separator and "," the
        // decimal separator, as the expected texts below show.
        NewEditFragmentTest.db().execSQL("UPDATE companiesinfo SET currencylocal = ?", new Object[]{app.cart.PosCheckoutTest.GERMAN_SETTINGS});
        NewEditFragmentTest.db().execSQL("INSERT INTO invoiceinfo (pk, invoicetopeople, number, entrydate, total, ammuntdue, ammountpaid, type, state, invoicestatus, isdeleted)"
                + " VALUES ('INV-1', 'P-1', '1', 1, 1084.6, 1084.6, 0, 0, 'active', 'Sent', 0)");
        NewEditPaymentActivity payment = Robolectric.buildActivity(NewEditPaymentActivity.class, NewEditFragmentTest.menuChoice(R.string.payment)).setup().get();
        NewEditFragmentTest.idle();
        RecyclerView rows = payment.findViewById(R.id.recyclerViewPayment);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The row shows its due amount in the company's format followed by Due, and its own amount
        // field starts at 0,00.
        assertEquals("1.084,60 Due", ((android.widget.TextView) row.findViewById(R.id.tvRemainValue)).getText().toString());
        android.widget.EditText amount = row.findViewById(R.id.edtAmountValue);
        assertEquals("0,00", amount.getText().toString());

        // 1.000,50 typed on the row (read when the field lets go of the focus) is the payment's Amount and is paid on the invoice, 84,10 left due.
        amount.setText("1.000,50");
        amount.getOnFocusChangeListener().onFocusChange(amount, false);
        NewEditFragmentTest.idle();
        // The amount typed on the row is copied into the screen's amount field in the same format.
        assertEquals("1.000,50", ((android.widget.TextView) payment.findViewById(R.id.edtAmountValue)).getText().toString());
        shadowOf(payment).clickMenuItem(1);
        // Worked through: 1084.6 minus 1000.5 leaves 84.1 due; ROUND takes the due to two places
        // so that a double remainder still reads 84.1, while ammountpaid is printed unrounded as
        // 1000.5.
        assertEquals("84.1 1000.5 Partial", RecordRows.query("SELECT pk, '', ROUND(ammuntdue, 2) || ' ' || ammountpaid || ' ' || invoicestatus FROM invoiceinfo").get(0).getDetail());
    }
}
