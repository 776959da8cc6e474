/*
 * Stores and reads image records in the imageinfo table through Room. Writes go through an
 * insertion adapter, an update adapter, a set of precompiled shared statements and a DaoQueries
 * helper, while reads turn cursor rows back into TableImageInfo objects. Every member works
 * through the one RoomDatabase given to the constructor, which builds every adapter and statement
 * up front, so the object must be fully constructed before any call. Removal is mostly soft:
 * several statements set isdeleted to 1 and stamp modificationdate, most reads skip rows whose
 * isdeleted is not 0, and two statements delete rows outright. The writes written out here each
 * run in their own transaction, and the reads written out here close their cursor and return their
 * pooled query in a finally block.
 */
package app.invoice.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableImageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ImageDao on top of Room. Its only state is the database reference plus the adapters
 * and shared statements built from it, all final and set once in the constructor, and each method
 * reuses those objects instead of compiling SQL per call.
 */
public final class ImageInfoDaoImpl implements ImageDao {
    /**
     * The database every query, adapter and statement here is tied to. Methods call
     * assertNotSuspendingTransaction on it before touching data, and open and close a transaction
     * on it around each direct write.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused by insertImage and insertImages. It binds all 25 columns of a
     * TableImageInfo and runs the INSERT OR REPLACE built in the constructor.
     */
    private final EntityInsertionAdapter<TableImageInfo> insertAdapter;

    /**
     * Used by updateImage to overwrite every column of the row whose pk equals the object's own
     * pk.
     */
    private final EntityDeletionOrUpdateAdapter<TableImageInfo> updateAdapter;

    private final SharedSQLiteStatement markDeletedByPk;

    /**
     * Shared statement behind updateImageDate. It flags every image of one expense as deleted and
     * stamps the modification value it is given.
     */
    private final SharedSQLiteStatement markDeletedByExpense;

    /**
     * Shared statement behind updateImageSync, the invoice counterpart of the expense flagging
     * statement.
     */
    private final SharedSQLiteStatement markDeletedByInvoice;

    /**
     * Shared statement behind updateImageDetails, which moves images from one imagetocompany value
     * to another.
     */
    private final SharedSQLiteStatement reassignCompany;

    /**
     * Shared statement behind deleteImage. It writes one sync_date value into every row.
     */
    private final SharedSQLiteStatement clearSyncDate;

    /**
     * Shared statement behind updateImageStatus. Unlike the other flagging statements, it takes
     * the isdeleted value as a parameter, so it can also write 0.
     */
    private final SharedSQLiteStatement markDeletedByItem;

    /**
     * Shared statement behind deleteImagesByTask. It writes one user_id value into every row.
     */
    private final SharedSQLiteStatement setUserIdStatement;

    /**
     * Shared statement behind deleteImagesByOwner. It writes one modificationdate value into every
     * row.
     */
    private final SharedSQLiteStatement setModificationDateStatement;

    /**
     * Shared statement behind updateImagePath. It flags the images of one credit note as deleted.
     */
    private final SharedSQLiteStatement markDeletedByCreditNote;

    /**
     * Shared statement behind updateImageName. It flags the images of one estimate as deleted.
     */
    private final SharedSQLiteStatement markDeletedByEstimate;

    /**
     * Shared statement behind deleteAllImages. It physically removes every row.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Shared statement behind deleteImagesByUserId. It physically removes the rows of one company
     * rather than flagging them.
     */
    private final SharedSQLiteStatement deleteByCompanyStatement;

    private final SharedSQLiteStatement deleteExpenseImagesByCompany;

    private final SharedSQLiteStatement deleteExpenseImagesByCompanyAll;

    private final SharedSQLiteStatement deleteInvoiceImagesForUser;

    private final SharedSQLiteStatement deleteInvoiceImagesByCompany;

    private final SharedSQLiteStatement deleteEstimateImagesForUser;

    private final SharedSQLiteStatement deleteEstimateImagesByCompany;

    private final SharedSQLiteStatement deleteCreditNoteImagesForUser;

    private final SharedSQLiteStatement deleteCreditNoteImagesByCompany;

    private final SharedSQLiteStatement deleteByType;

