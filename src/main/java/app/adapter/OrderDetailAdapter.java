/*
 * Shows an order's cart items as rows with a line total (quantity times price), a return label
 * when any units are returned, a product image loaded with Glide, a shortened name, notes and a
 * quantity. Name shortening depends on whether the device is a tablet and whether the item has
 * returns. An item without a name shows its notes in the name slot instead. The "Return" and
 * "Delete" words come from the "MI_Pref" shared preferences, with English defaults. setItems and
 * setSymbols change state and then rebind every row.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evdedor.classes.AllFunction;
import com.evdedor.miandroid.R;

import app.model.CartItem;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Only currencyCode starts as ""; it changes only through setSymbols.
     */
    private String currencySymbol,decimalSymbol,currencyCode="";
    private String groupingSeparator,decimalSeparator;


    /**
     * Kept by reference, both from the constructor and from setItems.
     */
    public ArrayList<CartItem> items;
    private Context context;
    public OrderDetailCallback callback;
    private SharedPreferences preferences;


    public OrderDetailAdapter(ArrayList<CartItem> items, String decimalSeparator, String groupingSeparator, String currencySymbol, String decimalSymbol, Context context, OrderDetailCallback callback) {
        this.items = items;
        this.decimalSeparator = decimalSeparator;
        this.groupingSeparator = groupingSeparator;
        this.currencySymbol = currencySymbol;
        this.decimalSymbol = decimalSymbol;
        this.context = context;
        // Read both while binding and by the view holder, which reaches it as an inner class.
        preferences = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
        this.callback = callback;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(ArrayList<CartItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The first argument is stored in decimalSymbol, the value formatAmount receives for the line
     * total. The currencySymbol field is left unchanged.
     */
    public void setSymbols(String currencySymbol,String currencyCode) {
        this.decimalSymbol = currencySymbol;
        this.currencyCode = currencyCode;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding is skipped for a position past the end of the list.
        if (items.size() > position) {
            final CartItem item = items.get(position);
            final OrderDetailViewHolder viewHolder = (OrderDetailViewHolder) holder;

            // Quantity and price are strings parsed on every bind, and a non-numeric value throws
            // NumberFormatException. For example, "2" and "3.5" give 7.0, passed on as "7.0".
            double accurateTotal = Double.parseDouble(item.getQuantity()) * Double.parseDouble(item.getPrice());
            viewHolder.priceView.setText(String.valueOf(AllFunction.formatAmount(String.valueOf(accurateTotal),currencyCode,true,false,decimalSymbol,true,"",currencySymbol,groupingSeparator,decimalSeparator)));



            // A zero return quantity hides the label. Otherwise it reads "( " + formatted count +
            // " " + ReturnKey text + " )", such as "( 2 Return )" when the formatter renders the
            // count as 2.
            if(item.getReturnQuantity()==0){
                viewHolder.returnView.setVisibility(View.GONE);
            }else {
                viewHolder.returnView.setVisibility(View.VISIBLE);
                viewHolder.returnView.setText("( " + AllFunction.formatNumber(item.getReturnQuantity(), currencySymbol, groupingSeparator, decimalSeparator) + " " + preferences.getString("ReturnKey", "Return") + " )");
            }

            if(item.getImage()==null) {
                // Clearing cancels any Glide load still pending on this recycled view, so it
                // cannot later overwrite the placeholder set next.
                Glide.with(context).clear(viewHolder.productImage);
                viewHolder.productImage.setImageResource(R.drawable.chocolate);
            } else  {
                // Memory and disk caching are both turned off, so the image is fetched again on
                // every bind; a failed load shows the placeholder.
                Glide.with(context).load(item.getImage())
                        .apply(new RequestOptions().error(R.drawable.chocolate).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(viewHolder.productImage);
            }

            // Without a product name the notes are shown as the name
            if (item.getName().trim().equalsIgnoreCase("")) {
                viewHolder.notesView.setText("");
                // Null notes become empty text. The black span only applies where the whole string
                // is set; the shortened branches set a plain String.
                SpannableString spannableString = new SpannableString(item.getNotes() == null ? "" : String.valueOf(item.getNotes()));
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (!AllFunction.isTablet(context)) {
                    // On phones, text over 10 characters keeps 10, then a line break, then
                    // characters 10 to 14 and "...". For example, "Extra cheese please" becomes
                    // "Extra chee\nse pl...".
                    if (spannableString.toString().length() > 10) {
                        String nameText = spannableString.toString();
                        String outputString = nameText.substring(0, 10) + "\n" + nameText.substring(10, Math.min(nameText.length(), 15)) + "...";
                        viewHolder.nameView.setText(outputString);
                    } else {
                        viewHolder.nameView.setText(spannableString);
                    }
                } else {
                    int maxLength = 100;
                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter.LengthFilter(maxLength);
                    // The filter stays on the view, so it also holds for later binds of this
                    // holder.
                    viewHolder.nameView.setFilters(fArray);
                    if (item.getReturnQuantity() != 0) {

                        // On tablets with returns, text over 15 characters keeps 15, then a break,
                        // then up to 10 more and "...".
                        if (spannableString.toString().length() > 15) {
                            String nameText = spannableString.toString();
                            String outputString = nameText.substring(0, 15) + "\n" + nameText.substring(15, Math.min(nameText.length(), 25)) + "...";
                            viewHolder.nameView.setText(outputString);

                        } else
                            viewHolder.nameView.setText(spannableString);

                    } else {
                        // Without returns the limit is 25, but the cut falls at 22. For example, a
                        // 30-character text shows 22 characters, a break, the remaining 8 and
                        // "...", while a 23- to 25-character text is shown whole.
                        if (spannableString.toString().length() > 25) {
                            String nameText = spannableString.toString();
                            String outputString = nameText.substring(0, 22) + "\n" + nameText.substring(22, Math.min(nameText.length(), 37)) + "...";
                            viewHolder.nameView.setText(outputString);
                        } else {
                            viewHolder.nameView.setText(spannableString);
                        }
                    }
                }


            } else {

                // The same shortening rules as for notes apply, except that on phones the limit
                // also depends on returns.
                SpannableString spannableString = new SpannableString(String.valueOf(item.getName()));
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (!AllFunction.isTablet(context)) {
                    if (item.getReturnQuantity() != 0) {
                        // The return label takes room on phones, so names over 6 characters keep
                        // 6, then a line break, then up to 2 more and "...".
                        if (spannableString.toString().length() > 6) {
                            String nameText = spannableString.toString();
                            // A name of exactly 6 characters is shown whole.
                            String outputString = nameText.substring(0, 6) + "\n" + nameText.substring(6, Math.min(nameText.length(), 8)) + "...";
                            viewHolder.nameView.setText(outputString);
                        } else {
                            viewHolder.nameView.setText(spannableString);
                        }
                    } else {
                        // On phones without returns, the 10-then-5 rule above applies.
                        if (spannableString.toString().length() > 10) {
                            String nameText = spannableString.toString();
                            String outputString = nameText.substring(0, 10) + "\n" + nameText.substring(10, Math.min(nameText.length(), 15)) + "...";
                            viewHolder.nameView.setText(outputString);
                        } else {
                            viewHolder.nameView.setText(spannableString);
                        }
                    }
                } else {
                    int maxLength = 100;
                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter.LengthFilter(maxLength);
                    viewHolder.nameView.setFilters(fArray);
                    if (item.getReturnQuantity() != 0) {

                        if (spannableString.toString().length() > 15) {
                            String nameText = spannableString.toString();
                            String outputString = nameText.substring(0, 15) + "\n" + nameText.substring(15, Math.min(nameText.length(), 25)) + "...";
                            viewHolder.nameView.setText(outputString);
                        } else
                            viewHolder.nameView.setText(spannableString);

                    } else {
                        if (spannableString.toString().length() > 25) {
                            String nameText = spannableString.toString();
                            String outputString = nameText.substring(0, 22) + "\n" + nameText.substring(22, Math.min(nameText.length(), 37)) + "...";
                            viewHolder.nameView.setText(outputString);
                        } else {
                            viewHolder.nameView.setText(spannableString);
                        }
                    }
                }
                // Null notes clear the view, so a recycled row does not keep another item's notes.
                if(item.getNotes()!=null){
                    viewHolder.notesView.setText(item.getNotes());
                }else{
                    viewHolder.notesView.setText("");
                }

            }


            // Parses the quantity again; a non-numeric value throws here too.
            String quantityText = (AllFunction.formatNumber(Double.parseDouble(item.getQuantity()),currencySymbol,groupingSeparator,decimalSeparator));
            String quantityLabel;
            // fadedQuantity is built with a faded color, but quantityView gets the plain quantityLabel string
            // instead.
            SpannableString fadedQuantity = new SpannableString("  x  " + quantityText);
            fadedQuantity.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pos_50_alpha)), 0, fadedQuantity.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For a quantity of "3", the view shows "x  " followed by 3 as the formatter renders
            // it.
            quantityLabel =  ("x  " + (AllFunction.formatNumber(Double.parseDouble(item.getQuantity()),currencySymbol,groupingSeparator,decimalSeparator)));
            viewHolder.quantityView.setText(quantityLabel);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_detail_layout_adapter, parent, false);
        return new OrderDetailViewHolder(v);
    }


    /**
     * An inner class, so it can read the adapter's preferences for the delete label. The second
     * price view is hidden once, when the holder is created.
     */
    class OrderDetailViewHolder extends RecyclerView.ViewHolder {

        View rootView;

        TextView nameView, quantityView, priceView, notesView, returnView, deleteView,hiddenPriceView;
        ImageView productImage;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            nameView = itemView.findViewById(R.id.tvProductName);
            quantityView = rootView.findViewById(R.id.tvQty);
            priceView = rootView.findViewById(R.id.tvPriceHeader);
            notesView = rootView.findViewById(R.id.tvNotes);
            productImage = rootView.findViewById(R.id.imgProduct);
            returnView = rootView.findViewById(R.id.tvReturn);
            deleteView = rootView.findViewById(R.id.tvDelete);
            hiddenPriceView=rootView.findViewById(R.id.tvPrice);
            hiddenPriceView.setVisibility(View.GONE);
            deleteView.setText(preferences.getString("backupActionSheetDelete","Delete"));
        }
    }


    /**
     * Its only method has an empty default body, so implementers need not override anything.
     */
    public interface OrderDetailCallback {
        default void setQueryValue(String brand) {}
    }


}
