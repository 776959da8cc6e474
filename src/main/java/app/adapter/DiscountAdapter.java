/*
 * Shows a list of discount records as rows with a name and a value, either a percentage or a
 * formatted amount, and highlights rows by selection mode. The host activity holds the selection
 * state: in multi-select it is asked, as a DiscountSelectionHost, for the selected keys, and in
 * single-select it is cast to DiscountActivity to read selectedDiscountKey. Taps reach the caller
 * through the selection listener. In edit mode a tap also flips the record's selected flag and
 * rebinds every row. setEditMode does not rebind by itself, so the caller must trigger a refresh
 * for the checkbox and edit icon to appear or hide.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedor.classes.AllFunction;
import com.evdedor.classes.ParcelableRecord;
import com.evdedor.miandroid.R;
import com.evdedor.orderdialogs.DiscountActivity;
import com.evdedor.orderdialogs.DiscountSelectionHost;
import constants.AppConstants;

import java.util.ArrayList;

public class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so later changes by the caller show up here;
     * setDiscounts instead keeps a copy.
     */
    private ArrayList<ParcelableRecord> discounts;
    /**
     * All three flags start false. When both selection flags are true, binding checks multiSelect
     * first, so it wins.
     */
    private boolean singleSelect,multiSelect,editMode = false;
    private Activity activity;
    private String decimalSeparator,groupingSeparator,currencySymbol;
    /**
     * Called directly from the click handlers, so it must be non-null whenever rows can be tapped
     * in edit mode or in a select mode.
     */
    public OnDiscountSelectListener selectionListener;
    /**
     * May be null; edit icon taps are then ignored.
     */
    private DiscountAdapter.OnDiscountEditListener editListener;

    public DiscountAdapter(Activity activity, ArrayList<ParcelableRecord> discounts, boolean multiSelect, boolean singleSelect, String currencySymbol, String decimalSeparator, String groupingSeparator, OnDiscountSelectListener listener, DiscountAdapter.OnDiscountEditListener editListener) {
        this.discounts = discounts;
        selectionListener = listener;
        this.decimalSeparator = decimalSeparator;
        this.groupingSeparator = groupingSeparator;
        this.currencySymbol = currencySymbol;
        this.multiSelect = multiSelect;
        this.singleSelect = singleSelect;
        this.activity = activity;
        this.editListener =editListener;
    }




    @Override
    public int getItemCount() {
        return discounts.size();
    }

    @Override
    public void onBindViewHolder(DiscountViewHolder holder, int position) {

        // Binding is skipped for a position past the end of the list.
        if (discounts.size() > position) {

            if(editMode){
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(discounts.get(position).getSelected());
            }else{
                holder.checkBox.setVisibility(View.GONE);
            }

            holder.nameView.setText(discounts.get(position).getValue());

            // A note of "1" marks a percentage: the subtitle is formatted as a number and "%" is
            // appended. Any other note formats it as an amount with the adapter's symbol and
            // separators.
            if(discounts.get(position).getNote().equalsIgnoreCase("1")){
                holder.valueView.setText(AllFunction.formatNumber(discounts.get(position).getSubtitle(), currencySymbol, groupingSeparator, decimalSeparator) + "%");
            }else{
                holder.valueView.setText(String.format(AllFunction.formatAmount(discounts.get(position).getSubtitle(),"",false,false, AppConstants.DEFAULT_SYMBOL,true,"",currencySymbol,groupingSeparator,decimalSeparator)));
            }

            // The record's name is the key looked up in the host's selected set. If the activity
            // is not a DiscountSelectionHost, no background color is set.
            if (multiSelect) {

                if (activity instanceof DiscountSelectionHost) {
                    if (((DiscountSelectionHost) activity).getSelectedDiscounts().contains(discounts.get(position).getName())) {
                        holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.selected_background));
                    } else {
                        holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }

            } else if (singleSelect) {
                if(!editMode){
                    // Single-select needs the activity to be a DiscountActivity, or this cast
                    // throws ClassCastException. In edit mode every row stays white, since
                    // selection then shows through the checkbox.
                    if(((DiscountActivity)activity).selectedDiscountKey.equals(discounts.get(position).getName())){
                        holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.selected_background));
                    }else{
                        holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    }
                }else{
                    holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }

            } else {
                holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            }


            if(editMode){
                holder.editIcon.setVisibility(View.VISIBLE);
            }else{
                holder.editIcon.setVisibility(View.GONE);
            }
            // The icon's word lies over it in one frame, shown and hidden with it.
            ((View) holder.editIcon.getParent()).setVisibility(holder.editIcon.getVisibility());

            // The handler captures the position at bind time. This holds because every change here
            // calls notifyDataSetChanged, which rebinds all rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(editMode){
                        // The flag is flipped before onSelect, so the listener sees the record's
                        // new state.
                        discounts.get(position).setSelected(!discounts.get(position).getSelected());
                        selectionListener.onSelect(discounts.get(position));
                        notifyDataSetChanged();
                    }

                    if(multiSelect || singleSelect){
                        // With neither select mode on and not in edit mode, a tap does nothing.
                        if(!editMode) selectionListener.onSelect(discounts.get(position));
                    }
                }
            });

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked during binding can fire the listener left from an earlier binding
                    // of this recycled holder, with that binding's position. Only user presses are
                    // allowed to change a record.
                    if(buttonView.isPressed()){
                        if(editMode){
                            discounts.get(position).setSelected(isChecked);
                            selectionListener.onSelect(discounts.get(position));
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            holder.editIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the record and its bind-time position.
                    if (editListener != null)
                        editListener.onEdit(DiscountAdapter.this.discounts.get(position), position);

                }
            });
        }
    }


    @Override
    public DiscountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.discout_adapter_layout, parent, false);
        return new DiscountViewHolder(v);
    }

    /**
     * Sets every record's flag and rebinds, without calling the selection listener.
     */
    public void setAllChecked(boolean isAllChecked) {
        for (int i = 0; i < discounts.size(); i++) {
            discounts.get(i).setSelected(isAllChecked);
        }
        notifyDataSetChanged();

    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the adapter.
     */
    public void setDiscounts(ArrayList<ParcelableRecord> discounts) {
        this.discounts = new ArrayList<>(discounts) ;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows keep their old look until the next rebind.
     */
    public void setEditMode(boolean isEditMode){
        editMode = isEditMode;
    }

    public class DiscountViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, valueView;
        private CheckBox checkBox;
        private ImageView editIcon;
        public DiscountViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvDiscountName);
            valueView = itemView.findViewById(R.id.tvDiscountValue);
            checkBox = itemView.findViewById(R.id.checkBox);
            editIcon= itemView.findViewById(R.id.imgEdit);
        }
    }

    /**
     * Receives the tapped record; in edit mode, after its selected flag has been flipped.
     */
    public interface OnDiscountSelectListener {
        void onSelect(ParcelableRecord record);
    }

    /**
     * Receives the record whose edit icon was tapped, with its bind-time position.
     */
    public interface OnDiscountEditListener {
        void onEdit(ParcelableRecord discount, int position);
    }

}
