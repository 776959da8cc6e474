/*
 * Declares the payment operations: inserts, lookups by row id, company, invoice, credit note,
 * estimate, expense, person or date range, several counts, deletes, and updates that each change a
 * small set of columns. Some lookups return whole payment rows and others return joined or summed
 * result types. Row keys appear as String in some methods and as long in others, so callers must
 * pass the type each signature asks for.
 */
package app.invoice.dao;

import com.evdedor.db.model.TablePaymentInfo;
import com.evdedor.db.model.additional.PaymentCustom;
import com.evdedor.db.model.additional.PaymentInfoInvoiceCredintNote;
import com.evdedor.db.model.additional.PaymentPeople;
import com.evdedor.db.model.additional.PaymentSumCurrency;
import com.evdedor.db.model.additional.PaymentTotalSelectedCurrancy;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

/**
 * Payment reads and writes. Methods taking a SupportSQLiteQuery run a caller-built query, so the result columns
 * must match the return type the caller expects.
 */
public interface PaymentDao {
    void insertPayment(TablePaymentInfo payment);

    void insertPayments(List<TablePaymentInfo> payments);

    TablePaymentInfo getPaymentById(String paymentRowId);

    void deletePayment(String rowId);

    void deleteAllPayments();

    /**
     * Takes the row id as a long, while getPaymentById and deletePayment take it as a String.
     */
    void updatePaymentDate(long paymentRowId, String newDate);

    List<TablePaymentInfo> getPaymentsByQuery(SupportSQLiteQuery query);

    int countPaymentsByQuery(SupportSQLiteQuery query);

    List<PaymentInfoInvoiceCredintNote> getInvoiceAndCreditNotes();

    List<PaymentInfoInvoiceCredintNote> getInvoicePayments(String paymentRowId);

    List<PaymentInfoInvoiceCredintNote> getCreditNotePayments(String paymentRowId);

    List<PaymentInfoInvoiceCredintNote> getPaymentsForPeople(String peopleRowId);

    List<PaymentInfoInvoiceCredintNote> getPaymentEntries(String paymentRowId);

    List<PaymentInfoInvoiceCredintNote> getPaymentRecords(String paymentRowId);

    void deleteInvoicePayments(String invoiceId);

    int countPaymentsForCompany(String companyId);

    String getPaymentNumber(String id);

    void updatePaymentType(String id, String type);

    List<PaymentPeople> getPeopleWithPayments(SupportSQLiteQuery query);

    List<PaymentPeople> getPeoplePaymentsQuery(SupportSQLiteQuery query);

    List<String> getPaymentNumbers(String companyId);

    List<String> getPaymentIds(String companyId);

    List<Integer> getPaymentTypes(String companyId, String paymentNumber);

    List<PaymentInfoInvoiceCredintNote> getPaymentInvoiceDetails(SupportSQLiteQuery query);

    String getPaymentSummary(SupportSQLiteQuery query);

    /**
     * Parameter order is id, date, method, note; updateDetails below uses a different order for
     * similar values.
     */
    void updatePaymentDetails(long id, String paymentDate, String paymentMethod, String note);

    void updatePaymentStatus(long id, String status);

    List<Double> getPaymentAmounts(String companyId, String companyId1);

    List<Double> getPaymentSums(String companyId);

    List<PaymentSumCurrency> getPaymentTotals(SupportSQLiteQuery query);

    List<PaymentCustom> getCustomPayments(SupportSQLiteQuery query);

    List<TablePaymentInfo> getPaymentsByInvoiceAndPeople(String id, String companyId, String id1);

    List<TablePaymentInfo> getPaymentsByCompany(String companyid);

    List<TablePaymentInfo> getPaymentList(String companyid);

    int countAllPayments();

    int countPayments();

    int countPaymentEntries();

    /**
     * The invoice id is a long here but a String in updatePaymentInvoice, whose long argument is
     * the pk.
     */
    void updatePaymentCreditNote(String paymentid, long invoiceid, String creditid);

    void updatePaymentInvoice(String paymentid, String invoiceid, long pk);

    /**
     * The time filter is a long, while getInRange takes its range bounds as Strings.
     */
    List<PaymentTotalSelectedCurrancy> getTotalsByCurrency(String companyid, String currency, long time);

    void updatePaymentReference(String id, String paymentnumber, String paymentdate);

    void updatePayment(TablePaymentInfo payment);

    /**
     * Takes a company id, unlike deleteAllPayments, which takes no argument.
     */
    void deleteAll(String companyId);

    List<PaymentInfoInvoiceCredintNote> getOtherPaymentsWithNumber(String companyId, String key, String id);

    int countPaymentMethods();
    String getCompanyId(String pk);
    /**
     * Overloaded by arity with the two-argument getAmounts, which takes the status first.
     */
    List<Double> getAmounts(String documentPk);
    List<Double> getAmounts(String status, String pk);
    List<PaymentInfoInvoiceCredintNote> getByCompany(String companyPk, String type, String documentPk);
    List<PaymentInfoInvoiceCredintNote> getByCreditNote(String creditNotePk);
    List<PaymentInfoInvoiceCredintNote> getByDocument(String documentPk);
    List<PaymentInfoInvoiceCredintNote> getByEstimate(String estimatePk);
    List<PaymentInfoInvoiceCredintNote> getByExpense(String expensePk);
    List<PaymentInfoInvoiceCredintNote> getByInvoice(String invoicePk);
    List<TablePaymentInfo> getForInvoice(String pk);
    List<TablePaymentInfo> getInRange(String companyPk, String from, String to);
    int getPaymentCount();
    int countForInvoice(String pk);
    List<String> getDetails(String userId);
    List<String> getReferences(String pk);
    void updateCompany(String pk, String companyId);
    /**
     * The modification date comes first and the pk second, followed by method, notes and date.
     */
    void updateDetails(long modificationDate, String pk, String method, String notes, String date);
    void updateNotes(String notes, String method, String pk);
    /**
     * Takes the modification date as a long, between the reference and the pk.
     */
    void updateReference(String reference, long modificationDate, String pk);
}
