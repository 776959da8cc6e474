/*
 * Declares batch insert, single insert and delete-all operations on expense image rows
 * (TableExpenseImageInfo).
 */
package app.invoice.dao;

import com.evdedor.db.model.TableExpenseImageInfo;

import java.util.List;

public interface ExpenseImageDao {
    void insertImages(List<TableExpenseImageInfo> images);

    void deleteAllImages();

    void insertImage(TableExpenseImageInfo image);
}
