/*
 * Shows products in a grid that can be filtered, reordered by drag and pruned by a delete icon.
 * Two lists are kept: items is the full list given by the caller and filteredItems is what the
 * grid shows; the Filter rebuilds filteredItems from items, and drags and deletes change both so
 * their order and contents stay in step. A view holder acts as a StateListener: selecting a row
 * stores its product id in the shared selectedId, which each drag then passes to
 * ProductGridListener along with the positions. Prices and currency codes are read from product
 * fields and formatted with the separators and symbol given to the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.StateListener;
import com.bumptech.glide.Glide;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.ProductDetail;
import com.evdedor.miandroid.R;
import com.bumptech.glide.request.RequestOptions;
import app.touch.ItemTouchAdapter;
import constants.AppConstants;

import java.util.ArrayList;

public class ProductGridAdapter extends RecyclerView.Adapter<ProductGridAdapter.ProductViewHolder> implements ItemTouchAdapter, Filterable {
    /**
     * The caller's list, held by reference, so drags and deletes change it in place.
     */
    public ArrayList<ProductDetail> items;
    /**
     * Starts as a copy of items; after a blank filter it is the same list object as items, so a
     * change through one then shows in the other.
     */
    public ArrayList<ProductDetail> filteredItems;
    ProductGridListener listener;
    private Activity activity;
    private String thousandsSeparator = "";
    private String decimalSeparator = "";
    private String currencySymbol = "";
    /**
     * Product id of the row last selected by drag, or empty once the selection is dismissed;
     * shared by all holders.
     */
    private String selectedId = "";
    /**
     * Whether rows show the delete icon; false until setShowQuantity(true).
     */
    private boolean showQuantity;

    public ProductGridAdapter(Activity activity, ArrayList<ProductDetail> list, String th, String decimal, String symbol, ProductGridListener listener) {
        this.items = list;
        this.filteredItems = new ArrayList<>(list);
        this.activity = activity;
        this.listener = listener;
        this.thousandsSeparator = th;
        this.decimalSeparator = decimal;
        this.currencySymbol = symbol;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                ArrayList<ProductDetail> filteredList = new ArrayList<>();

                // A blank constraint shows every item; any other constraint is matched, ignoring
                // case, as a substring of supplier code, tax, type name or item code, so "ab"
                // matches the supplier code "Cabin".
                if (!constraint.toString().trim().equalsIgnoreCase("")) {

                    for (ProductDetail dataList : items) {

                        // Null fields are set to empty strings through the setters on the product
                        // itself, not only for this comparison.
                        if (dataList.getItemCode() == null) dataList.setItemCode("");
                        if (dataList.getSupplierCode() == null) dataList.setSupplierCode("");
                        if (dataList.getTax() == null) dataList.setTax("");
                        if (dataList.getTypeName() == null) dataList.setTypeName("");

                        if (dataList.getSupplierCode().toLowerCase().contains(constraint.toString().toLowerCase())
                                || dataList.getTax().toLowerCase().contains(constraint.toString().toLowerCase())
                                || dataList.getTypeName().toLowerCase().contains(constraint.toString().toLowerCase())
                                || dataList.getItemCode().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredList.add(dataList);
                        }
                    }
                } else {
                    // The full list itself is used here, not a copy.
                    filteredList = items;
                }

                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row; items is not touched.
                filteredItems = (ArrayList<ProductDetail>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in filteredItems, so they change with filtering and moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, the grid layout id.
        return R.layout.product_grid_checkout_adapter;
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both lists are reordered before the adapter is notified, so the listener is called with
        // the lists already in their new order, together with the current selectedId.
        moveItem(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        listener.onItemMoved(fromPosition, toPosition, selectedId);
        // Returning true accepts each drag step.
        return true;
    }

    private void moveItem(int fromPosition, int toPosition) {
        ProductDetail item = filteredItems.get(fromPosition);
        ProductDetail target = filteredItems.get(toPosition);

        filteredItems.remove(item);
        // The item goes in at toPosition after its removal, so it ends up where RecyclerView shows
        // it. For example, moving from 1 to 3 in [a,b,c,d] gives [a,c,d,b].
        filteredItems.add(toPosition, item);

        // A product absent from items, or dropped on itself, leaves the full list untouched.
        int originalIndex = items.indexOf(item);
        if (originalIndex != -1 && target != item) {
            items.remove(originalIndex);
            // In the full list the item goes back in beside the product it was dropped on, so the
            // order matches filteredItems even when a filter is active.
            int targetIndex = items.indexOf(target);
            // With items [a,b,x,c,d] filtered to [a,b,c,d], moving b from 1 to 3 targets d at
            // index 3, so b is inserted at 4, giving [a,x,c,d,b]; moving upward inserts at the
            // target's index, before it.
            items.add(toPosition < fromPosition ? targetIndex : targetIndex + 1, item);
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder viewHolder, int position) {
        // The position is taken from the holder, not the argument.
        final int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
        if (filteredItems.size() > adapterPosition) {

            // Any exception while binding is printed and swallowed, leaving the rest of the row as
            // previously bound.
            try {
                // A null supplier code leaves the name text untouched.
                if (filteredItems.get(adapterPosition).getSupplierCode() != null) {
                    // An empty supplier code clears the text, so a recycled view keeps no earlier name.
                    if (!filteredItems.get(adapterPosition).getSupplierCode().isEmpty())
                        viewHolder.nameText.setText(filteredItems.get(adapterPosition).getSupplierCode());
                    else viewHolder.nameText.setText("");
                }

                // The delete icon follows showQuantity; setShowQuantity rebinds all rows when the
                // flag changes.
                if (showQuantity) {
                    viewHolder.deleteImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.deleteImage.setVisibility(View.GONE);
                }

                // A barcode of "0" shows AppConstants.defaultPrice; otherwise the barcode itself
                // is formatted as the price. In both cases a non-empty location gives the currency
                // code through splitCurrency, else AppConstants.defaultCurrency is used.
                if (filteredItems.get(adapterPosition).getBarcode() != null && filteredItems.get(adapterPosition).getBarcode().equals("0")) {
                    if (filteredItems.get(adapterPosition).getLocation() != null && !filteredItems.get(adapterPosition).getLocation().equalsIgnoreCase("")) {

                        String[] currencyCode = AllFunction.splitCurrency(filteredItems.get(adapterPosition).getLocation());
                        viewHolder.priceText.setText(AllFunction.formatCurrency(AppConstants.defaultPrice, "", false, false, currencyCode[0], true, "", currencySymbol, decimalSeparator, thousandsSeparator));

                    } else {
                        viewHolder.priceText.setText(AllFunction.formatCurrency(AppConstants.defaultPrice, "", false, false, AppConstants.defaultCurrency, true, "", currencySymbol, decimalSeparator, thousandsSeparator));

                    }
                } else {
                    if (filteredItems.get(adapterPosition).getLocation() != null && !filteredItems.get(adapterPosition).getLocation().equalsIgnoreCase("")) {

                        String[] currencyCode = AllFunction.splitCurrency(filteredItems.get(adapterPosition).getLocation());
                        viewHolder.priceText.setText(AllFunction.formatCurrency(filteredItems.get(adapterPosition).getBarcode(), "", false, false, currencyCode[0], true, "", currencySymbol, decimalSeparator, thousandsSeparator));

                    } else {
                        viewHolder.priceText.setText(AllFunction.formatCurrency(filteredItems.get(adapterPosition).getBarcode(), "", false, false, AppConstants.defaultCurrency, true, "", currencySymbol, decimalSeparator, thousandsSeparator));

                    }
                }

                // The same image goes into productImage and productImageCopy; the copy is the view
                // handed to the listener on tap. A null image shows the chocolate drawable.
                if (filteredItems.get(adapterPosition).getImage() == null) {

                    Glide.with(activity).load(activity.getDrawable(R.drawable.chocolate)).apply(new RequestOptions().error(R.drawable.chocolate)).into(viewHolder.productImage);
                    Glide.with(activity).load(activity.getDrawable(R.drawable.chocolate)).apply(new RequestOptions().error(R.drawable.chocolate)).into(viewHolder.productImageCopy);

                } else {

                    Glide.with(activity).load(filteredItems.get(adapterPosition).getImage()).apply(new RequestOptions().error(R.drawable.chocolate)).into(viewHolder.productImage);
                    Glide.with(activity).load(filteredItems.get(adapterPosition).getImage()).apply(new RequestOptions().error(R.drawable.chocolate)).into(viewHolder.productImageCopy);

                }

                // A new listener is set on each bind; it removes the product from both lists by
                // object, then reports its product id.
                viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, as a drag moves rows without
                        // rebinding them. A row that is already being removed has no position.
                        final int clickedPosition = viewHolder.getAbsoluteAdapterPosition();
                        if (clickedPosition == RecyclerView.NO_POSITION)
                            return;
                        ProductDetail removedProduct = filteredItems.get(clickedPosition);
                        filteredItems.remove(removedProduct);
                        items.remove(removedProduct);

                        listener.onDeleteClick(removedProduct.getProductId());

                        notifyItemRemoved(clickedPosition);
                        // The rows after the deleted one are rebound.
                        notifyItemRangeChanged(clickedPosition, filteredItems.size());
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.product_grid_checkout_adapter, parent, false);
        return new ProductViewHolder(view);
    }

    public void setItems(ArrayList<ProductDetail> newItems) {
        // The diff is computed against the shown filteredItems before the fields are replaced, as
        // ProductListAdapter does, and any active filter is dropped.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallback(this.filteredItems, newItems));
        this.items = newItems;
        this.filteredItems = new ArrayList<>(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    public void setShowQuantity(boolean show) {
        // Only a real change triggers a full redraw, since every row's delete icon depends on the
        // flag.
        if (this.showQuantity != show) {
            this.showQuantity = show;
            notifyDataSetChanged();

        }
    }

    /**
     * Callbacks for drag moves with the selected id, taps with the tapped product and its image
     * copy, a cleared selection, and deletions by product id.
     */
    public interface ProductGridListener {
        void onItemMoved(int fromPosition, int toPosition, String id);

        void onProductImageClick(ProductDetail productDetail, ImageView imageView);

        void onSelectionCleared();

        void onDeleteClick(String productId);
    }

    /**
     * Holds the row's views; as a StateListener it is told when a drag selection starts and ends,
     * and tracks it through selectedId and the layoutChange background.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements StateListener {
        View rootView;
        TextView nameText, priceText;
        ImageView productImage, productImageCopy, deleteImage;
        LinearLayout layoutChange;
        CardView cardView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;

            nameText = itemView.findViewById(R.id.tvProductName);
            priceText = itemView.findViewById(R.id.tvPrice);

            cardView = itemView.findViewById(R.id.cardView);
            layoutChange = itemView.findViewById(R.id.layoutChange);
            deleteImage = itemView.findViewById(R.id.imgDelete);

            productImage = itemView.findViewById(R.id.imgProduct);
            productImageCopy = itemView.findViewById(R.id.imgProductCopy);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int absoluteAdapterPostion = getAbsoluteAdapterPosition();
                    // The position is checked against filteredItems at tap time, so a tap during a
                    // layout change or after the list shrank does nothing.
                    if (absoluteAdapterPostion >= 0 && absoluteAdapterPostion < filteredItems.size()) {
                        ProductDetail item = filteredItems.get(absoluteAdapterPostion);


                        // A null product in the list is logged instead of reported.
                        if (item != null) {
                            listener.onProductImageClick(item, productImageCopy);
                        } else {
                            Log.e("CheckOutAdapter", "Product at position " + absoluteAdapterPostion + " is null");
                        }
                    }
                }
            });
        }

        @Override
        public void onDismissed() {
            // Clearing selectedId here means a later onItemMove reports an empty id unless a row
            // is selected again.
            selectedId = "";
            // The background, elevation and layoutChange colour go back to the unselected look
            // before the listener is told.
            itemView.setBackgroundColor(Color.TRANSPARENT);
            itemView.setElevation(0);
            layoutChange.setBackgroundColor(activity.getResources().getColor(R.color.grid_layout));
            listener.onSelectionCleared();
        }

        @Override
        public void onSelected() {
            // Nothing is stored when the list is empty; otherwise the product at the holder's
            // current position becomes the selection.
            if (filteredItems.size() > 0) {
                selectedId = filteredItems.get(getAbsoluteAdapterPosition()).getProductId();
                layoutChange.setBackgroundColor(activity.getResources().getColor(R.color.selected_background));
            }
        }
    }
}
