/*
 * Declares lookups that return counts as ints, InvoiceCountData records keyed by a user or company
 * string, and string ids produced by a caller-built query.
 */
package app.invoice.dao;

import androidx.sqlite.db.SupportSQLiteQuery;

import com.evdedor.db.model.additional.InvoiceCountData;

import java.util.List;

public interface InvoiceCountDao {
    int countInvoices();

    InvoiceCountData getInvoiceCount(String userId);

    List<String> getInvoiceIds(SupportSQLiteQuery query);

    InvoiceCountData getInvoiceCountData(String companyPk);
    int getDocumentCount();
}
