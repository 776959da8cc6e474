/*
 * Builds the cart adapter over a two-item list and binds its first row by hand into a throwaway
 * FrameLayout parent. It checks that row's name and computed total. It then calls the dismiss path
 * that a swipe would use, first with a position outside the list and then with a valid one.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CartItem;

import com.evdedor.miandroid.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The POS cart's rows: a row's total is quantity times price, and a swipe takes the item out. */
@RunWith(RobolectricTestRunner.class)
public class CartAdapterTest {

    /**
     * Fills only the fields that the row binds; quantity and price are given as strings.
     */
    private static CartItem item(String name, String quantity, String price) {
        CartItem item = new CartItem();
        item.setProductName(name);
        item.setQuantity(quantity);
        item.setPrice(price);
        return item;
    }

    @Test
    public void rowTotalAndSwipeRemoval() {
        ArrayList<CartItem> cart = new ArrayList<>();
        cart.add(item("Bread", "3", "2.5"));
        cart.add(item("Milk", "1", "1.2"));
        int[] removed = {0};
        CartAdapter adapter = new CartAdapter(RuntimeEnvironment.getApplication(), cart, "USD", "US", "en", "2",
                new CartAdapter.CartListener() {
                    public void onItemClick(CartItem item) { }
                    public void onItemRemoved() { removed[0]++; }
                });
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Position 0 is Bread, so the row total is 3 × 2.5 = 7.50. The check looks for that number
        // inside the text, so it leaves the currency sign and spacing free.
        adapter.onBindViewHolder(row, 0);
        assertEquals("Bread", ((TextView) row.itemView.findViewById(R.id.tvProductName)).getText().toString());
        String total = ((TextView) row.itemView.findViewById(R.id.tvPrice)).getText().toString();
        assertTrue(total, total.contains("7.50"));

        // Position 5 is outside the two-item cart, so the list must stay unchanged and the
        // listener must not be told. The final count of one removal shows the listener was not
        // called here.
        adapter.onItemDismiss(5);
        assertEquals(2, cart.size());
        // Dismissing position 0 takes Bread out and leaves Milk first; it is the only call that
        // reaches onItemRemoved.
        adapter.onItemDismiss(0);
        assertEquals(1, cart.size());
        assertEquals("Milk", cart.get(0).getProductName());
        assertEquals(1, removed[0]);
    }
}
