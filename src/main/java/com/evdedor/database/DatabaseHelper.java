package com.evdedor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.LocalRepository;

import com.evdedor.classes.FabricCrashlytics;
import com.evdedor.db.model.TableImageInfo;
import com.evdedor.db.model.additional.PkRecurringDateData;

import java.util.List;

/**
 * The older helper of the local database, kept for the screens and services that still open it.
 * It works on the connection of the Room database (MoonBook2.db), which holds the data since the
 * older MoonBook1.db was migrated: open takes the connection, close lets it go.
 */
public class DatabaseHelper {
    private final Context context;
    private SupportSQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    public DatabaseHelper open() {
        database = FabricCrashlytics.Companion.getInstance().roomDatabase.getOpenHelper().getWritableDatabase();
        return this;
    }

    public void close() {
        database = null;
    }

    // ---------- the product screen's rows: products (newiteminfo), their pictures, categories and activity ----------

    /** An item's stock, as the product list counts it (DocumentRepository.getItemStock). */
    public final StockQueries dao = new StockQueries();

    public class StockQueries {
        public String getStockQuantity(String itemPk, int isDeleted, int countMode) {
            return new LocalRepository(context).legacyHelper.getItemStock(itemPk, isDeleted, countMode);
        }
    }

    /** A new product row; see updateProduct for the columns. */
    public void insertProduct(String pk, int ent, int opt, double quantity, double price, String itemCode, String name, String notes, String userId,
            int isDeleted, long createdDate, String companyPk, boolean fromSync, String categoryPk, String buyPrice, String unit, String currency,
            String taxPks, String taxable, String stockManaged, String taxDetail, String hsn, long modificationDate, long syncDate) {
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("user_id", userId);
        v.put("created_date", createdDate);
        database.insert("newiteminfo", SQLiteDatabase.CONFLICT_REPLACE, v);
        updateProduct(pk, ent, opt, quantity, price, itemCode, name, notes, companyPk, fromSync, isDeleted, categoryPk, buyPrice, unit, currency,
                taxPks, taxable, stockManaged, taxDetail, hsn, modificationDate, syncDate);
    }

    /**
     * A product's fields: quantity is its default quantity, unitcost its sale price, the tax detail JSON (Tax1/Tax2) goes in extra1,
     * the unit in extra2, the currency locale in extra3 and the category's name in category.
     */
    public void updateProduct(String pk, int ent, int opt, double quantity, double price, String itemCode, String name, String notes, String companyPk,
            boolean fromSync, int isDeleted, String categoryPk, String buyPrice, String unit, String currency, String taxPks, String taxable,
            String stockManaged, String taxDetail, String hsn, long modificationDate, long syncDate) {
        long now = System.currentTimeMillis();
        database.execSQL("UPDATE newiteminfo SET ent=?, opt=?, quantity=?, unitcost=?, itemcode=?, itemname=?, itemnotes=?, itemtocompany=?, isdeleted=?,"
                + " itemtocategory=?, category=(SELECT name FROM categoryinfo WHERE pk=?), buypricecost=?, extra2=?, extra3=?, itemtotax=?, istaxable=?,"
                + " isstockmanage=?, extra1=?, hsn_code=?, modificationdate=?, sync_date=? WHERE pk=?",
                new Object[]{ent, opt, quantity, price, itemCode, name, notes, companyPk, isDeleted, categoryPk, categoryPk, buyPrice, unit, currency, taxPks,
                        taxable, stockManaged, taxDetail, hsn, fromSync ? modificationDate : now, fromSync ? now : 0, pk});
    }

    /** Whether another live product of the company has this SKU. */
    public boolean isSkuExists(String itemCode, String companyPk, String exceptPk) {
        try (Cursor c = database.query("SELECT 1 FROM newiteminfo WHERE itemcode=? AND itemtocompany=? AND pk<>? AND isdeleted=0 LIMIT 1",
                new Object[]{itemCode, companyPk, exceptPk})) {
            return c.moveToFirst();
        }
    }

    /** Turns stock tracking of a product on ("1") or off ("0"). */
    public void updateStockStatus(String itemPk, String stockManaged) {
        database.execSQL("UPDATE newiteminfo SET isstockmanage=?, modificationdate=?, sync_date=0 WHERE pk=?", new Object[]{stockManaged, System.currentTimeMillis(), itemPk});
    }

