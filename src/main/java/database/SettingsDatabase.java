package database;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.db.SyncDataService;

import com.evdedor.db.model.additional.ItemLineCount;

import java.util.List;

/**
 * The settings and stock helper of the product screens, on the Room database (MoonBook2.db) like
 * the other older helpers: open takes its connection through SyncDataService, close lets it go.
 * Settings are read as SyncDataService reads them (type, access level, key); dao holds the stock
 * quantities of an item, summed over the item lines of live documents.
 */
public class SettingsDatabase {
    private final Context context;
    private SyncDataService service;
    public final StockQuantities dao = new StockQuantities();

    public SettingsDatabase(Context context) {
        this.context = context;
    }

    public SettingsDatabase open() {
        service = new SyncDataService(context);
        return this;
    }

    public void close() {
        service.clearCache();
    }

    /** A setting's value, or its default when no row holds it (see SyncDataService.getIntSetting). */
    public Integer getSettingValue(int type, int accessLevel, String key) {
        return service.getIntSetting(type, accessLevel, key);
    }

    public boolean hasSetting(int type, int accessLevel, String key) {
        return service.hasValue(type, accessLevel, key);
    }

    /** Puts an item at a 1-based position of the POS grid. */
    public void insertPosItem(String itemPk, int position, boolean fromSync, long modificationDate, long syncDate) {
        service.writableDb.execSQL("UPDATE newiteminfo SET posItemOrder=? WHERE pk=?", new Object[]{position, itemPk});
    }

    /** One row (totalquantity, dc_returnvalue) of an item's quantities; documents in the trash or void, draft or recurring invoices don't count. */
    public class StockQuantities {
        private static final String LINES = "SELECT IFNULL(SUM(l.quantity),0) AS totalquantity, IFNULL(SUM(l.dc_return_value),0) AS dc_returnvalue FROM itemlineinfo l JOIN ";
        private static final String LIVE_INVOICE = " AND d.isdeleted=0 AND IFNULL(d.invoicestatus,'') NOT IN ('Draft','Void','Recurring')";

        private List<ItemLineCount> sum(String from, String itemPk) {
            return service.database.itemLineDao().getItemLineCounts(new SimpleSQLiteQuery(LINES + from + " AND l.itemlinetoitem=? AND l.isdeleted=0", new Object[]{itemPk}));
        }

        /** Delivered on delivery challans, with the quantity returned from them. */
        public List<ItemLineCount> getOnHandQty(String itemPk) {
            return sum("estimateinfo d ON d.pk=l.itemlinetoestimate WHERE d.type=2 AND d.isdeleted=0", itemPk);
        }

        /** Invoiced from delivery challans (invoices whose dc_id is a challan's pk). */
        public List<ItemLineCount> getToBeBilledQty(String itemPk) {
            return sum("invoiceinfo d ON d.pk=l.itemlinetoinvoice WHERE IFNULL(d.dc_id,'')<>''" + LIVE_INVOICE, itemPk);
        }

        /** Ordered on purchase orders. */
        public List<ItemLineCount> getToBeInvoicedQty(String itemPk) {
            return sum("estimateinfo d ON d.pk=l.itemlinetoestimate WHERE d.type=1 AND d.isdeleted=0", itemPk);
        }

        /** Bought on bills. */
        public List<ItemLineCount> getPurchasedQty(String itemPk) {
            return sum("invoiceinfo d ON d.pk=l.itemlinetoinvoice WHERE d.type=3" + LIVE_INVOICE, itemPk);
        }

        /** Sold on invoices and sales receipts. */
        public List<ItemLineCount> getSalesQty(String itemPk) {
            return sum("invoiceinfo d ON d.pk=l.itemlinetoinvoice WHERE IFNULL(d.type,0) IN (0,1,2)" + LIVE_INVOICE, itemPk);
        }
    }
}
