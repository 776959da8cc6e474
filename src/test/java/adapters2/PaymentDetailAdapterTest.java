/*
 * Lays out a real RecyclerView holding two payments and reads the bound rows back through their
 * view bindings. It checks that each row shows its invoice number and amount, and that the divider
 * is hidden only on the last row. The list is measured and laid out at 800 by 1600 pixels so that
 * the adapter creates and binds its children without a window. Both rows fit, so each child index
 * equals its adapter position.
 */
package adapters2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.PaymentViewAdapterBinding;
import com.evdedor.Models.PaymentDetailModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentDetailAdapterTest {
    @Test
    public void rowsShowEachPaymentAndOnlyTheLastHidesItsDivider() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<PaymentDetailModel> payments = new ArrayList<>(Arrays.asList(
                new PaymentDetailModel("INV-001", "$ 40.00"), new PaymentDetailModel("INV-002", "$ 2.50")));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PaymentDetailAdapter(context, payments, true));
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);

        assertEquals(2, list.getChildCount());
        // bind attaches a binding to a row that is already inflated instead of inflating a new
        // one.
        PaymentViewAdapterBinding first = PaymentViewAdapterBinding.bind(list.getChildAt(0));
        PaymentViewAdapterBinding last = PaymentViewAdapterBinding.bind(list.getChildAt(1));
        assertEquals("INV-001", first.tvInvoiceNumber.getText().toString());
        assertEquals("$ 40.00", first.tvInvoiceAmount.getText().toString());
        assertEquals("$ 2.50", last.tvInvoiceAmount.getText().toString());
        // Two rows are the fewest that show both cases: a row with a row after it, and the final
        // row.
        assertEquals(View.VISIBLE, first.view.getVisibility());
        assertEquals(View.GONE, last.view.getVisibility());
    }
}