    public void insertActivity(String pk, String companyPk, String recordPk, int module, int action, String title, String description, String extra1, String extra2,
            String extra3, int serverId, int serverUserId, long modificationDate, int isDeleted, boolean fromSync, int operation) {
        new LocalRepository(context).insertActivity(pk, companyPk, recordPk, module, action, title, description, extra1, extra2, extra3, serverId, serverUserId,
                modificationDate, isDeleted, fromSync, operation);
    }

    /** A picture of a record: of a product when itemPk is given (type "5"). */
    public void insertImageInfo(String pk, int ent, int opt, String companyPk, String creditNotePk, String estimatePk, String invoicePk, String itemLinePk,
            String peoplePk, String signInfo, String extra1, String type, byte[] data, String userId, int isDeleted, String extra2, String itemPk,
            boolean fromSync, long modificationDate, long createdDate) {
        ContentValues v = new ContentValues();
        v.put("pk", pk);
        v.put("user_id", userId);
        v.put("created_date", createdDate == 0 ? System.currentTimeMillis() : createdDate);
        database.insert("imageinfo", SQLiteDatabase.CONFLICT_REPLACE, v);
        updateImageInfo(pk, ent, opt, companyPk, creditNotePk, estimatePk, invoicePk, itemLinePk, peoplePk, signInfo, extra1, type, data, extra2, itemPk,
                fromSync, isDeleted, modificationDate, createdDate);
    }

    public void updateImageInfo(String pk, int ent, int opt, String companyPk, String creditNotePk, String estimatePk, String invoicePk, String itemLinePk,
            String peoplePk, String signInfo, String extra1, String type, byte[] data, String extra2, String itemPk, boolean fromSync, int isDeleted,
            long modificationDate, long syncDate) {
        long now = System.currentTimeMillis();
        database.execSQL("UPDATE imageinfo SET ent=?, opt=?, imagetocompany=?, imagetocreditnote=?, imagetoestimate=?, imagetoinvoice=?, imagetoitemline=?,"
                + " imagetopeople=?, signinfo=?, extra1=?, type=?, imagedata=?, extra2=?, imagetoitem=?, isdeleted=?, modificationdate=?, sync_date=? WHERE pk=?",
                new Object[]{ent, opt, companyPk, creditNotePk, estimatePk, invoicePk, itemLinePk, peoplePk, signInfo, extra1, type, data, extra2, itemPk,
                        isDeleted, fromSync ? modificationDate : now, fromSync ? now : 0, pk});
    }

    /** The live pictures of a product. */
    public List<TableImageInfo> getImageInfo(String itemPk) {
        return new LocalRepository(context).legacyHelper.query(TableImageInfo.class, "SELECT * FROM imageinfo WHERE imagetoitem=? AND isdeleted=0", itemPk);
    }

    public int getNextCategoryOrder() {
        return new LocalRepository(context).nextCategoryMainId();
    }

    /** The live categories of the current company with this name. */
    public int getCategoryCount(String name) {
        try (Cursor c = database.query("SELECT COUNT(*) FROM categoryinfo WHERE name=? AND categorytocompany=? AND isdeleted=0",
                new Object[]{name, LocalRepository.prefs.getString(constants.AppConstants.companyPrefKey, "1")})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void insertCategory(String pk, int ent, int opt, int mainId, int parentId, String companyPk, String name, String syncId, String uniqueId, int isDeleted,
            String userId, boolean fromSync, long modificationDate, long createdDate) {
        new LocalRepository(context).insertCategory(pk, ent, opt, mainId, parentId, companyPk, name, syncId, uniqueId, isDeleted, userId, fromSync, modificationDate, createdDate);
    }

    /** The recurring invoices (or, with forItems false, task lines) that use an item. */
    public List<PkRecurringDateData> getRecurringItems(String itemPk, boolean forItems) {
        return new LocalRepository(context).getRecurringDates(itemPk, forItems);
    }

    /**
     * The pks of the live business records (invoices, estimates, contacts, products and expenses),
     * of one user or, for "", of every user; no row means the database holds no data yet. The
     * caller closes the cursor.
     */
    public Cursor queryPks(String userId) {
        String sql = "";
        Object[] args = new Object[10];
        String[] tables = {"invoiceinfo", "estimateinfo", "people", "newiteminfo", "expenseinfo"};
        for (int i = 0; i < tables.length; i++) {
            sql += (i == 0 ? "" : " UNION ALL ") + "SELECT pk FROM " + tables[i] + " WHERE isdeleted=0 AND (?='' OR user_id=?)";
            args[2 * i] = userId;
            args[2 * i + 1] = userId;
        }
        return database.query(sql, args);
    }
}
