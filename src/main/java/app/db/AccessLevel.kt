package app.db

/**
 * Module ids and permission levels of the user permissions that the server sends per company
 * (one row per module in userpermission, one sync-history row per module type).
 *
 * A module permission is one of the levels below, compared as numbers: noAccess < viewOnly <
 * addEdit < allAccess; hidden marks a module that is not part of the user's plan. The shared
 * (self_*) permission tells whether the user sees only his own records (viewOnly) or everyone's
 * (allAccess). Module ids follow the module numbers that the module settings use (invoice 1,
 * estimate 2, purchase order 3, credit note 4, time log 6, expense 11, proforma 13, sales receipt
 * 14, delivery challan 16, bill 17, project task 27); the other synced tables get their own ids.
 */
object AccessLevel {

    // Permission levels
    @JvmStatic fun noAccess() = 0
    @JvmStatic fun viewOnly() = 1
    @JvmStatic fun addEdit() = 2
    @JvmStatic fun allAccess() = 3
    @JvmStatic fun hidden() = -1
    @JvmStatic fun none() = noAccess()
    @JvmStatic fun noneValue() = noAccess()
    @JvmStatic fun noAccessValue() = noAccess()
    @JvmStatic fun noReportAccess() = noAccess()
    @JvmStatic fun hiddenValue() = hidden()
    @JvmStatic fun readOnly() = viewOnly()
    @JvmStatic fun viewOnlyAccess() = viewOnly()
    @JvmStatic fun getMemberValue() = viewOnly()
    @JvmStatic fun noDeleteAccess() = addEdit()

    // Modules
    @JvmStatic fun invoice() = 1
    @JvmStatic fun estimate() = 2
    @JvmStatic fun po() = 3
    @JvmStatic fun creditNote() = 4
    @JvmStatic fun contact() = 5
    @JvmStatic fun timeLog() = 6
    @JvmStatic fun product() = 7
    @JvmStatic fun service() = 8
    @JvmStatic fun tasks() = 9
    @JvmStatic fun payment() = 10
    @JvmStatic fun expense() = 11
    @JvmStatic fun company() = 12
    @JvmStatic fun proforma() = 13
    @JvmStatic fun sales() = 14
    @JvmStatic fun projects() = 15
    @JvmStatic fun deliveryChallan() = 16
    @JvmStatic fun bill() = 17
    @JvmStatic fun settings() = 20
    @JvmStatic fun billing() = 21
    @JvmStatic fun paymentMethod() = 22
    @JvmStatic fun items() = 23
    @JvmStatic fun taskLines() = 24
    @JvmStatic fun images() = 25
    @JvmStatic fun estimatePeople() = 26
    @JvmStatic fun projectTask() = 27
    @JvmStatic fun expensePeople() = 28
    @JvmStatic fun invoiceItems() = 29
    @JvmStatic fun bills() = 30
    @JvmStatic fun people() = 31
    @JvmStatic fun titles() = 32
    @JvmStatic fun user() = 33
    @JvmStatic fun dashboard() = 34
    @JvmStatic fun reports() = 35
    @JvmStatic fun imports() = 36
    @JvmStatic fun exports() = 37

    // The same modules under the names of the sync-history table (getSyncHistory) and of the
    // activity records.
    @JvmStatic fun getCompany() = company()
    @JvmStatic fun getSettings() = settings()
    @JvmStatic fun getContact() = contact()
    @JvmStatic fun getProduct() = product()
    @JvmStatic fun getTask() = tasks()
    @JvmStatic fun getInvoice() = invoice()
    @JvmStatic fun getPayment() = payment()
    @JvmStatic fun getPurchaseInvoice() = bill()
    @JvmStatic fun getEstimate() = estimate()
    @JvmStatic fun getProformaInvoice() = proforma()
    @JvmStatic fun getPurchaseOrder() = po()
    @JvmStatic fun getDeliveryChallan() = deliveryChallan()
    @JvmStatic fun getExpense() = expense()
    @JvmStatic fun getCreditNote() = creditNote()
    @JvmStatic fun getTimeLog() = timeLog()
    @JvmStatic fun getProject() = projects()
    @JvmStatic fun getTax() = billing()
    @JvmStatic fun getPaymentMethod() = paymentMethod()
    @JvmStatic fun getItemLine() = items()
    @JvmStatic fun getTaskLine() = taskLines()
    @JvmStatic fun getImage() = images()
    @JvmStatic fun getUsedTax() = estimatePeople()
    @JvmStatic fun getUsedDiscount() = expensePeople()
    @JvmStatic fun getAttachment() = invoiceItems()
    @JvmStatic fun getDiscount() = bills()
    @JvmStatic fun getCustomField() = people()
    @JvmStatic fun getTemplate() = titles()
    @JvmStatic fun getUser() = user()
    @JvmStatic fun peopleModule() = contact()
    @JvmStatic fun productModule() = product()
    @JvmStatic fun taskModule() = tasks()
    @JvmStatic fun timeLogModule() = timeLog()
    @JvmStatic fun timelogModule() = timeLog()
    @JvmStatic fun customerLevel() = contact()
    @JvmStatic fun invoiceLevel() = invoice()
    @JvmStatic fun paymentLevel() = payment()

    // Actions of activity records
    @JvmStatic fun createAction() = 1
    @JvmStatic fun updateAction() = 2
    @JvmStatic fun deleteAction() = 3
    @JvmStatic fun importAction() = 4
    @JvmStatic fun archiveAction() = 5
    @JvmStatic fun restoreAction() = 6
    @JvmStatic fun trashAction() = 7
    @JvmStatic fun duplicateAction() = 8
    @JvmStatic fun activateAction() = 9
    @JvmStatic fun exportAction() = 10
    @JvmStatic fun userLevel() = createAction()
}