    /**
     * Builds the adapters and shared statements against the given database. Each anonymous class
     * only supplies SQL text and, for the adapters, the binding code, while Room compiles and
     * caches the statement when it is first acquired. Constructing this object therefore runs no
     * query.
     */
    public ImageInfoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TableImageInfo>(database) {
            @Override
            protected String createQuery() {
                // Lists 25 columns and 25 placeholders, and bind below fills them by position.
                // Adding, removing or reordering a column means changing this list, the
                // placeholder count and every bind index together. OR REPLACE makes SQLite delete
                // any existing row that clashes on a unique constraint and insert this one
                // instead, so inserting a record whose key is already stored overwrites that row
                // rather than failing.
                return "INSERT OR REPLACE INTO `imageinfo` (`pk`,`ent`,`opt`,`imagetocompany`,`imagetocreditnote`,`imagetoitem`,`imagetoestimate`,`imagetoinvoice`,`imagetoitemline`,`imagetopeople`,`datevalue`,`signinfo`,`type`,`itemlinetoimageinfo`,`itemlinetotax`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`,`imagetoexpense`,`extra1`,`extra2`,`extra3`,`imagedata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Maps each getter to the 1-based placeholder of its column in the list above, so
            // index n here must always be the nth column named there. Nullable wrapper values pass
            // through a null check because the bind methods take primitives or non-null objects; a
            // null becomes SQL NULL rather than 0 or an empty string.
            @Override
            protected void bind(SupportSQLiteStatement statement, final TableImageInfo value) {
                // pk is bound without a null check, so every object handed to the adapter must
                // already carry its key. Binding a null string into an Android SQLite statement
                // throws an IllegalArgumentException, and the SQL has no generated key to fall
                // back on.
                statement.bindString(1, value.getPk());
                if (value.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    // The Integer is unboxed to long for binding; the read methods turn it back
                    // into an Integer with getInt.
                    statement.bindLong(2, value.getEnt());
                }
                if (value.getOpt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getOpt());
                }
                if (value.getImageToCompany() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageToCompany());
                }
                if (value.getImageToCreditNote() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImageToCreditNote());
                }
                if (value.getImageToItem() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getImageToItem());
                }
                if (value.getImageToEstimate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageToEstimate());
                }
                if (value.getImageToInvoice() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getImageToInvoice());
                }
                if (value.getImageToItemLine() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getImageToItemLine());
                }
                if (value.getImageToPeople() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getImageToPeople());
                }
                // datevalue is a Long and is bound as a 64-bit integer. The read methods fetch it
                // with getLong, so the value round-trips without narrowing.
                if (value.getDateValue() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getDateValue());
                }
                if (value.getSignInfo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSignInfo());
                }
                if (value.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getType());
                }
                if (value.getItemLineToImageInfo() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getItemLineToImageInfo());
                }
                if (value.getItemLineToTax() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getItemLineToTax());
                }
                // modificationdate is a String here and is bound as text, while the shared
                // flagging statements for expenses, invoices and items bind a long into the same
                // column. getImagesByOwner casts both sides to integers, which lets it compare
                // either form by value.
                if (value.getModificationDate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getModificationDate());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.getUserId());
                }
                if (value.getCreatedDate() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, value.getCreatedDate());
                }
                // sync_date is bound as text from a String. deleteImage, updateDate and
                // updateSyncTime also write this column outside the adapters.
                if (value.getSyncDate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getSyncDate());
                }
                // The isDeleted getter returns an Integer. The flagging statements write 1 into
                // this column, and most read methods only return rows where it is 0.
                if (value.isDeleted() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.isDeleted());
                }
                if (value.getImagetoExpense() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getImagetoExpense());
                }
                if (value.getExtra1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getExtra3());
                }
                // The image bytes go last and as a blob. The read methods do not pass them to the
                // constructor but attach them afterwards through setImageData.
                if (value.getImageData() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindBlob(25, value.getImageData());
                }
            }
        };
        // Writes an existing row back in full. Room's handle binds one object, runs the UPDATE and
        // reports how many rows changed.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TableImageInfo>(database) {
            @Override
            protected String createQuery() {
                // Sets all 25 columns and identifies the row by pk in a 26th placeholder. UPDATE
                // OR REPLACE means that if the new values clash with another row on a unique
                // constraint, SQLite deletes that other row so the update can go through.
                return "UPDATE OR REPLACE `imageinfo` SET `pk` = ?,`ent` = ?,`opt` = ?,`imagetocompany` = ?,`imagetocreditnote` = ?,`imagetoitem` = ?,`imagetoestimate` = ?,`imagetoinvoice` = ?,`imagetoitemline` = ?,`imagetopeople` = ?,`datevalue` = ?,`signinfo` = ?,`type` = ?,`itemlinetoimageinfo` = ?,`itemlinetotax` = ?,`modificationdate` = ?,`user_id` = ?,`created_date` = ?,`sync_date` = ?,`isdeleted` = ?,`imagetoexpense` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ?,`imagedata` = ? WHERE `pk` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, final TableImageInfo value) {
                // These are the same 25 bindings as the insert adapter, in the same order. Keep
                // the two blocks in step whenever a column changes.
                statement.bindString(1, value.getPk());
                if (value.getEnt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getEnt());
                }
                if (value.getOpt() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, value.getOpt());
                }
                if (value.getImageToCompany() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getImageToCompany());
                }
                if (value.getImageToCreditNote() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImageToCreditNote());
                }
                if (value.getImageToItem() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getImageToItem());
                }
                if (value.getImageToEstimate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getImageToEstimate());
                }
                if (value.getImageToInvoice() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getImageToInvoice());
                }
                if (value.getImageToItemLine() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getImageToItemLine());
                }
                if (value.getImageToPeople() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getImageToPeople());
                }
                if (value.getDateValue() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, value.getDateValue());
                }
                if (value.getSignInfo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getSignInfo());
                }
                if (value.getType() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getType());
                }
                if (value.getItemLineToImageInfo() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getItemLineToImageInfo());
                }
                if (value.getItemLineToTax() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getItemLineToTax());
                }
                if (value.getModificationDate() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getModificationDate());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, value.getUserId());
                }
                if (value.getCreatedDate() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, value.getCreatedDate());
                }
                if (value.getSyncDate() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getSyncDate());
                }
                if (value.isDeleted() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.isDeleted());
                }
                if (value.getImagetoExpense() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.getImagetoExpense());
                }
                if (value.getExtra1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getExtra1());
                }
                if (value.getExtra2() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, value.getExtra2());
                }
                if (value.getExtra3() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getExtra3());
                }
                if (value.getImageData() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindBlob(25, value.getImageData());
                }
                // Index 26 is the WHERE pk. Because it reads the same getter as index 1, the SET
                // assigns pk its current value, so this adapter can never change a record's key. A
                // pk with no stored row updates nothing and inserts nothing.
                statement.bindString(26, value.getPk());
            }
        };
        this.markDeletedByPk = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET isdeleted= 1, modificationdate = ? WHERE pk = ?";
            }
        };
        // Placeholder 1 is the modification value and placeholder 2 the expense key, the order in
        // which updateImageDate binds them. isdeleted is fixed at 1.
        this.markDeletedByExpense = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET isdeleted= 1, modificationdate = ? WHERE imagetoexpense = ?";
            }
        };
        // Same shape as the expense statement, keyed by imagetoinvoice: placeholder 1 is the
        // modification value and placeholder 2 the invoice key.
        this.markDeletedByInvoice = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET isdeleted= 1, modificationdate = ? WHERE imagetoinvoice = ?";
            }
        };
        // Takes three placeholders: the new company value, the modification value, then the old
        // company value. Only rows whose imagetocompany equals the old value change. For example,
        // old B and new A moves every B row to A with the new stamp, and rows already under A keep
        // their old stamp.
        this.reassignCompany = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET imagetocompany= ?, modificationdate = ? WHERE imagetocompany = ?";
            }
        };
        // There is no WHERE clause, so the bound value is written into the sync_date of every row
        // in the table, flagged ones included.
        this.clearSyncDate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET sync_date=?";
            }
        };
        // Unlike the other flagging statements, isdeleted is the first placeholder, so the caller
        // chooses the value. A value of 1 hides the item's images from the reads that filter on 0,
        // and 0 makes them visible again. Placeholder 2 is the modification value and placeholder
        // 3 the item key.
        this.markDeletedByItem = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET isdeleted= ?, modificationdate = ? WHERE imagetoitem = ?";
            }
        };
        // There is no WHERE clause, so one user_id value is written into every row.
        this.setUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET user_id = ?";
            }
        };
        // There is no WHERE clause, so one modificationdate value is written into every row.
        this.setModificationDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET modificationdate = ?";
            }
        };
        // Credit-note counterpart of the flagging statements: placeholder 1 is the modification
        // value and placeholder 2 the credit note key.
        this.markDeletedByCreditNote = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET isdeleted = 1,  modificationdate = ? WHERE imagetocreditnote =?";
            }
        };
        // Estimate counterpart of the flagging statements: placeholder 1 is the modification value
        // and placeholder 2 the estimate key.
        this.markDeletedByEstimate = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE imageinfo SET isdeleted = 1,  modificationdate = ? WHERE imagetoestimate =?";
            }
        };
        // Removes every row outright. Unlike flagging, nothing stays behind for the reads that
        // look at isdeleted.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo";
            }
        };
        // Physically deletes the rows of one company, whatever their isdeleted value.
        this.deleteByCompanyStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetocompany = ?";
            }
        };
        this.deleteExpenseImagesByCompany = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetoexpense IN (SELECT expenseinfo.pk FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ?) AND user_id =?";
            }
        };
        this.deleteExpenseImagesByCompanyAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetoexpense IN (SELECT expenseinfo.pk FROM expenseinfo LEFT JOIN people ON expenseinfo.expensetopeople=people.pk WHERE people.peopletocompany= ?) ";
            }
        };
        this.deleteInvoiceImagesForUser = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetoinvoice  IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ?) AND user_id != ?";
            }
        };
        this.deleteInvoiceImagesByCompany = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetoinvoice  IN (SELECT invoiceinfo.pk FROM invoiceinfo LEFT JOIN people ON invoiceinfo.invoicetopeople=people.pk WHERE people.peopletocompany= ?) ";
            }
        };
        this.deleteEstimateImagesForUser = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ?) AND user_id != ?";
            }
        };
        this.deleteEstimateImagesByCompany = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetoestimate IN (SELECT estimateinfo.pk FROM estimateinfo LEFT JOIN people ON estimateinfo.estimatetopeople=people.pk WHERE estimateinfo.type= ? AND people.peopletocompany= ?) ";
            }
        };
        this.deleteCreditNoteImagesForUser = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetocreditnote IN (SELECT creditnoteinfo.credittopeople FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ?) AND user_id != ?";
            }
        };
        this.deleteCreditNoteImagesByCompany = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo WHERE imagetocreditnote IN (SELECT creditnoteinfo.credittopeople FROM creditnoteinfo LEFT JOIN people ON creditnoteinfo.credittopeople=people.pk WHERE people.peopletocompany= ?) ";
            }
        };
        this.deleteByType = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM imageinfo  WHERE type = ?";
            }
        };
    }

    
    /**
     * Room asks generated DAOs which type converter classes they need. The empty list says this
     * DAO binds and reads every column with plain SQLite types.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts one record in its own transaction. On a key clash the stored row is overwritten
     * because of the OR REPLACE in the adapter SQL.
     */
    @Override
    public void insertImage(final TableImageInfo imageModel) {
        // Room's guard against running this blocking call while the thread is inside a suspending
        // coroutine transaction. It throws in that case instead of letting the write run.
        database.assertNotSuspendingTransaction();
        // beginTransaction, setTransactionSuccessful and endTransaction in a finally block form
        // the commit-or-roll-back pattern. If insert throws, setTransactionSuccessful is skipped
        // and endTransaction rolls the work back.
        database.beginTransaction();
        try {
            insertAdapter.insert(imageModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so either every record is stored or, if any
     * insert throws, none is. An empty list commits a transaction that changes nothing. Two
     * entries with the same pk leave only the later one, because OR REPLACE overwrites the row the
     * earlier one wrote.
     */
    @Override
    public void insertImages(final List<TableImageInfo> imagesList) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes its one compiled statement once per element, in list
            // order.
            insertAdapter.insert(imagesList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the live record (isdeleted 0) with the given key, image bytes included. It returns
     * null when no row has the key or the row has been flagged as deleted.
     */
    @Override
    public TableImageInfo getImageById(final String imagePk) {
        // LIMIT 1 keeps the result to a single row even if several rows were to share the key.
        final String sql = "SELECT * FROM imageinfo where pk= ? AND isdeleted = 0 limit 1";
        // Takes a query object from Room's pool, sized for one argument. It must be handed back
        // with release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The key is bound without a null check, so imagePk must not be null.
        _statement.bindString(_argIndex, imagePk);
        database.assertNotSuspendingTransaction();
        // Passing false asks Room not to copy the cursor into memory first, and null means the
        // query cannot be cancelled; the cursor reads straight from the database.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read.
            // getColumnIndexOrThrow throws if SELECT * no longer returns a column with that name,
            // for example after a schema change.
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            final TableImageInfo _result;
            // moveToFirst is false on an empty result, which is how the null return for a missing
            // or flagged record arises.
            if (_cursor.moveToFirst()) {
                final String _tmpPk;
                // pk is read without a null check, since it is the column the query matched on.
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                // Each nullable column is tested with isNull first, because the primitive getters
                // cannot return NULL. Without the test, a missing ent would come back as a number
                // instead of null.
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                // datevalue is read as a long, matching the Long field it was bound from.
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                // user_id is read with getInt into an Integer, although the adapters bind it with
                // bindLong, so stored values are expected to fit in an int.
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                // isdeleted comes back as an Integer. After this method's WHERE clause it is
                // always 0 here.
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                // The constructor takes 24 values in table column order, pk first and extra3 last;
                // the image bytes are not among them.
                _result = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                // imagedata is attached after construction, and it is null when the column is
                // NULL.
                _result.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws, so neither is leaked.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most one key: that of the newest live image of the given company and type that is
     * linked to no expense, invoice, credit note or estimate. An empty list means no such image
     * exists.
     */
    @Override
    public List<String> getImageNames(final String companyId, final String type) {
        // A link counts as absent when it is NULL or the empty string. Example: company C and type
        // T have one row linked to an invoice and two unlinked rows whose modificationdate is 10
        // and 20. The invoice row is filtered out, the other two are sorted 20 then 10, and LIMIT
        // 1 returns only the key of the row stamped 20.
        final String sql = "SELECT pk FROM imageinfo where imagetocompany= ? AND type= ? AND isdeleted = 0 AND ( imagetoexpense is null OR  imagetoexpense='') AND ( imagetoinvoice is null OR imagetoinvoice='') AND ( imagetocreditnote is null OR imagetocreditnote='') AND ( imagetoestimate is null OR imagetoestimate='') ORDER BY modificationdate DESC LIMIT 1";
        // There are two arguments: placeholder 1 is the company and placeholder 2 the type, bound
        // in that order below. Neither may be null, since both go through bindString.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindString(_argIndex, type);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getCount sizes the list up front, and the loop then adds one entry per row.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only one column is selected, so position 0 is the key.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same selection as getImageNames, the newest unlinked live image of a company and
     * type, but returns that row's signinfo instead of its key. The result has at most one entry,
     * which is null if the column is NULL.
     */
    @Override
    public List<String> getImageNamesByProject(final String companyId, final String type) {
        final String sql = "SELECT signinfo FROM imageinfo where imagetocompany= ? AND type= ? AND isdeleted = 0 AND ( imagetoexpense is null OR  imagetoexpense='') AND ( imagetoinvoice is null OR imagetoinvoice='') AND ( imagetocreditnote is null OR imagetocreditnote='') AND (imagetoestimate is null OR imagetoestimate='') ORDER BY modificationdate DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindString(_argIndex, type);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the keys of every live image of a company and type, whether or not it is linked to a
     * document. The SQL has no ORDER BY, so the order of the list is whatever SQLite produces and
     * should not be relied on.
     */
    @Override
    public List<String> getImagePaths(final String companyId, final String type) {
        final String sql = "SELECT pk FROM imageinfo where imagetocompany= ? AND type= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindString(_argIndex, type);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * signinfo counterpart of getImagePaths: one entry per live image of the company and type,
     * unordered, with null for rows whose signinfo is NULL.
     */
    @Override
    public List<String> getImageUrlsByProject(final String companyId, final String type) {
        final String sql = "SELECT signinfo FROM imageinfo where imagetocompany= ? AND type= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, companyId);
        _argIndex = 2;
        _statement.bindString(_argIndex, type);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the given key once for each row that has that key and a type of 4, deleted or not.
     * An empty list means no such row exists, so the result works as an existence check rather
     * than carrying new data.
     */
    @Override
    public List<String> getImageUrls(final String imagePk) {
        // Unlike the other reads, the type is a literal in the SQL instead of a bound argument,
        // and isdeleted is not checked.
        final String sql = "SELECT pk FROM imageinfo WHERE pk= ? AND type = 4";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null key is bound as SQL NULL. Since pk = NULL is never true in SQL, that case returns
        // an empty list instead of throwing.
        if (imagePk == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, imagePk);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every live image whose imagetoexpense equals the argument, with all columns and
     * image bytes, in no set order. It returns an empty list when the expense has no live images.
     */
    @Override
    public List<TableImageInfo> getImagesByUserId(final String expenseId) {
        final String sql = "SELECT * FROM imageinfo WHERE imagetoexpense= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, expenseId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            // The list is sized from the row count. Each pass of the loop builds one
            // TableImageInfo the same way getImageById builds its single result.
            final List<TableImageInfo> _result = new ArrayList<TableImageInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableImageInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                _item = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                // Image bytes are read for every row, so the returned list holds all matching
                // images in memory at once.
                _item.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the live images whose imagetoitem matches the argument, newest first by
     * modificationdate.
     */
    @Override
    public List<TableImageInfo> getImagesByTask(final String itemId) {
        // modificationDate here and modificationdate in the schema name the same column, since
        // SQLite matches column names without regard to case.
        final String sql = "SELECT * FROM imageinfo WHERE imagetoitem = ? AND isdeleted = 0 ORDER BY modificationDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, itemId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            final List<TableImageInfo> _result = new ArrayList<TableImageInfo>(_cursor.getCount());
            // Rows arrive in ORDER BY order and are appended in that order, so index 0 holds the
            // image with the highest stamp.
            while (_cursor.moveToNext()) {
                final TableImageInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                _item = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                _item.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Rewrites the stored row that has this object's pk with every field of the object, in its own
     * transaction. Nothing is inserted when no row has that key.
     */
    @Override
    public void updateImage(final TableImageInfo imageModel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the count of changed rows, which is dropped here, so callers cannot
            // tell a real update from a no-op through this method.
            updateAdapter.handle(imageModel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up a record by key whatever its isdeleted value, unlike getImageById, so it also finds
     * soft-deleted rows. It returns null only when no row has the key.
     */
    @Override
    public TableImageInfo getImageByPk(final String imagePk) {
        // There is no LIMIT; if more than one row matched, only the first one the cursor yields
        // would be returned.
        final String sql = "SELECT * FROM imageinfo WHERE pk = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, imagePk);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            final TableImageInfo _result;
            // Only the first row is read, and an empty cursor gives null.
            if (_cursor.moveToFirst()) {
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                _result = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                _result.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose isdeleted equals the argument, regardless of company or link.
     * Passing 1 lists the records the flagging statements have hidden, and 0 lists the live ones.
     */
    @Override
    public List<TableImageInfo> getImagesByType(final int deleteStatus) {
        final String sql = "SELECT * from imageinfo WHERE isdeleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // The int is widened to long for binding. Values other than those the statements write
        // match no rows and give an empty list.
        _statement.bindLong(_argIndex, deleteStatus);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            final List<TableImageInfo> _result = new ArrayList<TableImageInfo>(_cursor.getCount());
            // The loop builds one object per matching row whatever its company or link, so on a
            // large table the list can hold every row together with its image bytes.
            while (_cursor.moveToNext()) {
                final TableImageInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                _item = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                _item.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row, deleted or not, whose modificationdate is numerically greater than the
     * given value.
     */
    @Override
    public List<TableImageInfo> getImagesByOwner(final String modificationDate) {
        // Both sides are cast to integers so that text and numeric stamps compare by value.
        // Example with argument "1000": a row stamped "999" casts to 999 and is left out, and a
        // row stamped "1001" casts to 1001 and is included, whereas plain text comparison would
        // have put "999" after "1000". A NULL stamp casts to NULL and never matches.
        final String sql = "SELECT * FROM imageinfo WHERE CAST(? as int) < CAST(modificationdate AS int)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // In SQLite, text without leading digits casts to 0. A non-numeric argument therefore
        // becomes 0, and every row with a positive numeric stamp matches.
        _statement.bindString(_argIndex, modificationDate);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            final List<TableImageInfo> _result = new ArrayList<TableImageInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableImageInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                _item = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                _item.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows with the given key whose isdeleted equals the status. For example, key K
     * with status 1 returns K only while it is flagged as deleted, and otherwise an empty list.
     */
    @Override
    public List<TableImageInfo> getImagesByStatus(final String imagePk, final int deleteStatus) {
        final String sql = "SELECT * FROM imageinfo where pk= ? AND isdeleted = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, imagePk);
        _argIndex = 2;
        _statement.bindLong(_argIndex, deleteStatus);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
            final int _cursorIndexOfEnt = CursorUtil.getColumnIndexOrThrow(_cursor, "ent");
            final int _cursorIndexOfOpt = CursorUtil.getColumnIndexOrThrow(_cursor, "opt");
            final int _cursorIndexOfImageToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocompany");
            final int _cursorIndexOfImageToCreditNote = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetocreditnote");
            final int _cursorIndexOfImageToItem = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitem");
            final int _cursorIndexOfImageToEstimate = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoestimate");
            final int _cursorIndexOfImageToInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoinvoice");
            final int _cursorIndexOfImageToItemLine = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoitemline");
            final int _cursorIndexOfImageToPeople = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetopeople");
            final int _cursorIndexOfDateValue = CursorUtil.getColumnIndexOrThrow(_cursor, "datevalue");
            final int _cursorIndexOfSignInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "signinfo");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfItemLineToImageInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetoimageinfo");
            final int _cursorIndexOfItemLineToTax = CursorUtil.getColumnIndexOrThrow(_cursor, "itemlinetotax");
            final int _cursorIndexOfModificationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationdate");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
            final int _cursorIndexOfSyncDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_date");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isdeleted");
            final int _cursorIndexOfImagetoExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "imagetoexpense");
            final int _cursorIndexOfExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "extra3");
            final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "imagedata");
            // Built as a list, so every row sharing the key and status is returned, not just the
            // first.
            final List<TableImageInfo> _result = new ArrayList<TableImageInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableImageInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(_cursorIndexOfPk);
                final Integer _tmpEnt;
                if (_cursor.isNull(_cursorIndexOfEnt)) {
                    _tmpEnt = null;
                } else {
                    _tmpEnt = _cursor.getInt(_cursorIndexOfEnt);
                }
                final Integer _tmpOpt;
                if (_cursor.isNull(_cursorIndexOfOpt)) {
                    _tmpOpt = null;
                } else {
                    _tmpOpt = _cursor.getInt(_cursorIndexOfOpt);
                }
                final String _tmpImageToCompany;
                if (_cursor.isNull(_cursorIndexOfImageToCompany)) {
                    _tmpImageToCompany = null;
                } else {
                    _tmpImageToCompany = _cursor.getString(_cursorIndexOfImageToCompany);
                }
                final String _tmpImageToCreditNote;
                if (_cursor.isNull(_cursorIndexOfImageToCreditNote)) {
                    _tmpImageToCreditNote = null;
                } else {
                    _tmpImageToCreditNote = _cursor.getString(_cursorIndexOfImageToCreditNote);
                }
                final String _tmpImageToItem;
                if (_cursor.isNull(_cursorIndexOfImageToItem)) {
                    _tmpImageToItem = null;
                } else {
                    _tmpImageToItem = _cursor.getString(_cursorIndexOfImageToItem);
                }
                final String _tmpImageToEstimate;
                if (_cursor.isNull(_cursorIndexOfImageToEstimate)) {
                    _tmpImageToEstimate = null;
                } else {
                    _tmpImageToEstimate = _cursor.getString(_cursorIndexOfImageToEstimate);
                }
                final String _tmpImageToInvoice;
                if (_cursor.isNull(_cursorIndexOfImageToInvoice)) {
                    _tmpImageToInvoice = null;
                } else {
                    _tmpImageToInvoice = _cursor.getString(_cursorIndexOfImageToInvoice);
                }
                final String _tmpImageToItemLine;
                if (_cursor.isNull(_cursorIndexOfImageToItemLine)) {
                    _tmpImageToItemLine = null;
                } else {
                    _tmpImageToItemLine = _cursor.getString(_cursorIndexOfImageToItemLine);
                }
                final String _tmpImageToPeople;
                if (_cursor.isNull(_cursorIndexOfImageToPeople)) {
                    _tmpImageToPeople = null;
                } else {
                    _tmpImageToPeople = _cursor.getString(_cursorIndexOfImageToPeople);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(_cursorIndexOfDateValue)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(_cursorIndexOfDateValue);
                }
                final String _tmpSignInfo;
                if (_cursor.isNull(_cursorIndexOfSignInfo)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(_cursorIndexOfSignInfo);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final String _tmpItemLineToImageInfo;
                if (_cursor.isNull(_cursorIndexOfItemLineToImageInfo)) {
                    _tmpItemLineToImageInfo = null;
                } else {
                    _tmpItemLineToImageInfo = _cursor.getString(_cursorIndexOfItemLineToImageInfo);
                }
                final String _tmpItemLineToTax;
                if (_cursor.isNull(_cursorIndexOfItemLineToTax)) {
                    _tmpItemLineToTax = null;
                } else {
                    _tmpItemLineToTax = _cursor.getString(_cursorIndexOfItemLineToTax);
                }
                final String _tmpModificationDate;
                if (_cursor.isNull(_cursorIndexOfModificationDate)) {
                    _tmpModificationDate = null;
                } else {
                    _tmpModificationDate = _cursor.getString(_cursorIndexOfModificationDate);
                }
                final Integer _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                }
                final Long _tmpCreatedDate;
                if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                    _tmpCreatedDate = null;
                } else {
                    _tmpCreatedDate = _cursor.getLong(_cursorIndexOfCreatedDate);
                }
                final String _tmpSyncDate;
                if (_cursor.isNull(_cursorIndexOfSyncDate)) {
                    _tmpSyncDate = null;
                } else {
                    _tmpSyncDate = _cursor.getString(_cursorIndexOfSyncDate);
                }
                final Integer _tmpIsDeleted;
                if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
                    _tmpIsDeleted = null;
                } else {
                    _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted);
                }
                final String _tmpImagetoExpense;
                if (_cursor.isNull(_cursorIndexOfImagetoExpense)) {
                    _tmpImagetoExpense = null;
                } else {
                    _tmpImagetoExpense = _cursor.getString(_cursorIndexOfImagetoExpense);
                }
                final String _tmpExtra1;
                if (_cursor.isNull(_cursorIndexOfExtra1)) {
                    _tmpExtra1 = null;
                } else {
                    _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                }
                final String _tmpExtra2;
                if (_cursor.isNull(_cursorIndexOfExtra2)) {
                    _tmpExtra2 = null;
                } else {
                    _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                }
                final String _tmpExtra3;
                if (_cursor.isNull(_cursorIndexOfExtra3)) {
                    _tmpExtra3 = null;
                } else {
                    _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                }
                _item = new TableImageInfo(_tmpPk,_tmpEnt,_tmpOpt,_tmpImageToCompany,_tmpImageToCreditNote,_tmpImageToItem,_tmpImageToEstimate,_tmpImageToInvoice,_tmpImageToItemLine,_tmpImageToPeople,_tmpDateValue,_tmpSignInfo,_tmpType,_tmpItemLineToImageInfo,_tmpItemLineToTax,_tmpModificationDate,_tmpUserId,_tmpCreatedDate,_tmpSyncDate,_tmpIsDeleted,_tmpImagetoExpense,_tmpExtra1,_tmpExtra2,_tmpExtra3);
                _item.setImageData(_cursor.isNull(_cursorIndexOfImageData) ? null : _cursor.getBlob(_cursorIndexOfImageData));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the keys of the live images linked to the given expense, in no set order; it is the
     * key-only form of getImagesByUserId.
     */
    @Override
    public List<String> getImageNamesByUser(final String expenseId) {
        final String sql = "SELECT pk FROM imageinfo WHERE imagetoexpense= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, expenseId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the live record with the given key as a partial object carrying only pk, signinfo,
     * datevalue and the image bytes. Every other field is null, including isDeleted, even though
     * the query required that column to be 0.
     */
    @Override
    public List<TableImageInfo> getImagesByPk(final String imagePk) {
        // The four columns come back in this order, so the cursor positions read below are 0 for
        // pk, 1 for signinfo, 2 for imagedata and 3 for datevalue. Reordering the SELECT list
        // means renumbering those reads.
        final String sql = "SELECT imageinfo.pk,imageinfo.signinfo,imageinfo.imagedata,imageinfo.datevalue FROM imageinfo where pk= ? AND isdeleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, imagePk);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<TableImageInfo> _result = new ArrayList<TableImageInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TableImageInfo _item;
                final String _tmpPk;
                _tmpPk = _cursor.getString(0);
                final String _tmpSignInfo;
                if (_cursor.isNull(1)) {
                    _tmpSignInfo = null;
                } else {
                    _tmpSignInfo = _cursor.getString(1);
                }
                final Long _tmpDateValue;
                if (_cursor.isNull(3)) {
                    _tmpDateValue = null;
                } else {
                    _tmpDateValue = _cursor.getLong(3);
                }
                // Nulls fill every constructor slot except pk and the 11th and 12th, which are
                // datevalue and signinfo in the column order.
                _item = new TableImageInfo(_tmpPk,null,null,null,null,null,null,null,null,null,_tmpDateValue,_tmpSignInfo,null,null,null,null,null,null,null,null,null,null,null,null);
                // Position 2 is imagedata; it is read last even though it is selected third.
                _item.setImageData(_cursor.isNull(2) ? null : _cursor.getBlob(2));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Flags every image linked to the given expense as deleted and stamps its modificationdate
     * with the timestamp, in one transaction. An expense with no images changes nothing.
     */
    @Override
    public void updateImageDate(final long timestamp, final String expenseId) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement, or a fresh one if that statement is
        // already in use, and release in the outer finally returns it.
        final SupportSQLiteStatement _stmt = markDeletedByExpense.acquire();
        int _argIndex = 1;
        // The stamp goes into modificationdate as an integer here, whereas the adapters write that
        // column as text.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, expenseId);
        // The inner try rolls the update back if executeUpdateDelete throws. The outer try makes
        // sure the statement is released even if beginTransaction itself fails.
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            markDeletedByExpense.release(_stmt);
        }
    }

    /**
     * Invoice counterpart of updateImageDate: it flags every image linked to the invoice as
     * deleted and stamps modificationdate with the timestamp.
     */
    @Override
    public void updateImageSync(final long timestamp, final String invoiceId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markDeletedByInvoice.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, invoiceId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            markDeletedByInvoice.release(_stmt);
        }
    }

    /**
     * Moves every image from oldCompanyId to newCompanyId and stamps those rows with
     * modificationDate. Flagged rows move too, because the SQL does not check isdeleted.
     */
    @Override
    public void updateImageDetails(final String newCompanyId, final String oldCompanyId,
            final long modificationDate) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = reassignCompany.acquire();
        int _argIndex = 1;
        // Arguments are bound in placeholder order, new value first and old value last, which
        // differs from the method's parameter order. Swapping them would move the images the other
        // way.
        _stmt.bindString(_argIndex, newCompanyId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, modificationDate);
        _argIndex = 3;
        _stmt.bindString(_argIndex, oldCompanyId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            reassignCompany.release(_stmt);
        }
    }

    /**
     * Physically deletes every image whose imagetocompany equals the argument, live or flagged, in
     * one transaction.
     */
    @Override
    public void deleteImagesByUserId(final String companyId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteByCompanyStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, companyId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteByCompanyStatement.release(_stmt);
        }
    }

    /**
     * Writes syncDate into the sync_date column of every row in the table; no row is removed.
     */
    @Override
    public void deleteImage(final String syncDate) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearSyncDate.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, syncDate);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearSyncDate.release(_stmt);
        }
    }

    /**
     * Flags every image linked to the given credit note as deleted and stamps modificationdate
     * with the given text value.
     */
    @Override
    public void updateImagePath(final String modificationDate, final String creditNoteId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markDeletedByCreditNote.acquire();
        int _argIndex = 1;
        // Here modificationdate is bound as text, unlike the long that updateImageDate binds into
        // the same column.
        _stmt.bindString(_argIndex, modificationDate);
        _argIndex = 2;
        _stmt.bindString(_argIndex, creditNoteId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            markDeletedByCreditNote.release(_stmt);
        }
    }

    /**
     * Sets isdeleted to estimateStatus and stamps modificationdate with date on every image whose
     * imagetoitem equals the last argument. Passing 0 brings those images back into the reads that
     * filter on live rows.
     */
    @Override
    public void updateImageStatus(final int estimateStatus, final long date,
            final String estimateId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markDeletedByItem.acquire();
        int _argIndex = 1;
        // Binding follows the statement's placeholder order: status, then date, then key.
        _stmt.bindLong(_argIndex, estimateStatus);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, date);
        _argIndex = 3;
        _stmt.bindString(_argIndex, estimateId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            markDeletedByItem.release(_stmt);
        }
    }

    /**
     * Writes userId into the user_id column of every row; no row is removed.
     */
    @Override
    public void deleteImagesByTask(final String userId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setUserIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            setUserIdStatement.release(_stmt);
        }
    }

    /**
     * Writes modificationDate into the modificationdate column of every row; no row is removed.
     */
    @Override
    public void deleteImagesByOwner(final String modificationDate) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setModificationDateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, modificationDate);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            setModificationDateStatement.release(_stmt);
        }
    }

    /**
     * Flags every image linked to the given estimate as deleted and stamps modificationdate with
     * the given text value.
     */
    @Override
    public void updateImageName(final String modificationDate, final String estimateId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markDeletedByEstimate.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, modificationDate);
        _argIndex = 2;
        _stmt.bindString(_argIndex, estimateId);
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            markDeletedByEstimate.release(_stmt);
        }
    }

    /**
     * Runs a query built by the caller and collects the first column of each row as a string. An
     * empty result gives an empty list.
     */
    @Override
    public List<String> getImageNamesByQuery(final SupportSQLiteQuery query) {
        database.assertNotSuspendingTransaction();
        // The query object belongs to the caller, so only the cursor is closed here and nothing is
        // released back to a pool.
        final Cursor _cursor = DBUtil.query(database, query, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is read with getString whatever the query selects, so a numeric first
                // column comes back in its text form.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    /**
     * Removes every image row, live or flagged, in one transaction.
     */
    @Override
    public void deleteAllImages() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of removed rows, which is dropped here.
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns the result of getImageNames for the given pair. The first argument is matched
     * against imagetocompany, so the list holds at most one key: the newest live image of that
     * type with no document link.
     */
    @Override
    public List<String> getValuesByType(final String pk, final String type) {
        // Its callers pass a company and open the image the pk names (the company's PDF template record, type "3").
        return getImageNames(pk, type);
    }

    /**
     * Collects the signinfo of live images of the given type that are linked to the key as an
     * invoice, estimate, credit note or expense. The key appears four times in the argument list
     * because each OR branch has its own placeholder, and the type fills the fifth.
     */
    @Override
    public List<String> getSignatureValues(final String pk, final String type) {
        return DaoQueries.strings(database, "SELECT signinfo FROM imageinfo WHERE (imagetoinvoice=? OR imagetoestimate=? OR imagetocreditnote=? OR imagetoexpense=?) AND type=? AND isdeleted=0", pk, pk, pk, pk, type);
    }

    /**
     * Returns all rows with the given key, flagged ones included, built as full objects by
     * DaoQueries.list.
     */
    @Override
    public List<TableImageInfo> getAllByPk(final String pk) {
        return DaoQueries.list(database, TableImageInfo.class, "SELECT * FROM imageinfo WHERE pk=?", pk);
    }

    /**
     * Returns the live rows that either have the given key themselves or link to it as an invoice,
     * estimate, credit note, expense or item. For example, passing an invoice key returns that
     * invoice's images, plus any row whose own pk equals the argument. Each of the six
     * placeholders takes the same key.
     */
    @Override
    public List<TableImageInfo> getListByPk(final String pk) {
        return DaoQueries.list(database, TableImageInfo.class, "SELECT * FROM imageinfo WHERE (pk=? OR imagetoinvoice=? OR imagetoestimate=? OR imagetocreditnote=? OR imagetoexpense=? OR imagetoitem=?) AND isdeleted=0", pk, pk, pk, pk, pk, pk);
    }

    /**
     * Returns the extra1 of every live image linked to the key as an invoice, estimate, credit
     * note or expense, one entry per row.
     */
    @Override
    public List<String> getNames(final String pk) {
        return DaoQueries.strings(database, "SELECT extra1 FROM imageinfo WHERE (imagetoinvoice=? OR imagetoestimate=? OR imagetocreditnote=? OR imagetoexpense=?) AND isdeleted=0", pk, pk, pk, pk);
    }

    /**
     * Returns the signinfo of live images of one type linked to the key as an invoice, estimate or
     * credit note. Expense links are not searched here, unlike in getSignatureValues.
     */
    @Override
    public List<String> getSignatures(final String pk, final String type) {
        return DaoQueries.strings(database, "SELECT signinfo FROM imageinfo WHERE (imagetoinvoice=? OR imagetoestimate=? OR imagetocreditnote=?) AND type=? AND isdeleted=0", pk, pk, pk, type);
    }

    /**
     * Runs exactly the same SQL with the same arguments as getSignatures, so the two return the
     * same list.
     */
    @Override
    public List<String> getSignaturesByType(final String pk, final String type) {
        return DaoQueries.strings(database, "SELECT signinfo FROM imageinfo WHERE (imagetoinvoice=? OR imagetoestimate=? OR imagetocreditnote=?) AND type=? AND isdeleted=0", pk, pk, pk, type);
    }

    /**
     * Returns the datevalue of every live image linked to the key as an invoice, estimate, credit
     * note or expense, as strings from DaoQueries.strings.
     */
    @Override
    public List<String> getValues(final String pk) {
        return DaoQueries.strings(database, "SELECT datevalue FROM imageinfo WHERE (imagetoinvoice=? OR imagetoestimate=? OR imagetocreditnote=? OR imagetoexpense=?) AND isdeleted=0", pk, pk, pk, pk);
    }

    /**
     * Sets one row's modificationdate and resets its sync_date to 0 in a single statement; other
     * rows are untouched.
     */
    @Override
    public void updateDate(final String modificationDate, final String pk) {
        DaoQueries.execute(database, "UPDATE imageinfo SET modificationdate=?, sync_date=0 WHERE pk=?", modificationDate, pk);
    }

    /**
     * Writes syncDate into the row with the given key and leaves its modificationdate as it is.
     */
    @Override
    public void updateSyncTime(final String syncDate, final String pk) {
        DaoQueries.execute(database, "UPDATE imageinfo SET sync_date=? WHERE pk=?", syncDate, pk);
    }
}
