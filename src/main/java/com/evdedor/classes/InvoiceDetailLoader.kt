/*
 * Builds the list of AccountModel rows that invoice screens show, using data from the local
 * database. loadInvoiceDetails picks one repository query from the filter, flag, state and sortby
 * strings. It then turns each returned TableInvoiceInfoPeople into an AccountModel, and for each
 * row calls getCreditNotePaidAmount to fill its mobile field with that invoice's summed payment
 * amounts. Both methods open their own LocalRepository, call ensureInitialized before querying and
 * clearCache afterwards. Both also write the shared invoiceDetails field, which is the value
 * loadInvoiceDetails returns.
 */
package com.evdedor.classes

import android.content.Context
import android.util.Log
import app.db.LocalRepository
import com.evdedor.db.model.additional.TableInvoiceInfoPeople
import com.evdedor.miandroid.R

class InvoiceDetailLoader {

    private var logTag = "Get_InvoiceDetail"
    /**
     * Holds the rows of the last load and is what loadInvoiceDetails returns;
     * getCreditNotePaidAmount resets it to an empty list every time it runs.
     */
    private var invoiceDetails = ArrayList<AccountModel>()

    /**
     * Returns one AccountModel per row of the chosen query, or an empty list when context is null,
     * the query returns null, or a step throws before the mapped list is stored. The when tests
     * filter first and looks at flag only when filter is none of "yes", "PEOPLE", "STATEMENT" or
     * "multiple". For example, filter "no" with flag "ALL" reaches the ALL branch, while filter
     * "PEOPLE" with flag "ALL" never does.
     */
    fun loadInvoiceDetails(
        context: Context?,
        pk: String?,
        flag: String,
        state: String,
        filter: String,
        sortby: String,
        Orderby: String,
        invoiceType: Int
    ): ArrayList<AccountModel> {
        var eObjectInvoicePeople: List<TableInvoiceInfoPeople>? = emptyList()

        // A null context returns a new empty list at once, before the shared field is touched or
        // any repository is opened.
        if (context == null) {
            return ArrayList()
        }
        try {
            // Reset before querying, so an exception further down returns an empty list rather
            // than the rows from the previous call.
            invoiceDetails = ArrayList()
            // Despite its values, typeOfSort never reorders anything: it only selects which of the
            // three mapping blocks runs, and rows keep the order the query returned.
            var typeOfSort: SortOption = SortOption.Unsorted

            val localRepository = LocalRepository(context)
            // Every load in these loaders calls ensureInitialized on a new repository before its
            // first query.
            localRepository.ensureInitialized()
            when {
                filter == "yes" -> {
                    // A non-empty sortby selects the query that takes state, sortby and Orderby;
                    // an empty sortby falls back to the query by status and invoice type only.
                    if (sortby != "") {
                        typeOfSort = SortOption.Descending
                        eObjectInvoicePeople = localRepository.legacyHelper
                            .getInvoicesWithPeople(context, state, sortby, Orderby, "", "", "",
                                "", "",invoiceType, 0)
                    } else {
                        typeOfSort = SortOption.Ascending
                        eObjectInvoicePeople = localRepository.legacyHelper.getInvoicesByStatus(state, invoiceType)

                    }

                }
                filter == "PEOPLE" -> {
                    typeOfSort = SortOption.Unsorted
                    eObjectInvoicePeople = localRepository.getInvoicePeopleByKind(pk, invoiceType)
                }
                filter == "STATEMENT" -> {
                    typeOfSort = SortOption.Unsorted
                    // Only this branch parses sortby and Orderby as Long; elsewhere they are
                    // passed as text. A non-numeric value such as "date" throws
                    // NumberFormatException, which the catch logs, and the caller gets an empty
                    // list.
                    eObjectInvoicePeople = localRepository.getInvoicePeople(pk,sortby.toLong(), Orderby.toLong())
                }
                // The only filter compared ignoring case; flag "invoice" in any case selects the
                // query by invoice type, and any other flag selects the query by user.
                filter.equals("multiple", ignoreCase = true) -> {
                    typeOfSort = SortOption.Ascending
                    eObjectInvoicePeople = if (flag.equals("invoice", ignoreCase = true)) {
                        localRepository.getInvoicePeopleByType(pk, invoiceType)
                    } else {
                        localRepository.getInvoicePeopleByUser(pk)
                    }
                }
                flag=="ALL"-> {
                    // Only a state equal to the trash string resource is passed on to the query;
                    // any other state is replaced by an empty string in the ALL listing.
                    if (state==context.resources.getString(R.string.trash)){
                        if (sortby != "") {
                            typeOfSort = SortOption.Descending
                            eObjectInvoicePeople =
                                localRepository.legacyHelper.getInvoicesWithPeople(context,
                                    state, sortby, Orderby,"", "", "",
                                    "", "",
                                    invoiceType,0)
                        } else {
                            typeOfSort = SortOption.Ascending
                            eObjectInvoicePeople =
                                localRepository.legacyHelper.getInvoicesByStatus(state, invoiceType)
                        }
                    }else{
                        if (sortby != "") {
                            typeOfSort = SortOption.Descending
                            eObjectInvoicePeople = localRepository.legacyHelper
                                .getInvoicesWithPeople(context, "", sortby, Orderby,"", "", "",
                                    "", "", invoiceType,0)
                        } else {
                            typeOfSort = SortOption.Ascending
                            eObjectInvoicePeople = localRepository.legacyHelper.getInvoicesByStatus("", invoiceType)
                        }
                    }
                }
                else -> {
                    // Any other combination looks rows up by pk alone; state, sortby and
                    // invoiceType are not used.
                    typeOfSort = SortOption.Ascending
                    eObjectInvoicePeople = localRepository.getInvoicePeopleByKey(pk)
                }
            }

            // A null query result skips mapping, so the empty list set at the start of the try is
            // returned.
            if (eObjectInvoicePeople != null) {
                // The three blocks fill the same AccountModel fields; only the Descending block
                // takes selectedCurrency from peoplecurrency instead of selectedCurrency.
                when (typeOfSort) {
                    SortOption.Unsorted -> {
                        // The mapped list is assigned only after map has finished, so the reset of
                        // invoiceDetails that getCreditNotePaidAmount performs for each row does
                        // not empty the returned list.
                        invoiceDetails =
                            ArrayList(eObjectInvoicePeople.map {
                                // Nullable numbers become text through a safe call, so a null
                                // dueDate stays null. The apply block stores the row's credit note
                                // payment sum as text in mobile (12.5 becomes "12.5") and opens
                                // one more repository for every row.
                                AccountModel(
                                    context = context,
                                    pk = it.pk,
                                    ent = it.ent?.toString(),
                                    opt = it.opt?.toString(),
                                    invoiceId = it.invoiceId?.toString(),
                                    isPaypalPayment = it.isPaypalPayment?.toString(),
                                    idinvoice = it.invoiceToPeople,
                                    duedate = it.dueDate?.toString(),
                                    entryDate = it.entryDate?.toString(),
                                    ammountDue = it.ammuntDue.toString(),
                                    ammountPaid = it.ammountPaid?.toString(),
                                    discountDec = it.discountDec?.toString(),
                                    discount = it.discount,
                                    discountValue = it.discountValue,
                                    extra2 = it.extra2,
                                    folder = it.folder,
                                    subTotal = it.subTotal?.toString(),
                                    Total = it.total.toString(),
                                    invoiceStatus = it.invoiceStatus,
                                    notes = it.notes,
                                    number = it.number,
                                    phNo = it.phNo,
                                    state = it.state,
                                    taxValue = it.taxValue,
                                    terms = it.terms,
                                    firstname = it.firstName,
                                    lastname = it.lastName,
                                    organization = it.organization,
                                    selectedCurrency = it.selectedCurrency,
                                    invoiceToUsedTax = it.invoiceToUsedTax,
                                    shippingCost = it.shippingCost?.toString(),
                                    shippingMethod = it.shippingMethod,
                                    invoiceHeader = it.invoiceHeader,
                                    isInvoiceReccuring = it.isRecurring?.toString(),
                                    recurringIntervalInDay = it.recurringIntervalInDay?.toString(),
                                    recurringEndDate = it.recurringEndDate,
                                    recurringIntervalInString = it.recurringIntervalInString,
                                    recurringDate = it.recurringDate?.toString(),
                                    invoiceType = it.type?.toString(),
                                    paymentTypes = it.paymentTypes,
                                    dcId = it.dcId,
                                    totalTaxAmount = it.totalTaxAmount,
                                    totalDiscountAmount = it.totalDiscountAmount,
                                    totalInlineDiscountAmount = it.totalInlineDiscountAmount,
                                    version = it.version,
                                ).apply { mobile = "" + getCreditNotePaidAmount(context, it.pk) }
                            })
                    }
                    SortOption.Ascending -> {
                        invoiceDetails =
                            ArrayList<AccountModel>(eObjectInvoicePeople.map {
                                AccountModel(
                                    context = context,
                                    pk = it.pk,
                                    ent = it.ent?.toString(),
                                    opt = it.opt?.toString(),
                                    invoiceId = it.invoiceId?.toString(),
                                    isPaypalPayment = it.isPaypalPayment?.toString(),
                                    idinvoice = it.invoiceToPeople,
                                    duedate = it.dueDate?.toString(),
                                    entryDate = it.entryDate?.toString(),
                                    ammountDue = it.ammuntDue.toString(),
                                    ammountPaid = it.ammountPaid?.toString(),
                                    discountDec = it.discountDec?.toString(),
                                    discount = it.discount,
                                    subTotal = it.subTotal?.toString(),
                                    Total = it.total.toString(),
                                    invoiceStatus = it.invoiceStatus,
                                    discountValue = it.discountValue,
                                    folder = it.folder,
                                    notes = it.notes,
                                    number = it.number,
                                    phNo = it.phNo,
                                    state = it.state,
                                    taxValue = it.taxValue,
                                    terms = it.terms,
                                    extra2 = it.extra2,
                                    firstname = it.firstName,
                                    lastname = it.lastName,
                                    organization = it.organization,
                                    selectedCurrency = it.selectedCurrency,
                                    invoiceToUsedTax = it.invoiceToUsedTax,
                                    shippingCost = it.shippingCost?.toString(),
                                    shippingMethod = it.shippingMethod,
                                    invoiceHeader = it.invoiceHeader,
                                    isInvoiceReccuring = it.isRecurring?.toString(),
                                    recurringIntervalInDay = it.recurringIntervalInDay?.toString(),
                                    recurringEndDate = it.recurringEndDate,
                                    recurringIntervalInString = it.recurringIntervalInString,
                                    recurringDate = it.recurringDate?.toString(),
                                    invoiceType = it.type?.toString(),
                                    paymentTypes = it.paymentTypes,
                                    dcId = it.dcId,
                                    totalTaxAmount = it.totalTaxAmount,
                                    totalDiscountAmount = it.totalDiscountAmount,
                                    totalInlineDiscountAmount = it.totalInlineDiscountAmount,
                                    version = it.version,
                                ).apply { mobile = "" + getCreditNotePaidAmount(context, it.pk) }
                            })
                    }
                    SortOption.Descending -> {
                        invoiceDetails =
                            ArrayList(eObjectInvoicePeople.map {
                                AccountModel(
                                    context = context,
                                    pk = it.pk,
                                    ent = it.ent?.toString(),
                                    opt = it.opt?.toString(),
                                    invoiceId = it.invoiceId?.toString(),
                                    isPaypalPayment = it.isPaypalPayment?.toString(),
                                    idinvoice = it.invoiceToPeople,
                                    duedate = it.dueDate?.toString(),
                                    entryDate = it.entryDate?.toString(),
                                    ammountDue = it.ammuntDue.toString(),
                                    ammountPaid = it.ammountPaid?.toString(),
                                    discountDec = it.discountDec?.toString(),
                                    discount = it.discount,
                                    discountValue = it.discountValue,
                                    folder = it.folder,
                                    subTotal = it.subTotal?.toString(),
                                    Total = it.total.toString(),
                                    invoiceStatus = it.invoiceStatus,
                                    notes = it.notes,
                                    number = it.number,
                                    phNo = it.phNo,
                                    state = it.state,
                                    taxValue = it.taxValue,
                                    terms = it.terms,
                                    firstname = it.firstName,
                                    lastname = it.lastName,
                                    organization = it.organization,
                                    selectedCurrency = it.peoplecurrency,
                                    invoiceToUsedTax = it.invoiceToUsedTax,
                                    shippingCost = it.shippingCost?.toString(),
                                    extra2 = it.extra2,
                                    shippingMethod = it.shippingMethod,
                                    invoiceHeader = it.invoiceHeader,
                                    isInvoiceReccuring = it.isRecurring?.toString(),
                                    recurringIntervalInDay = it.recurringIntervalInDay?.toString(),
                                    recurringEndDate = it.recurringEndDate,
                                    recurringIntervalInString = it.recurringIntervalInString,
                                    recurringDate = it.recurringDate?.toString(),
                                    invoiceType = it.type?.toString(),
                                    paymentTypes = it.paymentTypes,
                                    dcId = it.dcId,
                                    totalTaxAmount = it.totalTaxAmount,
                                    totalDiscountAmount = it.totalDiscountAmount,
                                    totalInlineDiscountAmount = it.totalInlineDiscountAmount,
                                    version = it.version,
                                ).apply { mobile = "" + getCreditNotePaidAmount(context, it.pk) }
                            })
                    }
                }
            }
            localRepository.clearCache()
        } catch (ex: Exception) {
            // Every exception ends here and is only logged; the caller then gets whatever
            // invoiceDetails held, which is the empty list from the reset unless the mapped list
            // was already stored.
            Log.e("Error", "Add_Detail $ex")
        }
        return invoiceDetails
    }


    /**
     * Sums the amounts getPaymentAmounts returns for pk, so [10.0, 2.5] gives 12.5 and an empty
     * list gives 0.0. A null list or a null element throws inside the try and the sum reached so
     * far is returned: 0.0 for a null list, 10.0 for [10.0, null].
     */
    fun getCreditNotePaidAmount(context: Context?, pk: String?):Double{
        var CNAmount=0.0
        try {
            // Empties the shared field that loadInvoiceDetails returns, on every call.
            invoiceDetails = ArrayList()
            val localRepository = LocalRepository(context)
            localRepository.ensureInitialized()
            val paymentList = localRepository.getPaymentAmounts(pk)!!
            if (paymentList.isNotEmpty()){
                paymentList.forEach {
                    CNAmount += it!!
                }
            }
            localRepository.clearCache()
        } catch (ex: Exception) {
            Log.e("Error", "Add_Detail $ex")
        }
        // Logs the sum at error level on every call, including once per row during
        // loadInvoiceDetails.
        Log.e("getCreditNotePaidAmount","CNAmount $CNAmount")
       return CNAmount
    }

}
