/*
 * Shows cart lines in a RecyclerView: each row gets a display name, the unit price, the quantity
 * and a line total computed from the quantity and price strings, plus a product image loaded with
 * Glide. The adapter keeps the caller's list in items and changes it in place when a row is
 * dismissed, then reports the removal through CartListener; row taps are reported with the tapped
 * CartItem. Drag moves are refused, while swipe dismissal removes rows. Currency formatting uses
 * the separators and label passed in, with the currency code re-read from
 * AppConstants.currencySetting on every bind.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CartItem;
import com.bumptech.glide.Glide;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;
import com.bumptech.glide.request.RequestOptions;
import app.touch.ItemTouchAdapter;
import constants.AppConstants;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {

    /**
     * Held by reference, not copied, so removals in onItemDismiss change the caller's list;
     * setItems swaps in a different list.
     */
    public ArrayList<CartItem> items;
    public CartListener listener;
    private Context context;
    /**
     * currencyCode is set by the constructor but overwritten on every bind from
     * AppConstants.currencySetting.
     */
    private String currencyCode, thousandsSeparator, decimalSeparator, currencyLabel;
    private SharedPreferences preferences;

    public CartAdapter(Context context, ArrayList<CartItem> list, String currencyCode,
                       String thousandsSeparator, String decimalSeparator,
                       String currencyLabel, CartListener listener) {
        this.items = list;
        this.listener = listener;
        this.context = context;
        this.thousandsSeparator = thousandsSeparator;
        this.decimalSeparator = decimalSeparator;
        this.currencyLabel = currencyLabel;
        this.currencyCode = currencyCode;

        // Read only by the view holder, for the label of the delete text.
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are removed.
        return position;
    }

    @Override
    public void onItemDismiss(int position) {
        // The size check turns an out-of-range position into a no-op, with no notification and no
        // listener call.
        if (items.size() > position) {
            items.remove(position);
            notifyItemRemoved(position);
            // The listener runs after the row is gone, so items is already shortened when it is
            // called.
            listener.onItemRemoved();
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Dragging is refused and the list is never reordered.
        return false;
    }

    public interface CartListener {
        void onItemClick(CartItem item);

        void onItemRemoved();
    }

    public void setItems(ArrayList<CartItem> newItems) {
        this.items = newItems;
        // A full refresh, as the new list is not compared with the old one.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items.size() > position) {
            CartItem item = items.get(position);
            CartViewHolder viewHolder = (CartViewHolder) holder;

            // Raises the row's main layout above its sibling views in the item.
            viewHolder.mainLayout.bringToFront();
            // A product name that is blank after trimming falls back to the item name.
            if (item.getProductName().trim().equalsIgnoreCase("")) {
                viewHolder.nameText.setText(item.getItemName());
            } else {
                viewHolder.nameText.setText(item.getProductName());
            }


            // Line total = quantity × unit price, both parsed with the default locale; in an
            // English locale quantity "2" and price "3.50" give 7.0. A ParseException leaves the
            // total at 0.
            double price = 0;
            try {
                NumberFormat format;
                format = NumberFormat.getInstance(Locale.getDefault());
                price = format.parse(item.getQuantity()).doubleValue() * format.parse(item.getPrice()).doubleValue();
            } catch (ParseException ignored) {
            }

            // Only the first part returned by splitCurrency is used as the code.
            currencyCode = AllFunction.splitCurrency(AppConstants.currencySetting)[0];
            viewHolder.priceText.setText(String.valueOf(AllFunction.formatCurrency(String.valueOf(price), "", false, false, currencyCode, true, "", currencyLabel, decimalSeparator, thousandsSeparator)));
            // notesText shows the unit price, while priceText shows the line total.
            viewHolder.notesText.setText(AllFunction.formatCurrency(item.getPrice(), "", false, false, currencyCode, true, "", currencyLabel, decimalSeparator, thousandsSeparator));
            viewHolder.quantityText.setText(" x  " + AllFunction.formatNumber(Double.parseDouble(item.getQuantity()), currencyLabel, decimalSeparator, thousandsSeparator));

            // The name view's tag remembers which image is shown, so the same image is not loaded again
            if (viewHolder.nameText.getTag() == null || (!viewHolder.nameText.getTag().equals(item.getImageUrl()))) {

                if (item.getImageUrl() == null) {
                    // With no image URL, the placeholder is loaded only when the tag already holds
                    // some other value; a null tag leaves the image view as it is.
                    if (viewHolder.nameText.getTag() != null && !viewHolder.nameText.getTag().equals("default")) {

                        viewHolder.nameText.setTag("default");

                        // Both branches skip Glide's memory and disk caches, downscale to 500×500
                        // and use the same drawable as the error image.
                        Glide.with(context)
                                .load(context.getDrawable(R.drawable.chocolate))
                                .apply(new RequestOptions()
                                        .error(R.drawable.chocolate)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .override(500, 500))
                                .into(viewHolder.productImage);
                    }
                } else {
                    viewHolder.nameText.setTag(item.getImageUrl());

                    Glide.with(context)
                            .load(item.getImageUrl())
                            .apply(new RequestOptions()
                                    .error(R.drawable.chocolate)
                                    .skipMemoryCache(true)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .override(500, 500))
                            .into(viewHolder.productImage);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_adapter_layout, viewGroup, false);
        return new CartViewHolder(v);
    }


    /**
     * Looks up the row's views once; the delete label and the click listener are set here rather
     * than per bind, so they apply to every item the holder is recycled for.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView nameText, priceText, notesText;
        TextView quantityText;
        ImageView productImage;
        public LinearLayout mainLayout;
        TextView deleteText;

        public CartViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            nameText = itemView.findViewById(R.id.tvProductName);
            priceText = itemView.findViewById(R.id.tvPrice);
            notesText = itemView.findViewById(R.id.tvNotes);
            productImage = itemView.findViewById(R.id.imgProduct);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            deleteText = itemView.findViewById(R.id.tvDelete);
            quantityText = itemView.findViewById(R.id.tvQuantity);

            // The label comes from the preference "backupActionSheetDelete", with "Delete" when it
            // is not stored.
            deleteText.setText(preferences.getString("backupActionSheetDelete", "Delete"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The binding position can be -1 while the layout is changing, so such a tap
                    // is ignored.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(position));
                    }
                }
            });
        }
    }
}
