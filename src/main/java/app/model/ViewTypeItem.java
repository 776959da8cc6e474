package app.model;

import com.evdedor.classes.BillingDetails;

/**
 * List entry that holds a BillingDetails item; its item type is 1.
 */
public final class ViewTypeItem extends ListItem {
    /**
     * View-type entry; the type value 1 lets a list adapter tell this entry from other ListItem
     * kinds.
     */
    private BillingDetails item;

    @Override
    public int getItemType() {
        return 1;
    }

    public final BillingDetails getItem() {
        return item;
    }

    public final void setItem(BillingDetails item) {
        this.item = item;
    }
}
