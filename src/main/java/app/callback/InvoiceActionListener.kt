/*
 * Declares every pop-up menu action as a default method, so a screen implements only the actions
 * it handles and the rest do nothing. Most defaults are empty bodies. The contact-menu actions
 * instead forward to a second set of names, the contact screens' own, so a screen that overrides
 * only those names still gets the menu's calls. The forwarding runs one way, from the menu name to
 * the contact name.
 */
package app.callback

/**
 * The actions of the documents' and contacts' pop-up menus (PopupMenuHelper). A screen
 * overrides the actions it offers; the others do nothing. The contact screens name their
 * actions differently, and the menu's contact actions reach those names.
 */
interface InvoiceActionListener {

    /**
     * Empty defaults let a menu call any action on any screen without checking whether that screen
     * supports it.
     */
    fun onAddPayment() {}
    fun onApplyExistingCredit() {}
    fun onConvertDocument() {}
    fun onCopyAsCredit() {}
    fun onCopyAsCreditNote() {}
    fun onCopyAsDeliveryChallan() {}
    fun onCopyAsEstimate() {}
    fun onCopyAsExpense() {}
    fun onCopyAsInvoice() {}
    fun onCopyAsProforma() {}
    fun onCopyAsPurchaseOrder() {}
    fun onCopyAsSalesReceipt() {}
    fun onCreateCreditNote() {}
    fun onCreateNewCredit() {}
    fun onCreditApplyToInvoice() {}
    fun onCreditDelete() {}
    fun onCreditDuplicate() {}
    fun onCreditEmail() {}
    fun onCreditMoveToActive() {}
    fun onCreditPreview() {}
    fun onCreditRemove() {}
    fun onCreditTrash() {}
    fun onDeliveryChallanDuplicate() {}
    fun onDeliveryNote() {}
    fun onEstimateCopyAsEstimate() {}
    fun onEstimateCopyAsInvoice() {}
    fun onEstimateCopyAsProforma() {}
    fun onEstimateDelete() {}
    fun onEstimateDuplicate() {}
    fun onEstimateEmail() {}
    fun onEstimateMoveToActive() {}
    fun onEstimatePreview() {}
    fun onEstimateRemove() {}
    fun onEstimateSetStatus() {}
    fun onEstimateTrash() {}
    fun onExpenseCreateInvoice() {}
    fun onExpenseDelete() {}
    fun onExpenseDuplicate() {}
    fun onExpenseMoveToActive() {}
    /**
     * Forwards to onImportClick, so a screen that overrides only onImportClick still gets the
     * menu's import.
     */
    fun onImport() = onImportClick()
    fun onInvoiceDetailDelete() {}
    fun onInvoiceDetailTrash() {}
    fun onInvoiceDuplicate() {}
    fun onInvoiceEmail() {}
    fun onInvoiceMoveToActive() {}
    fun onInvoicePreview() {}
    fun onInvoiceTrash() {}
    fun onMarkAsDraft() {}
    fun onMarkAsPaid() {}
    fun onMarkAsSent() {}
    fun onMarkAsVoid() {}
    fun onNewTax() {}
    fun onNewTaxGroup() {}
    fun onPackingSlip() {}
    fun onPaymentEmail() {}
    fun onPaymentPreview() {}
    fun onPaymentReminder() {}
    /**
     * Each onPeople action forwards to one contact-screen method. For example, a screen that
     * overrides onMoveToArchiveClicked handles onPeopleArchive, and one that overrides
     * onPeopleArchive itself bypasses onMoveToArchiveClicked.
     */
    fun onPeopleArchive() = onMoveToArchiveClicked()
    fun onPeopleDelete() = onDeleteContactClicked()
    /**
     * Two-step chain: onPeopleMenuAction(5) calls onContactAction(5), which calls
     * onContactMenuItemSelected(5). A screen can override any link, and the links after it are
     * then skipped.
     */
    fun onPeopleMenuAction(action: Int) = onContactAction(action)
    fun onPeopleMerge() = onMergeClick()
    fun onPeopleMoveToActive() = onRestoreContactClicked()
    /**
     * The statement action reaches the screen as a storage permission request.
     */
    fun onPeopleStatement() = onStoragePermissionRequested()
    fun onPeopleTrash() = onMoveToTrashClicked()
    fun onPeopleUnarchive() = onUnarchiveContactClicked()
    fun onPoCreateExpense() {}
    fun onPoDelete() {}
    fun onPoDuplicate() {}
    fun onPoEmail() {}
    fun onPoMoveToActive() {}
    fun onPoPreview() {}
    fun onPoRemove() {}
    fun onPoSetStatus() {}
    fun onPoTrash() {}
    fun onProformaConvertToInvoice() {}
    fun onProformaCopyAsEstimate() {}
    fun onProformaCopyAsInvoice() {}
    fun onProformaCopyAsProforma() {}
    fun onProformaDelete() {}
    fun onProformaDuplicate() {}
    fun onProformaEmail() {}
    fun onProformaMoveToActive() {}
    fun onProformaPreview() {}
    fun onProformaRemove() {}
    fun onProformaSetStatus() {}
    fun onProformaTrash() {}
    fun onProjectArchive() {}
    fun onProjectDelete() {}
    fun onProjectDuplicate() {}
    fun onReturnItems() {}
    fun onSalesReceiptDelete() {}
    fun onSalesReceiptDuplicate() {}
    fun onSalesReceiptEmail() {}
    fun onSalesReceiptMoveToActive() {}
    fun onSalesReceiptPreview() {}
    fun onSalesReceiptRemove() {}
    fun onSalesReceiptTrash() {}
    fun onSaveAndContinue() {}
    fun onSaveAndPrint() {}
    fun onShareWhatsApp() {}
    fun onShowCreditNotes() {}
    fun onSignatureRequest() {}
    fun onTimelogCreateInvoice() {}
    fun onTimelogDelete() {}
    fun onTimelogDuplicate() {}
    fun onTimelogMarkInvoiced() {}

    // The contact screens' own names
    fun onContactAction(action: Int) = onContactMenuItemSelected(action)
    /**
     * End of the contact-menu chain; the id arrives unchanged and does nothing unless overridden.
     */
    fun onContactMenuItemSelected(itemId: Int) {}
    fun onDeleteContactClicked() {}
    fun onMoveToTrashClicked() {}
    fun onMoveToArchiveClicked() {}
    fun onRestoreContactClicked() {}
    fun onUnarchiveContactClicked() {}
    fun onMergeClick() {}
    fun onImportClick() {}
    fun onEditClick() {}
    fun onEditModeClick() {}
    fun onSelectClick() {}
    fun onStoragePermissionRequested() {}
    /**
     * Default no-op. A screen overrides it only if it reacts to this call.
     */
    fun changedData() {}
}
