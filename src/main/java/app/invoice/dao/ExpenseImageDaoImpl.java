/*
 * Implements ExpenseImageDao on a Room database. One INSERT OR REPLACE adapter serves both the
 * single and the batch insert, and one shared DELETE statement empties the expenseimageinfo table.
 * Each write opens a transaction and marks it successful only after the statement returns. An
 * exception during a batch insert therefore rolls back every row of that batch. Both helpers are
 * built once in the constructor and reused on every call.
 */
package app.invoice.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedor.db.model.TableExpenseImageInfo;

import java.util.Collections;
import java.util.List;

public final class ExpenseImageDaoImpl implements ExpenseImageDao {
    private final RoomDatabase db;

    /**
     * Writes all seven columns in one statement. On a key clash the existing row is replaced
     * instead of the insert failing.
     */
    private final EntityInsertionAdapter<TableExpenseImageInfo> insertionAdapter;

    private final SharedSQLiteStatement clearStatement;

    public ExpenseImageDaoImpl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<TableExpenseImageInfo>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `expenseimageinfo` (`imagetoexpense`,`expensetoimageinfo`,`modificationdate`,`user_id`,`created_date`,`sync_date`,`isdeleted`) VALUES (?,?,?,?,?,?,?)";
            }

            // Binds columns by position, in the order listed in createQuery. The first two are
            // bound directly, and each later column becomes SQL NULL when its getter returns null.
            @Override
            protected void bind(final SupportSQLiteStatement statement,
                    final TableExpenseImageInfo entity) {
                statement.bindString(1, entity.getImageToExpense());
                statement.bindString(2, entity.getExpenseToImageInfo());
                // modificationdate and sync_date are bound as text, while user_id and created_date
                // are bound as integers.
                if (entity.getModificationDate() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getModificationDate());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getUserId());
                }
                if (entity.getCreatedDate() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCreatedDate());
                }
                if (entity.getSyncDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSyncDate());
                }
                if (entity.isDeleted() == null) {
                    statement.bindNull(7);
                } else {
                    // The deleted flag is stored as its int value.
                    statement.bindLong(7, entity.isDeleted().intValue());
                }
            }
        };
        this.clearStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM expenseimageinfo";
                return _query;
            }
        };
    }

    /**
     * No type converters are needed by this DAO, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertImages(final List<TableExpenseImageInfo> images) {
        // Room throws here if the call is made inside a suspending transaction, which keeps this
        // blocking write off that path.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(images);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insertImage(final TableExpenseImageInfo image) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapter.insert(image);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAllImages() {
        db.assertNotSuspendingTransaction();
        // The shared statement is compiled once and handed out here. The outer finally releases it
        // even when the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        try {
            db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            clearStatement.release(_stmt);
        }
    }
}
