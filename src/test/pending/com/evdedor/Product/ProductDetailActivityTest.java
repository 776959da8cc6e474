package com.evdedor.Product;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.miandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product opened from the list: ProductDetailActivity hands "productID" to ProductDetailFragment, which shows the product. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {

    @Test
    public void theProductOfTheIdIsShown() {
        SupportSQLiteDatabase db = FabricCrashlytics.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO newiteminfo (pk, itemname, itemcode, unitcost, isdeleted) VALUES (?, ?, ?, ?, 0)",
                new Object[]{"ITM-1", "Rye Loaf", "RYE-01", 4.5});

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("productID", "ITM-1");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Rye Loaf", ((TextView) detail.findViewById(R.id.edtName)).getText().toString());
        assertEquals("RYE-01", ((TextView) detail.findViewById(R.id.edtItemCode)).getText().toString());
    }
}
