/*
 * Shows products in a RecyclerView that can be filtered, reordered by drag and edited. A footer
 * row follows the products when the user's invoice permission is not read-only. products holds the
 * full list and filteredProducts what is shown; the filter, updateProducts, drag moves and the
 * delete button each change one or both. Dragging arrives through ItemTouchAdapter.onItemMove and
 * the StateListener callbacks on ProductViewHolder, which record selectedId so a move can report
 * the dragged product. setEditMode shows the delete buttons and changes the footer, and
 * ProductListListener receives clicks, moves and deletions.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.db.AccessLevel;
import app.billing.StateListener;
import com.bumptech.glide.Glide;
import com.evdedor.classes.AllFunction;
import com.evdedor.classes.ProductDetail;
import com.evdedor.miandroid.R;
import constants.AppConstants;
import app.touch.ItemTouchAdapter;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter, Filterable {

    ProductListListener listener;  // Callback listener
    /**
     * Read by every bind and click handler. After a blank-query filter it is the same object as
     * products; otherwise it is a separate list.
     */
    public ArrayList<ProductDetail> filteredProducts;
    private Activity activity;
    private boolean editMode;
    private String countryCode = "";
    private String languageCode = "";
    private String currencySymbol = "";
    /**
     * Holds the product id of the row being dragged. onSelected sets it, onDismissed clears it to
     * "", and onItemMove passes it to the listener.
     */
    private String selectedId = "";
    /**
     * Holds the caller's own list until updateProducts replaces it. Moves and deletes change it in
     * place, so they also show in the caller's list.
     */
    public ArrayList<ProductDetail>  products;
    /**
     * Supplies the localized footer labels, with English defaults.
     */
    private SharedPreferences preferences;

    public ProductListAdapter(
            Activity activity,
            ArrayList<ProductDetail> products,
            String countryCode,
            String languageCode,
            String currencySymbol,
            ProductListListener listener
    ) {
        this.products = products;
        // A copy, so products changes only through the explicit steps in moveItemInLists and the
        // delete handler.
        this.filteredProducts = new ArrayList<>(products);
        this.activity = activity;
        this.countryCode = countryCode;
        this.languageCode = languageCode;
        this.currencySymbol = currencySymbol;
        this.listener = listener;

        this.preferences = activity.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE);
    }

    @Override
    public Filter getFilter() {
        // Android runs performFiltering on a worker thread and publishResults on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<ProductDetail> filteredList = new ArrayList<>();

                // A blank or whitespace-only query returns products itself rather than a copy, so
                // afterwards both fields refer to one list. Otherwise matching is a
                // case-insensitive substring search on supplierCode, tax, typeName and itemCode.
                // For example, "cola" keeps a product whose typeName is "Cola Zero".
                if (!charSequence.toString().trim().equalsIgnoreCase("")) {
                    for (ProductDetail p : products) {
                        // Nulls are replaced with "" on the product objects themselves, so the
                        // change stays in products after filtering.
                        if (p.getItemCode() == null)
                            p.setItemCode("");
                        if (p.getSupplierCode() == null)
                            p.setSupplierCode("");

                        if (p.getTax() == null)
                            p.setTax("");

                        if (p.getTypeName() == null)
                            p.setTypeName("");

                        if (p.getSupplierCode().toLowerCase().contains(charSequence.toString().toLowerCase()) || p.getTax().toLowerCase().contains(charSequence.toString().toLowerCase()) || p.getTypeName().toLowerCase().contains(charSequence.toString().toLowerCase()) || (p.getItemCode().toLowerCase().contains(charSequence.toString().toLowerCase())))
                            filteredList.add(p);
                    }

                } else {
                    filteredList = products;
                }
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredProducts = (ArrayList<ProductDetail>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer at the end. With a read-only invoice permission there is no
        // footer, so an empty list shows no rows at all.
        if (AppConstants.userPermissions.getInvoice() == AccessLevel.INSTANCE.readOnly())
            return filteredProducts.size();
        else
            return filteredProducts.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a product's id changes whenever rows move or are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is the footer, placed only at the index one past the last product; type 1 is a
        // product row. With no products, the single item at index 0 is the footer. In read-only
        // mode getItemCount leaves no footer index to ask about.
        if (filteredProducts.size() == 0 || (filteredProducts.size() == position)) { //it will be footer.
            if (AppConstants.userPermissions.getInvoice() == AccessLevel.INSTANCE.readOnly())
            return 1;
            else
                return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The lists change before notifyItemMoved, so the data already matches when RecyclerView
        // reacts. The listener gets the same positions plus the dragged product's id, and
        // returning true accepts the move.
        moveItemInLists(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        listener.onItemMoved(fromPosition, toPosition, selectedId);
        return true;
    }

    /**
     * The diff runs against the displayed filteredProducts list before the fields are replaced. Dispatching
     * after the swap makes RecyclerView compare old rows with the new data.
     */
    public void updateProducts(ArrayList<ProductDetail> newProducts) {
        // Calculate the difference between the old and new lists
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(
                        new ProductDiffCallback(filteredProducts, newProducts));

        // Update the data list
        this.products = newProducts;
        // products becomes the caller's list itself while filteredProducts is a copy, and any
        // filter query in use is dropped.
        this.filteredProducts = new ArrayList<>(newProducts);

        // Dispatch updates to the RecyclerView
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * The item is inserted at toPosition after its removal, so it ends up where RecyclerView shows
     * it. For example, from 1 to 4 on [A,B,C,D,E] removes B and inserts it at 4,
     * giving [A,C,D,E,B].
     */
    private void moveItemInLists(int fromPosition, int toPosition) {
        // Update both lists with the new position

        ProductDetail item = filteredProducts.get(fromPosition);
        // Captured before the removal because indexes shift afterwards. It is the product the item
        // is dropped on.
        ProductDetail target = filteredProducts.get(toPosition);

        filteredProducts.remove(item);
        if (toPosition < fromPosition) {
            filteredProducts.add(toPosition, item);
        } else {
            filteredProducts.add(toPosition, item);
        }

        // In products the item goes back in beside the product it was dropped on, so its order
        // matches filteredProducts even when a filter is active. If both fields hold the same
        // list, the first step above has already moved it and this step keeps it there.
        int originalIndex = products.indexOf(item);
        // Skipped when the item is not in products or when it was dropped on itself. Example with
        // separate lists both [A,B,C,D,E], moving D from 3 to 1: the target is B, removing D gives
        // [A,B,C,E], B sits at 1, and inserting at 1 yields [A,D,B,C,E], matching
        // filteredProducts. A downward move inserts after the target instead.
        if (originalIndex != -1 && target != item) {
            products.remove(originalIndex);
            int targetIndex = products.indexOf(target);
            products.add(toPosition < fromPosition ? targetIndex : targetIndex + 1, item);
        }
    }

    public void setEditMode(boolean mode) {
        // Only a real change triggers the full refresh, which every row needs because each row's
        // delete button and the footer depend on the mode.
        if (editMode != mode) {
            editMode = mode;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;

            // Uses the holder's current absolute position instead of the position argument. The
            // size check skips binding when that position is past the end of the list.
            final int absolutePosition = productViewHolder.getAbsoluteAdapterPosition();
            if (filteredProducts.size() > absolutePosition) {
                productViewHolder.productName.setText(filteredProducts.get(absolutePosition).getSupplierCode());
                if (editMode) {
                    productViewHolder.deleteButton.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.deleteButton.setVisibility(View.GONE);
                }
                productViewHolder.notesText.setText(filteredProducts.get(absolutePosition).getTax());

                // The barcode field is the value shown as the price, and "0" is shown as
                // AppConstants.zeroAmount. The currency symbol comes from the product's location
                // when it is non-empty, else from AppConstants.defaultCurrency.
                if (filteredProducts.get(absolutePosition).getBarcode() != null && filteredProducts.get(absolutePosition).getBarcode().equals("0")) {
                    if (filteredProducts.get(absolutePosition).getLocation() != null && !filteredProducts.get(absolutePosition).getLocation().equalsIgnoreCase("")) {
                        String symbol[] = AllFunction.splitCurrency(filteredProducts.get(absolutePosition).getLocation());
                        productViewHolder.priceText.setText(AllFunction.formatCurrency(AppConstants.zeroAmount, "", false, false, symbol[0], true, "", currencySymbol, languageCode, countryCode));
                    } else {
                        productViewHolder.priceText.setText(AllFunction.formatCurrency(AppConstants.zeroAmount, "", false, false, AppConstants.defaultCurrency, true, "", currencySymbol, languageCode, countryCode));
                    }
                } else {
                    if (filteredProducts.get(absolutePosition).getLocation() != null && !filteredProducts.get(absolutePosition).getLocation().equalsIgnoreCase("")) {
                        String symbol[] = AllFunction.splitCurrency(filteredProducts.get(absolutePosition).getLocation());
                        productViewHolder.priceText.setText(AllFunction.formatCurrency(filteredProducts.get(absolutePosition).getBarcode(), "", false, false, symbol[0], true, "", currencySymbol, languageCode, countryCode));
                    } else {
                        productViewHolder.priceText.setText(AllFunction.formatCurrency(filteredProducts.get(absolutePosition).getBarcode(), "", false, false, AppConstants.defaultCurrency, true, "", currencySymbol, languageCode, countryCode));
                    }
                }

                // Both image views get the same picture, and productImageCopy is the one
                // onProductClick hands to the listener. Glide skips the memory and disk caches, so
                // each bind fetches the image again. A failed load shows the same placeholder as a
                // null image.
                if (filteredProducts.get(absolutePosition).getImage() == null) {
                    productViewHolder.productImage.setImageResource(R.drawable.chocolate);
                    productViewHolder.productImageCopy.setImageResource(R.drawable.chocolate);
                } else {
                    Glide.with(activity).load(filteredProducts.get(absolutePosition).getImage()).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.chocolate).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(productViewHolder.productImage);
                    Glide.with(activity).load(filteredProducts.get(absolutePosition).getImage()).apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.chocolate).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).into(productViewHolder.productImageCopy);
                }

                productViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time. A row that is already being
                        // removed has no position and the click is ignored.
                        final int clickedPosition = productViewHolder.getAbsoluteAdapterPosition();
                        if (clickedPosition == RecyclerView.NO_POSITION)
                            return;
                        // The item is removed from both lists by identity; when both fields are
                        // one list, the second remove finds nothing. The listener hears of the
                        // deletion before the views are notified, and notifyItemRangeChanged
                        // rebinds the rows that moved up.
                        ProductDetail item = filteredProducts.get(clickedPosition);
                        filteredProducts.remove(item);
                        products.remove(item);
                        listener.onItemDeleted(item.getProductId());
                        notifyItemRemoved(clickedPosition);
                        notifyItemRangeChanged(clickedPosition, filteredProducts.size());
                    }
                });
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Branches on products, the unfiltered list, so a filter with no matches still shows
            // the edit toggle. In edit mode the add-item area is shown and enabled; otherwise it
            // is hidden and disabled. With no products at all, the toggle text shows the add-item
            // label.
            if (products.size() > 0) {
                if (editMode) {
                    footerViewHolder.editMenuText.setText(preferences.getString("DoneEditingKey", "Done Editing"));
                    footerViewHolder.editMenuText.setTextColor(activity.getResources().getColor(R.color.pos_bottom_icon));
                    footerViewHolder.addItemLayout.setVisibility(View.VISIBLE);
                    footerViewHolder.addItemLayout.setEnabled(true);
                } else {
                    footerViewHolder.editMenuText.setText(preferences.getString("EditMenuKey", "Edit Menu"));
                    footerViewHolder.addItemLayout.setEnabled(false);
                    footerViewHolder.editMenuText.setTextColor(activity.getResources().getColor(R.color.blue));
                    footerViewHolder.addItemLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                footerViewHolder.editMenuText.setText(preferences.getString("AddItemTitleKey", "Add Item"));
                footerViewHolder.addItemLayout.setEnabled(false);
                footerViewHolder.editMenuText.setTextColor(activity.getResources().getColor(R.color.blue));
                footerViewHolder.addItemLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1, which here means 2, inflates the footer.
        if (1 == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_checkout_adapter, parent, false);
            return new ProductViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_adapter_footer_layout, parent, false);
            return new FooterViewHolder(view);
        }
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder implements StateListener {
        TextView productName;
        TextView priceText;
        TextView notesText;
        ImageView deleteButton;
        ImageView productImage, productImageCopy;
        View rootView;

        public ProductViewHolder(View view) {
            super(view);
            rootView = view;
            productName = view.findViewById(R.id.tvProductName);
            priceText = view.findViewById(R.id.tvPrice);
            notesText = view.findViewById(R.id.tvNotes);
            deleteButton = view.findViewById(R.id.imgDelete);
            productImage = view.findViewById(R.id.imgProduct);
            productImageCopy = view.findViewById(R.id.imgProductCopy);

            // Set once per holder. The product is looked up at click time because the holder is
            // reused for other rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be NO_POSITION (-1) during a layout change. In that
                    // case the click is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    listener.onProductClick(filteredProducts.get(position), productImageCopy);
                }
            });
        }

        @Override
        public void onDismissed() {
            // Clears the drag state when the gesture ends. Background color 0 is transparent, and
            // elevation returns to 0.
            selectedId = "";
            itemView.setBackgroundColor(0);
            itemView.setElevation(0F);
            listener.onDragCleared();
        }

        @Override
        public void onSelected() {
            // Records the dragged product's id for onItemMove to report, and highlights the row.
            selectedId = filteredProducts.get(getAdapterPosition()).getProductId();
            itemView.setBackgroundColor(activity.getResources().getColor(R.color.selected_background));
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public LinearLayout addItemLayout;
        public LinearLayout menuChangeLayout;
        public TextView editMenuText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            editMenuText = itemView.findViewById(R.id.tvEditMenu);
            menuChangeLayout = itemView.findViewById(R.id.layoutMenuChange);
            addItemLayout = itemView.findViewById(R.id.layoutAddItem);
            // One handler serves both areas and dispatches on the clicked view's id.
            menuChangeLayout.setOnClickListener(this);
            addItemLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // addItemLayout is disabled and invisible outside edit mode, so onAddItemClick is
            // reached only while editing with at least one product.
            if (id == R.id.layoutAddItem) {
                listener.onAddItemClick();
            } else if (id == R.id.layoutMenuChange) {
                listener.onEditMenuClick();
            }
        }
    }

    public interface ProductListListener {
        void onProductClick(ProductDetail productDetail, ImageView productImage);
        void onDragCleared();
        void onAddItemClick();
        void onEditMenuClick();

        /**
         * The positions are indexes in filteredProducts. selectedId is "" when no drag selection
         * has been recorded.
         */
        void onItemMoved(
                int fromPosition,
                int toPosition,
                String selectedId
        );

        /**
         * Receives the id of the removed product after it has left both lists.
         */
        void onItemDeleted(String productId);
    }
}
