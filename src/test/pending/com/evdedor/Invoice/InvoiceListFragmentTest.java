package com.evdedor.Invoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The drawer's Invoices entry: InvoiceListFragment with category 1 lists the company's invoices
 * from the database, and not its sales receipts (invoiceinfo type 1) nor deleted invoices.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListFragmentTest {

    @Test
    public void invoicesOfTheCompanyAreListed() {
        SupportSQLiteDatabase db = FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO companiesinfo (pk, names, isdeleted) VALUES (?, ?, 0)", new Object[]{"COM-1", "North Bakery"});
        db.execSQL("INSERT INTO people (pk, organixation, peopletocompany, isdeleted) VALUES (?, ?, ?, 0)", new Object[]{"P-1", "Acme Ltd", "COM-1"});
        String insert = "INSERT INTO invoiceinfo (pk, invoicetopeople, number, total, entrydate, state, type, isdeleted) VALUES (?, 'P-1', ?, ?, ?, 'active', ?, ?)";
        db.execSQL(insert, new Object[]{"I-1", "INV-7", 120.0, 2L, 0, 0});
        db.execSQL(insert, new Object[]{"I-2", "SR-1", 30.0, 3L, 1, 0});
        db.execSQL(insert, new Object[]{"I-3", "INV-8", 50.0, 4L, 0, 1});

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity host = controller.setup().get();
        InvoiceListFragment fragment = new InvoiceListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("category", 1);
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerviewInvoiceList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView number = list.getChildAt(0).findViewById(android.R.id.text1);
        TextView detail = list.getChildAt(0).findViewById(android.R.id.text2);
        assertEquals("INV-7", number.getText().toString());
        assertEquals("Acme Ltd  120.0", detail.getText().toString());
    }
}
