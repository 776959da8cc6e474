package app.invoice.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import com.evdedor.db.model.TableInvoiceInfo;

// Room DAO implementation for TableInvoiceInfo: the database handle, the entity adapters and
// the shared prepared statements.
public final class InvoiceInfoDaoImpl implements InvoiceDao {
    /**
     * Every DAO operation runs through this one database handle; the adapters and statements below
     * are all bound to it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TableInvoiceInfo> __insertionAdapterOfTableInvoiceInfo;
    /**
     * A single adapter handles both delete and update, matching rows by the entity's primary key.
     */
    private final EntityDeletionOrUpdateAdapter<TableInvoiceInfo> __deletionAdapterOfTableInvoiceInfo;
    /**
     * Shared statements are compiled once and reused, so two calls must not use the same one
     * concurrently.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllInvoice;
    private final SharedSQLiteStatement deleteAll;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllByLeadId;
    private final SharedSQLiteStatement __preparedStmtOfClearInvoiceEstimateBySync;
    private final SharedSQLiteStatement __preparedStmtOfUpdateField;
    private final SharedSQLiteStatement countItemsById;
    private final SharedSQLiteStatement __preparedStmtOfGetColumnValue;
    private final SharedSQLiteStatement __preparedStmtOfEighthQuery;
    private final SharedSQLiteStatement __preparedStmtOfNinthQuery;
    private final SharedSQLiteStatement __preparedStmtOfTenthQuery;
    private final SharedSQLiteStatement __preparedStmtOfEleventhQuery;
    private final SharedSQLiteStatement __preparedStmtOfTwelfthQuery;
}
