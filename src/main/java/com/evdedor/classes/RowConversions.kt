package com.evdedor.classes

import android.app.Activity
import app.data.DocumentRepository
import com.evdedor.db.model.TableNewItemInfo
import com.evdedor.db.model.additional.ExpensePeople
import com.evdedor.db.model.additional.PeopleDue
import com.evdedor.db.model.additional.ProjectPeople
import com.evdedor.db.model.additional.TableEstimateInfoPeople
import org.json.JSONObject
import java.math.BigDecimal

/**
 * The conversions that the loaders call on the repository's legacy helper: the rows of a query
 * turned into the list items that the screens show (contacts, products, expenses).
 */

/**
 * One PeopleDetail per contact row; the row total is what the contact owes. The names stand where
 * ContactDetailsTabFragment reads them: street the organisation, notes the business phone, title the
 * VAT no., taxNumber the e-mail, region the mobile, addressLine4 the home phone, addressLine2 and
 * district the first and last names; country, phone, city, zipCode, website and state the billing
 * street 1 and 2, city, state, zip and country; customField3, 4, postalCode, customField2, 5 and 1
 * the shipping ones; the fax column's JSON (FaxNo, RegNo, payment_terms) the detail object; note and addressLine5 the internal notes; category
 * the deleted flag (0 live, 2 archived), which the list row's archive or unarchive swipe and the detail's add button read.
 * referenceNo is the contact's currency (none: PeopleDetail gives it the company's), currencyCode its hourly rate (extra3).
 */
fun DocumentRepository.toDueCustomers(activity: Activity, people: List<PeopleDue>): ArrayList<PeopleDetail> {
    val rows = ArrayList<PeopleDetail>()
    for (p in people) {
        val name = listOfNotNull(p.firstName, p.lastName).joinToString(" ").trim()
        val detail = PeopleDetail(
            activity, p.pk, if (name.isEmpty()) p.organization else name, p.peopleId, p.vatNo,
            p.mobileNo, p.email, p.baStreet1, p.baCity, p.baCountry, p.baState, p.baStreet1, p.baStreet2 ?: "",
            p.baZip ?: "", p.businessNo, p.email, p.faxNo, p.firstName, p.saStreet1, p.homeNo, p.internalNotes,
            p.lastName, p.mobileNo, p.organization, p.saCity, p.saCountry, p.saState, p.saStreet1, p.saStreet2, p.saZip, p.status,
            (p.due ?: 0.0).toString(), p.selectedCurrency?.ifEmpty { null }, p.extra1 ?: "", p.extra2, p.extra3,
            (p.isDeleted ?: 0).toString(), p.openingBalance ?: 0.0, p.openingBalanceDate ?: 0L
        )
        if (detail.detailObject == null) detail.faxNo = p.faxNo
        detail.note = p.internalNotes
        rows.add(detail)
    }
    return rows
}

/** The contact list's rows, converted as the dues list's are. */
fun DocumentRepository.toCustomers(activity: Activity, people: List<PeopleDue>): ArrayList<PeopleDetail> =
    toDueCustomers(activity, people)

/**
 * One ProductDetail per item row, under the names the product list, suggestion and filter rows read: supplierCode
 * the name, description the default quantity (the step of the POS item screen's + and −), barcode the sale price, unitName the buy price, tax the notes, typeCode the category pk, location the
 * currency; the stock (price) and category name (typeName) are read by ProductDetail itself.
 */
fun DocumentRepository.buildNewItemRows(activity: Activity, items: List<TableNewItemInfo>): ArrayList<ProductDetail> {
    val rows = ArrayList<ProductDetail>()
    for (item in items) {
        val extra = JSONObject()
        extra.put("itemCode", item.itemCode ?: "")
        extra.put("manageStockValue", (item.isStockManage ?: 0).toString())
        rows.add(
            ProductDetail(
                activity, item.pk, item.itemName, item.category, (item.quantity ?: 0.0).toString(), (item.unitCost ?: 0.0).toString(), extra.toString(),
                item.itemName, item.itemNotes, item.itemToCategory, (item.buyPriceCost ?: 0.0).toString(), "", item.extra3, "", item.itemNotes,
                (item.unitCost ?: 0.0).toString(), (item.buyPriceCost ?: 0.0).toString(),
                (item.quantity ?: 0.0).toInt().toString(), item.extra1, item.extra2
            ).apply {
                categoryId = item.itemToCategory; hsn = item.hsn_code ?: ""; salePrice = item.unitCost?.toString()
                defaultQuantity = item.quantity?.toString(); notes = item.itemNotes; taxDetail = item.extra1; unit = item.extra2
                currency = item.extra3; buyPrice = item.buyPriceCost?.toString(); stockEnabled = item.isStockManage?.toString()
                taxable = item.isTaxable?.toString(); taxIds = item.itemToTax; posOrder = item.posItemOrder ?: 0
            }
        )
    }
    return rows
}

/** One InvoiceRecord per expense row, in the argument order that ExpenseDetailLoader uses. */
fun DocumentRepository.convertExpensePeople(activity: Activity, expenses: List<ExpensePeople>): ArrayList<InvoiceRecord> {
    val rows = ArrayList<InvoiceRecord>()
    for (e in expenses) {
        rows.add(
            InvoiceRecord(
                activity, e.pk, e.ent.toString(), e.opt.toString(), e.isRecurring.toString(),
                e.recurringIntervalInDay.toString(), e.expenseToInvoice, e.expenseToItemLine, e.expenseToPeople,
                e.expenseToRecurringExpense, e.date.toString(), e.recurringEndDate.toString(),
                BigDecimal.valueOf(e.discount ?: 0.0).toPlainString(), BigDecimal.valueOf(e.expenseCost ?: 0.0).toPlainString(),
                BigDecimal.valueOf(e.totalAmount ?: 0.0).toPlainString(), e.category ?: "", e.expenseNotes, e.expenseNumber,
                e.expenseStatus, e.paymentType, e.recurringIntervalInString, e.selectedCurrency, e.status,
                e.syncId, e.uniqueIdentifier, e.firstname, e.lastname, e.organixation, e.expenseToUsedTax,
                e.totalTaxAmount, e.totalDiscountAmount, e.totalInlineDiscountAmount, e.version
            )
        )
    }
    return rows
}

/** The expenses of one company's contacts, converted as the expense list's are. */
fun DocumentRepository.convertExpenses(activity: Activity, expenses: List<ExpensePeople>): ArrayList<InvoiceRecord> =
    convertExpensePeople(activity, expenses)

/** One BillSummary per estimate row, filled as EstimateLoader fills its list with the contact's names. */
fun DocumentRepository.mapEstimatePeople(activity: Activity, estimates: List<TableEstimateInfoPeople>): ArrayList<BillSummary> {
    val rows = ArrayList<BillSummary>()
    for (e in estimates) {
        val shipment = e.shippingCost?.toString() ?: "0.0"
        rows.add(
            CompanyInfo(activity, e.pk, e.ent?.toString(), e.opt?.toString(), e.estimateId?.toString(), e.type?.toString(), e.estimateToPeople,
                e.entryDate?.toString(), e.amount?.toString() ?: "0.0", e.amountPaid?.toString(), e.discountDec?.toString(), e.subtotal?.toString(),
                e.total?.toString() ?: "", e.discount, e.discountValue, e.estimateStatus, e.folder, e.notes, e.number, e.poNo, e.state, e.taxValue,
                e.terms, e.firstName ?: "", e.lastName ?: "", e.organization ?: "", e.selectedCurrency, e.estimateToUsedTax, shipment,
                e.shippingMethod, e.estimateHeader, e.extra2, e.totalTaxAmount, e.totalDiscountAmount, e.totalInlineDiscountAmount, e.version)
        )
    }
    return rows
}

/** The rows of a customer-filtered estimate list, converted as mapEstimatePeople does (each keeps its own currency). */
fun DocumentRepository.mapEstimatePeopleWithCurrency(activity: Activity, estimates: List<TableEstimateInfoPeople>): ArrayList<BillSummary> =
    mapEstimatePeople(activity, estimates)

/**
 * One ProjectRecord per project row as ProjectAdapter reads it: pk, name, contact pk, the contact's first and last
 * names and organisation, hourly rate (extra1) and logged seconds.
 */
fun DocumentRepository.mapProjectPeople(projects: List<ProjectPeople>): ArrayList<ProjectRecord> =
    ArrayList(projects.map { ProjectRecord(it.pk, it.projectName, it.projectToPeople, it.firstName, it.lastName, it.organization, it.extra1, it.second?.toString()) })
