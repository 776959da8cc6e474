/*
 * Builds and shows the anchored popup menus for people, time logs, invoices, credit notes,
 * payments, sales receipts, estimates, proformas, purchase orders, expenses, imports, taxes and
 * projects, and passes each chosen item to an InvoiceActionListener callback. Each show method
 * follows the same path: create a PopupMenu on the anchor view, inflate a menu resource, set
 * titles and icons, then switch items on or off from the caller's flags, the AppConstants
 * permission levels, module checks and sometimes a stored setting. Later visibility calls override
 * earlier ones, so the order of the blocks decides the final menu. Each show method ends with
 * show() and then attaches a private handler that maps item ids to listener calls, sometimes with
 * a flag captured at build time. The class keeps no state; all members live in the companion
 * object.
 */
package app.callback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuCompat

import app.db.AccessLevel
import app.db.SyncDataService
import app.db.LocalRepository
import constants.AppConstants

import com.evdedor.classes.AllFunction
import com.evdedor.classes.TimelogRecord
import com.evdedor.miandroid.R

/**
 * The outer class has no fields or constructor logic. Callers reach every member through the
 * companion object, so no instance is ever created or needed.
 */
class PopupMenuHelper {
    companion object {

        /**
         * PopupMenu hides item icons by default, and this turns them on. From API 29 (Q) the
         * public setForceShowIcon is used. Below that, reflection reaches the private mPopup
         * helper inside PopupMenu and calls its own setForceShowIcon(boolean). The show methods
         * that want icons call this after their last visibility change and just before show().
         */
        fun forceShowMenuIcons(popup: PopupMenu) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popup.setForceShowIcon(true)
            } else {
                // Older platforms only expose the icon flag on the internal popup helper
                try {
                    // getDeclaredField looks only at PopupMenu's own fields, so this depends on
                    // the platform class having a field named mPopup. If the field is absent,
                    // NoSuchFieldException is thrown and caught below.
                    val field = PopupMenu::class.java.getDeclaredField("mPopup")
                    field.isAccessible = true
                    // The !! turns a null helper into a NullPointerException, which the catch
                    // below also absorbs.
                    val menuPopupHelper = field.get(popup)!!
                    // Boolean::class.java is the primitive boolean type in Kotlin, so the lookup
                    // matches a setForceShowIcon(boolean) signature on the helper's runtime class.
                    val setForceIcons = menuPopupHelper.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                    setForceIcons.invoke(menuPopupHelper, true)
                } catch (e: Exception) {
                    // A reflection failure only prints the stack trace. The menu still opens, but
                    // icons are not forced on.
                    e.printStackTrace()
                }
            }
        }

        /**
         * Turns on the separator lines between item groups of the inflated menu resource. API 28
         * (P) and later call Menu.setGroupDividerEnabled directly; older versions go through the
         * AndroidX MenuCompat wrapper. Only some show methods call this: the credit, invoice,
         * sales receipt, estimate, proforma and purchase-order menus.
         */
        fun enableGroupDividers(popup: PopupMenu) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                popup.getMenu().setGroupDividerEnabled(true)
            } else {
                MenuCompat.setGroupDividerEnabled(popup.getMenu(), true)
            }
        }

        /**
         * Tints the email icon drawable white, but only when the stored themeSelectedColor equals
         * AllFunction.nightThemeColor and AllFunction.isNightMode reports night mode. Any other
         * stored colour, or day mode, leaves it alone. It works on a drawable fetched from
         * resources and never touches a menu item. Callers invoke it right after setting
         * R.drawable.ic_menu_email as the email item's icon.
         */
        fun applyEmailIconTint(sharedPreferencesMi: SharedPreferences, context: Context) {
            val themeColor = sharedPreferencesMi.getString("themeSelectedColor", "")
            if (themeColor == AllFunction.nightThemeColor && AllFunction.isNightMode(context)) {
                val drawable = ContextCompat.getDrawable(context, R.drawable.ic_menu_email)
                // getDrawable can return null, in which case nothing is tinted and no error is
                // raised.
                drawable?.let {
                    DrawableCompat.setTint(it, ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        /**
         * Shows the customer, vendor and both filter from customer_filter_menu. The three entries
         * are forced visible with titles, and merge is hidden. A click reports 1, 2 or 3 to
         * onPeopleMenuAction through onCustomerTypeMenuItemClick. Unlike most menus here, it
         * forces neither icons nor group dividers.
         */
        fun showCustomerFilterMenu(
            context: Context,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            // Titles in this file come from the private MI_Pref preferences file. When a key is
            // absent, getString returns the English text given beside it, so the menu always has a
            // label.
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.customer_filter_menu, popupMenu.menu)

            // setVisible returns the same MenuItem, so the title is set on that item in one chain.
            popupMenu.menu.findItem(R.id.menu_customer).setVisible(true).setTitle(sharedPreferencesMi.getString("CustomerKey", "Customer"))

            popupMenu.menu.findItem(R.id.menu_vendor).setVisible(true).setTitle(sharedPreferencesMi.getString("VendorKey", "Vendor"))

            popupMenu.menu.findItem(R.id.menu_both).setVisible(true).setTitle(sharedPreferencesMi.getString("BothKey", "Both"))

            // customer_filter_menu also holds the merge entry that the people main menu uses. It
            // is hidden here so that only the filter choices remain.
            popupMenu.menu.findItem(R.id.action_merge).setVisible(false)

            // show() comes before the listener is attached. Both run in this call on the UI
            // thread, so the listener is in place before any tap on the popup can be delivered.
            // Every show method keeps this same order.
            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onCustomerTypeMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows actions for the selected time-log records: duplicate, create invoice, mark as
         * invoiced and delete. The selection is given as primary keys in multipleSelectionPK and
         * matched against parcelableTimelogDetailArrayList. Two flags gathered from the matches,
         * together with isAllInvoiced, isSomeInvoiced, the invoice permission, module 1 and type,
         * decide which entries stay visible.
         */
        fun showTimelogMenu(
            context: Context,
            targetView: View,
            parcelableTimelogDetailArrayList: ArrayList<TimelogRecord>,
            multipleSelectionPK: ArrayList<String>,
            isAllInvoiced: Boolean,
            isSomeInvoiced: Boolean,
            type: Int,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val anchor: View = targetView

            val popupMenu = PopupMenu(context, anchor)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.timelog_filter_menu, popupMenu.menu)

            // Both flags start false and can only become true, so a single matching record is
            // enough to set each one.
            var showCreateInvoice = false
            var showAlreadyInvoiced = false
            // Membership uses `in` on an ArrayList, which is a linear scan for each record, so the
            // cost grows with the number of records times the number of selected keys. Records
            // whose key is not selected are skipped. With an empty selection, both flags stay
            // false.
            for (timelogDetail in parcelableTimelogDetailArrayList) {
                if (timelogDetail.getPk() in multipleSelectionPK) {
                    // Status is compared as text. A selected record with status "1" or "2" sets
                    // showCreateInvoice.
                    if (timelogDetail.getStatus() == "1" || timelogDetail.getStatus() == "2") {
                        showCreateInvoice = true
                    }
                    // A selected record whose invoice reference passes AllFunction.hasText sets
                    // showAlreadyInvoiced.
                    if (AllFunction.hasText(timelogDetail.getInvoiceRef())) {
                        showAlreadyInvoiced = true
                    }
                }
            }

            popupMenu.menu.findItem(R.id.menu_copy).setVisible(true)
            popupMenu.menu.findItem(R.id.menu_copy).setIcon(R.drawable.ic_menu_duplicate)
                .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
            // Visibility is the negation of the flag. If any selected record already has an
            // invoice reference, mark as invoiced is hidden. For example, with selection {A, B}
            // where only B has a reference, showAlreadyInvoiced becomes true and the entry is
            // hidden.
            popupMenu.menu.findItem(R.id.menu_invoiced).setVisible(!showAlreadyInvoiced)
            // Create invoice is hidden as soon as one selected record has status "1" or "2". For
            // example, statuses "0" and "2" hide it, while "0" and "3" leave it shown, subject to
            // the checks further down.
            popupMenu.menu.findItem(R.id.menu_create_invoice).setVisible(!showCreateInvoice)
            popupMenu.menu.findItem(R.id.menu_create_invoice).setIcon(R.drawable.ic_menu_invoice)
                .setTitle(sharedPreferencesMi.getString("CreateInvoiceKey", "Create Invoice"))
            popupMenu.menu.findItem(R.id.menu_invoiced).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                .setTitle(sharedPreferencesMi.getString("MarkAsInvoicedKey", "Mark as Invoiced"))
            popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                .setTitle(sharedPreferencesMi.getString(
                    "backupActionSheetDelete", "Delete"))

            // Item 3 is taken by its position in the inflated timelog_filter_menu, hidden items
            // included, not by id. Its current title is wrapped in a red span covering the whole
            // text, from 0 to its length. Reordering the menu resource changes which entry turns
            // red.
            val spannable = SpannableString(popupMenu.menu.getItem(3).title)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                ), 0, spannable.length, 0
            )
            popupMenu.menu.getItem(3).setTitle(spannable)

            // The caller's flags override the record scan. All invoiced hides invoiced, create
            // invoice and delete; only some invoiced hides delete alone. These calls only ever
            // hide, so they cannot bring back an entry the scan hid.
            if (isAllInvoiced) {
                popupMenu.menu.findItem(R.id.menu_invoiced).setVisible(false)
                popupMenu.menu.findItem(R.id.menu_create_invoice).setVisible(false)
                popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
            } else if (isSomeInvoiced) {
                popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
            }
            // Create invoice is also hidden when invoice permission is none or view-only, or when
            // module 1 is off, whatever the selection.
            if (AppConstants.permissions.invoice == AccessLevel.noAccess() ||
                AppConstants.permissions.invoice == AccessLevel.viewOnly() || !AllFunction.isModuleEnabled(
                    1
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_create_invoice).setVisible(false)
            }
            // type 3 hides both invoicing entries, leaving duplicate and, unless it was hidden
            // above, delete.
            if (type == 3) {
                popupMenu.menu.findItem(R.id.menu_create_invoice).setVisible(false)
                popupMenu.menu.findItem(R.id.menu_invoiced).setVisible(false)
            }
            // Icons are forced after every visibility change and before show(), the same order the
            // other show methods use.
            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onTimelogMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows the "copy as" targets for a document. invoiceType 17 switches to bill and
         * debit-note titles and hides the estimate and proforma entries. Any other type shows
         * invoice, estimate, credit note and proforma, plus a delivery-challan entry. A second
         * block then hides each entry whose permission is view-only or none, or whose module is
         * off.
         */
        fun showInvoiceCopyMenu(
            context: Context,
            invoiceType: Int,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.invoice_copy_menu, popupMenu.menu)
            // This first pass sets titles and base visibility. The permission block below only
            // ever hides, so an entry hidden here stays hidden.
            if (invoiceType == 17) {
                popupMenu.menu.findItem(R.id.menu_asinvoice).setTitle(
                    sharedPreferencesMi.getString("AsBillTitleKey", "As Bill")
                ).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_asestimate).setTitle(
                    sharedPreferencesMi.getString("AsEstimateKey", "As Estimate")
                ).setVisible(false)
                // For type 17 the credit-note slot is labelled as a debit note, but a click still
                // calls onCopyAsCredit Note's handler, onCopyAsCreditNote.
                popupMenu.menu.findItem(R.id.menu_ascreditnote).setTitle(
                    sharedPreferencesMi.getString("AsDebitNoteTitleKey", "As Debit Note")
                ).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_asproformainvoice).setTitle(
                    sharedPreferencesMi.getString("AsProformaInvoiceKey", "As Proforma Invoice")
                ).setVisible(false)

            } else {
                popupMenu.menu.findItem(R.id.menu_asinvoice).setTitle(
                    sharedPreferencesMi.getString("AsInvoiceKey", "As Invoice")
                ).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_asestimate).setTitle(
                    sharedPreferencesMi.getString("AsEstimateKey", "As Estimate")
                ).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_ascreditnote).setTitle(
                    sharedPreferencesMi.getString("AsCreditNote", "As Credit Note")
                ).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_asproformainvoice).setTitle(
                    sharedPreferencesMi.getString("AsProformaInvoiceKey", "As Proforma Invoice")
                ).setVisible(true)
            }
            // The same type test runs again, this time for permissions. In the 17 branch, the
            // menu_asinvoice slot is checked against bill permission and module 17.
            if (invoiceType == 17) {
                if (AppConstants.permissions.bill == AccessLevel.viewOnly() ||
                    AppConstants.permissions.bill == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        17
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(false)
                }

                if (AppConstants.permissions.proforma == AccessLevel.viewOnly() ||
                    AppConstants.permissions.proforma == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        13
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(false)
                }


                if (AppConstants.permissions.estimate == AccessLevel.viewOnly() ||
                    AppConstants.permissions.estimate == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        2
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(false)
                }

                // In the 17 branch, the credit-note slot is gated by bill permission and module
                // 18.
                if (AppConstants.permissions.bill == AccessLevel.viewOnly() ||
                    AppConstants.permissions.bill == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        18
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_ascreditnote).setVisible(false)
                }
            } else {
                // For every other type, each slot is gated by its own permission: invoice with
                // module 1, proforma with 13, estimate with 2 and credit note with 4.
                if (AppConstants.permissions.invoice == AccessLevel.viewOnly() ||
                    AppConstants.permissions.invoice == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        1
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(false)
                }

                if (AppConstants.permissions.proforma == AccessLevel.viewOnly() ||
                    AppConstants.permissions.proforma == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        13
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(false)
                }


                if (AppConstants.permissions.estimate == AccessLevel.viewOnly() ||
                    AppConstants.permissions.estimate == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        2
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(false)
                }

                if (AppConstants.permissions.creditNote == AccessLevel.viewOnly() ||
                    AppConstants.permissions.creditNote == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(
                        4
                    )
                ) {
                    popupMenu.menu.findItem(R.id.menu_ascreditnote).setVisible(false)
                }
                // The delivery-challan entry is titled and shown only for types other than 17,
                // with no permission check. For type 17 it is not touched and keeps the visibility
                // declared in invoice_copy_menu.
                popupMenu.menu.findItem(R.id.menu_dc).setTitle(
                    sharedPreferencesMi.getString(
                        "AsDCTitleKey", "As Delivery Challan"
                    )
                ).setVisible(true)
            }
            popupMenu.show()
            // onInvoiceCopyMenuItemClick maps each slot id to its copy callback, whatever title
            // the slot carries.
            popupMenu.setOnMenuItemClickListener { item -> onInvoiceCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows per-person actions from customer_filter_menu for one of three lists. The list is
         * chosen by comparing fromWhich with the localized R.string.active and
         * R.string.menu_archive texts; anything else is treated as the trash list. A first pass
         * sets icons and titles for that list's entries. A second pass sets visibility from
         * hideMenuActive, hideMenuArchive and peopleListSize. hideStatement both skips the
         * statement entry and changes what two entries do when clicked.
         */
        fun showCustomerMainMenu(
            context: Context,
            targetView: View,
            fromWhich: String,
            hideMenuActive: Boolean,
            hideMenuArchive: Boolean,
            hideStatement: Boolean,
            peopleListSize: Int,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.customer_filter_menu, popupMenu.menu)
            // fromWhich must equal the localized string exactly. A label in another language or
            // form falls through to the trash branch.
            if (fromWhich == context.resources.getString(R.string.active)) {
                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
                // Merge gets its title here, but its visibility is set only in the second pass,
                // where it depends on how many people there are.
                popupMenu.menu.findItem(R.id.action_merge)?.setTitle(sharedPreferencesMi.getString("MergeKey", "Merge"))
                popupMenu.menu.findItem(R.id.menu_archive).setIcon(R.drawable.ic_menu_archive)
                    .setTitle(sharedPreferencesMi.getString("ArchiveTitleKey", "Archive"))
                // Trash and delete titles come from AllFunction.getTranslatedString rather than
                // from the preferences file used by the other entries.
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                // With hideStatement set, the statement entry is neither titled here nor touched
                // in the visibility pass, so it keeps whatever the menu resource declares.
                if (!hideStatement) {
                    popupMenu.menu.findItem(R.id.menu_statement).setIcon(R.drawable.ic_menu_statement)
                        .setTitle(sharedPreferencesMi.getString("StatementKey", "Statement"))
                }
            } else if (fromWhich == context.getString(R.string.menu_archive)) {
                popupMenu.menu.findItem(R.id.menu_unarchive).setIcon(R.drawable.ic_menu_unarchive)
                    .setTitle(sharedPreferencesMi.getString("UnArchiveTitleKey", "Unarchive"))
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                if (!hideStatement) {
                    popupMenu.menu.findItem(R.id.menu_statement).setIcon(R.drawable.ic_menu_statement)
                        .setTitle(sharedPreferencesMi.getString("StatementKey", "Statement"))
                }
            } else {
                // Any other fromWhich is the trash list, which offers only move to active and
                // delete.
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))

            }

            // In the visibility pass, hideMenuActive wins and hides the current list's entries.
            // Otherwise, hideMenuArchive shows most of them, but hides trash in the archive list
            // and hides delete and merge in the trash list, while leaving active-list trash
            // untouched. Otherwise every entry of the list is shown.
            if (hideMenuActive) {
                if (fromWhich == context.resources.getString(R.string.active)) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_archive).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    if (!hideStatement) {
                        popupMenu.menu.findItem(R.id.menu_statement).setVisible(false)
                    }
                } else if (fromWhich == context.getString(R.string.menu_archive)) {
                    popupMenu.menu.findItem(R.id.menu_unarchive).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    if (!hideStatement) {
                        popupMenu.menu.findItem(R.id.menu_statement).setVisible(false)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                }
            } else if (hideMenuArchive) {
                if (fromWhich == context.resources.getString(R.string.active)) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_archive).setVisible(true)
                    // Merge needs at least two people. With peopleListSize 2 it is shown; with 1
                    // or 0 it is hidden.
                    popupMenu.menu.findItem(R.id.action_merge).setVisible(peopleListSize > 1)
                    if (!hideStatement) {
                        popupMenu.menu.findItem(R.id.menu_statement).setVisible(true)
                    }
                } else if (fromWhich == context.getString(R.string.menu_archive)) {
                    popupMenu.menu.findItem(R.id.menu_unarchive).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    if (!hideStatement) {
                        popupMenu.menu.findItem(R.id.menu_statement).setVisible(true)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.action_merge).setVisible(false)
                }
            } else {
                if (fromWhich == context.resources.getString(R.string.active)) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_archive).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(true)
                    popupMenu.menu.findItem(R.id.action_merge).setVisible(peopleListSize > 1)
                    if (!hideStatement) {
                        popupMenu.menu.findItem(R.id.menu_statement).setVisible(true)
                    }
                } else if (fromWhich == context.getString(R.string.menu_archive)) {
                    popupMenu.menu.findItem(R.id.menu_unarchive).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(true)
                    if (!hideStatement) {
                        popupMenu.menu.findItem(R.id.menu_statement).setVisible(true)
                    }
                    popupMenu.menu.findItem(R.id.action_merge).setVisible(false)
                } else {
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(true)
                    popupMenu.menu.findItem(R.id.action_merge).setVisible(false)
                }
            }
            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            // hideStatement is captured now and read again when an item is clicked, to choose
            // between archive and move to active, and between trash and delete.
            popupMenu.setOnMenuItemClickListener { item -> onCustomerMainMenuItemClick(popupMenuActionCallBack, hideStatement, item) }
        }

        /**
         * Shows actions for a credit or debit note from credit_main_menu. The trash list
         * (fromWhich equals R.string.menu_trash) gets only delete and move to active. Other lists
         * get duplicate, apply to invoice or bill, email, preview or PDF settings, trash and
         * WhatsApp. These are picked from hidePrint, hideEmail, hideMenuAll, hideWhatsapp,
         * isApplyToInvoice and invoiceType, then narrowed by permissions and the stored whatsapp
         * setting.
         */
        fun showCreditMainMenu(
            context: Context,
            targetView: View,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideWhatsapp: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            hidePrint: Boolean,
            isApplyToInvoice: Boolean,
            hideEmail: Boolean,
            invoiceType: Int
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.credit_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setVisible(true).setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                // In the trash list, either hideWhatsapp or hideMenuAll hides the delete entry and
                // the move-to-active entry.
                if (hideWhatsapp || hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {
                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate)
                    .setVisible(true).setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
                // invoiceType 18 gets the bill icon and the Apply to Bill title. Every other type
                // gets the invoice version, except when the running package name equals the
                // hard-coded one, in which case the entry is hidden. In both shown cases,
                // visibility follows isApplyToInvoice.
                if (invoiceType == 18) {
                    popupMenu.menu.findItem(R.id.menuApplyToInvoice).setIcon(R.drawable.ic_menu_bill)
                        .setVisible(isApplyToInvoice)
                        .setTitle(sharedPreferencesMi.getString("ApplyToBillTitleKey", "Apply to Bill"))
                } else {
                  if (context.getPackageName() != "com.evdedor.posandroid") {
                      popupMenu.menu.findItem(R.id.menuApplyToInvoice)
                          .setIcon(R.drawable.ic_menu_invoice).setVisible(isApplyToInvoice)
                          .setTitle(sharedPreferencesMi.getString("ApplyToInvoiceTitleKey", "Apply to Invoice"))
                  } else {
                      popupMenu.menu.findItem(R.id.menuApplyToInvoice).setVisible(false)
                  }
                }
                // Email is shown only when hidePrint and hideEmail are both true. For example,
                // hidePrint true with hideEmail false hides it, and hidePrint false hides it
                // whatever hideEmail is. The white tint is applied only in the shown case.
                if (hidePrint) {
                    if (hideEmail) {
                        popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email)
                            .setVisible(true).setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))
                        applyEmailIconTint(sharedPreferencesMi, context)
                    } else {
                        popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    // With hidePrint false and isApplyToInvoice true, apply to invoice is set
                    // visible again when the package name differs from the hard-coded one.
                    if (isApplyToInvoice) {
                        if (context.getPackageName() != "com.evdedor.posandroid") {
                            popupMenu.menu.findItem(R.id.menuApplyToInvoice).setVisible(true)
                        }
                    }
                }
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                // hidePrint decides what the preview slot offers. When true it shows Print &
                // Preview with the preview icon; when false it shows PDF & Print Settings. Either
                // way, a click calls onCreditPreview.
                if (hidePrint) {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview)
                        .setVisible(true).setTitle(
                            sharedPreferencesMi.getString(
                                "PrintNPreview",
                                "Print & Preview"
                            )
                        )
                } else {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.pdf_print_settings)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))
                }
                // The Activity cast runs only after isWhatsAppAvailable returns true, because &&
                // short-circuits. A caller passing a non-Activity context then gets a
                // ClassCastException. When WhatsApp is unavailable or restricted, the entry is not
                // touched and keeps the resource's visibility.
                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context as Activity)) {
                    // The whatsapp preference must trim to exactly "N", and hidePrint must be
                    // false, for the entry to be considered. In every other case it is hidden.
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    if (whatsapp.trim() == "N" && !hidePrint) {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        // SyncDataService is opened only for this one setting read and closed
                        // right after. The entry ends up visible only if AllFunction.isFlagEnabled
                        // accepts getSettingValue(0, 2, "whatsapp"), which replaces the
                        // setVisible(true) just above.
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }
                // hideMenuAll hides duplicate, email and trash. hideWhatsapp on its own hides only
                // trash. Neither flag changes the WhatsApp entry.
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideWhatsapp) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }
                // Preview is hidden with no settings access. It is also hidden when hidePrint is
                // false and credit-note access is view-only, which is when the slot carries the
                // PDF settings title.
                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
                if (!hidePrint && AppConstants.permissions.creditNote == AccessLevel.viewOnly()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
            }
            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            // hidePrint reaches the handler as its hideEmail flag. With hidePrint true, both trash
            // and delete call onCreditRemove.
            popupMenu.setOnMenuItemClickListener { item -> onInvoiceMainMenuItemClick(popupMenuActionCallBack, hidePrint, item) }
        }

        /**
         * Shows a single "copy as" entry. invoiceType 18 labels it as a debit note and any other
         * type as a credit note, and either way a click calls onCopyAsCredit. No permission or
         * module check is applied, and visibility is left to the resource.
         */
        fun showCreditCopyMenu(
            context: Context,
            targetView: View,
            invoiceType: Int,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.credit_copy_menu, popupMenu.menu)
            if (invoiceType == 18) {
                popupMenu.menu.findItem(R.id.menu_ascredit).setTitle(sharedPreferencesMi.getString("AsDebitNoteTitleKey", "As Debit Note"))
            } else {
                popupMenu.menu.findItem(R.id.menu_ascredit).setTitle(sharedPreferencesMi.getString("AsCreditNote", "As Credit Note"))
            }
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onCreditCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows list actions for an invoice from invo_main_menu. In the trash list only delete and
         * move to active appear, and both are hidden if hideDeleteAll or hideMenuAll is set.
         * Elsewhere, the main entries are first switched on, then narrowed by the caller's flags,
         * the hard-coded package name and stored settings read through SyncDataService.
         * hideWhatsapp is applied last and covers both lists.
         */
        fun showInvoiceMainMenu(
            context: Context,
            targetView: View,
            isApplyToInvoice: Boolean,
            canDuplicate: Boolean,
            isMarkAsSent: Boolean,
            isMarkAsDraft: Boolean,
            isMarkAsVoid: Boolean,
            isMarkAsPaid: Boolean,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            isSendEmail: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            hideWhatsapp: Boolean
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.invo_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active)
                    .setIcon(R.drawable.ic_menu_move_to_active).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                // Delete and move to active stay only when neither hide flag is set. For example,
                // hideDeleteAll true hides both, even though the trash list has nothing else to
                // offer.
                if (!hideDeleteAll && !hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(true)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(true)
                } else {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {
                // Packing slip is switched on here outside the hard-coded package, but the stored
                // packing_slip setting below has the final say.
                if (context.getPackageName() != "com.evdedor.posandroid") {
                    popupMenu.menu.findItem(R.id.menu_packing_slip).setVisible(true)
                }
                // These four entries are switched on up front. The flag checks below then hide
                // them one case at a time.
                popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_email).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_preview).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_trash).setVisible(true)
                // One SyncDataService session serves all three setting reads and is closed before
                // the flag checks. In this menu, WhatsApp depends only on the stored setting:
                // availability and the whatsapp preference are not checked.
                val syncDataService = SyncDataService(context)
                syncDataService.open()
                popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                    .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                    .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                // Packing slip and delivery note read their settings with first argument 1, where
                // WhatsApp uses 0. Inside the hard-coded package neither entry is touched.
                if (context.getPackageName() != "com.evdedor.posandroid") {
                    popupMenu.menu.findItem(R.id.menu_packing_slip).setIcon(R.drawable.ic_menu_packing_slip)
                        .setTitle(sharedPreferencesMi.getString("PackingSlipTitleKey", "Packing Slip"))
                        .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(1, 2, "packing_slip")))
                    popupMenu.menu.findItem(R.id.menu_delivery_note).setIcon(R.drawable.ic_menu_delivery_note)
                        .setTitle(sharedPreferencesMi.getString("DeliveryNoteHeaderKey", "Delivery Note"))
                        .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(1, 2, "delivery_note")))
                }
                syncDataService.close()
                if (canDuplicate) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(true).setIcon(R.drawable.ic_menu_duplicate)
                        .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                }

                // Mark as sent takes precedence: when isMarkAsSent is true, isMarkAsDraft is not
                // looked at. When both are false, neither entry is touched and both keep the
                // resource's visibility, unless hideMenuAll hides them later.
                if (isMarkAsSent) {
                    popupMenu.menu.findItem(R.id.menu_mark_as_sent).setIcon(R.drawable.ic_menu_mark_as_sent)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("markAsSentMsgKey", "Mark as Sent"))
                } else if (isMarkAsDraft) {
                    popupMenu.menu.findItem(R.id.menu_mark_as_draft).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("markAsDraftMsgKey", "Mark as Draft"))
                }

                if (isMarkAsPaid) {
                    popupMenu.menu.findItem(R.id.menu_mark_as_paid).setIcon(R.drawable.ic_menu_mark_as_paid)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("MarkAsPaidMsgKey", "Mark as Paid"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_mark_as_paid).setVisible(false)
                }

                // Void needs isMarkAsVoid and a package name other than the hard-coded one.
                // Failing either condition hides it.
                if (isMarkAsVoid && context.getPackageName() != "com.evdedor.posandroid") {
                    popupMenu.menu.findItem(R.id.menu_mark_as_void).setIcon(R.drawable.ic_menu_mark_as_void)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("MarkAsVoidMsgKey", "Mark as Void"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_mark_as_void).setVisible(false)
                }

                // In this menu, isApplyToInvoice controls the add-payment entry.
                if (isApplyToInvoice) {
                    popupMenu.menu.findItem(R.id.menu_add_payments).setVisible(true)
                        .setIcon(R.drawable.ic_menu_payment)
                        .setTitle(
                            sharedPreferencesMi.getString(
                                "CreatePaymentKey", "Add Payment"
                            )
                        )
                } else {
                    popupMenu.menu.findItem(R.id.menu_add_payments).setVisible(false)
                }
                // isSendEmail decides the final email visibility, replacing the setVisible(true)
                // made earlier.
                if (isSendEmail) {
                    popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))

                    applyEmailIconTint(sharedPreferencesMi, context)
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }
                popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("PreviewKey", "Preview"))
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                // hideMenuAll hides every action except preview, WhatsApp, packing slip and
                // delivery note. hideDeleteAll alone hides only trash.
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_add_payments).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_sent).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_draft).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_void).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_paid).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }
            }
            // This runs after both branches, so hideWhatsapp also hides the entry in the trash
            // list.
            if (hideWhatsapp) {
                popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
            }

            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            // In this menu, trash and delete both route to onInvoiceTrash; see
            // onInvoiceListMenuItemClick.
            popupMenu.setOnMenuItemClickListener { item -> onInvoiceListMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Builds the action menu for an invoice's detail screen from invo_detail_main_menu,
         * anchored with Gravity.START. A deleted invoice gets only delete and move to active.
         * Otherwise, paidStatus, matched against localized status strings, selects the status
         * transitions offered. signatureRequest, phisicalProduct, id, type and the sync_status
         * preference add or hide further entries, and the permission and module 4 checks run last.
         * The context is typed as Activity and is passed as-is to isWhatsAppRestricted.
         */
        fun showInvoiceDetailMenu(
            context: Activity,
            targetView: View,
            invoiceStateType: String,
            paidStatus: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            phisicalProduct: Int,
            id: Int,
            signatureRequest: Boolean,
            type: Int,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

            val popupMenu = PopupMenu(context, targetView, Gravity.START)
            val inflater: MenuInflater = popupMenu.getMenuInflater()

            inflater.inflate(R.menu.invo_detail_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            // The invoice counts as deleted when its state is "deleted" in any letter case, or
            // equals the translated Trash title ignoring case. For example, "Deleted", or "TRASH"
            // with the default title, both qualify.
            if (invoiceStateType.lowercase() == "deleted" || invoiceStateType.equals(sharedPreferencesMi.getString("TrashKey", "Trash"), true)) {
                popupMenu.menu.findItem(R.id.menu_delete).setVisible(true).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(true)
                    .setIcon(R.drawable.ic_menu_move_to_active)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideDeleteAll || hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {
                // The chain calls setVisible twice and the last call wins. Duplicate is therefore
                // visible for every status except the localized void status.
                popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(true).setIcon(R.drawable.ic_menu_duplicate)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate")).setVisible(paidStatus != context.getResources().getString(R.string.void_status))

                // type 17 uses the debit-note icon and the Debit Notes title; every other type
                // uses credit notes. Both versions call onCreateCreditNote.
                if (type == 17) {
                    popupMenu.menu.findItem(R.id.menu_creditnote).setVisible(true).setIcon(R.drawable.ic_menu_debitnote)
                        .setTitle(sharedPreferencesMi.getString("DebitNotesTitleKey", "Debit Notes")).setVisible(true)
                } else {
                    popupMenu.menu.findItem(R.id.menu_creditnote).setVisible(true).setIcon(R.drawable.ic_menu_creditnote)
                        .setTitle(sharedPreferencesMi.getString("CreditNotesKey", "Credit Notes")).setVisible(true)
                }

                // Signature request ends up visible only when signatureRequest is true and the
                // sync_status preference is true; the preference reads false when missing.
                popupMenu.menu.findItem(R.id.menu_signature_request).setVisible(true)
                    .setIcon(R.drawable.ic_menu_signature_request)
                    .setTitle(sharedPreferencesMi.getString("SignatureRequestKey", "Signature Request"))
                    .setVisible(signatureRequest && sharedPreferencesMi.getBoolean("sync_status", false))

                // Sent offers draft, void and a payment reminder; partial offers only the
                // reminder; draft offers sent and void; void offers draft. Any other status hides
                // all four. Void is never added inside the hard-coded package. In the four matched
                // branches, the entries not named are left as the resource declares.
                if (paidStatus == context.getResources().getString(R.string.menu_sent)) {
                    popupMenu.menu.findItem(R.id.menu_mark_as_draft).setVisible(true).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                        .setTitle(sharedPreferencesMi.getString("markAsDraftMsgKey", "Mark as Draft"))

                    if (!context.getPackageName().equals("com.evdedor.posandroid")) {
                        popupMenu.menu.findItem(R.id.menu_mark_as_void).setVisible(true).setIcon(R.drawable.ic_menu_mark_as_void)
                            .setTitle(sharedPreferencesMi.getString("MarkAsVoidMsgKey", "Mark as Void"))
                    }
                    if (!context.getPackageName().equals("com.evdedor.posandroid")) {
                        // The reminder's final setVisible uses the sync_status preference,
                        // replacing the true set just before it.
                        popupMenu.menu.findItem(R.id.menu_payment_reminder).setVisible(true).setIcon(R.drawable.bell_outline)
                            .setTitle(sharedPreferencesMi.getString("PaymentReminderKey", "Payment Reminder"))
                            .setVisible(sharedPreferencesMi.getBoolean("sync_status", false))
                    }
                } else if (paidStatus == context.getResources().getString(R.string.partial)) {
                    popupMenu.menu.findItem(R.id.menu_payment_reminder).setVisible(true).setIcon(R.drawable.bell_outline)
                        .setTitle(sharedPreferencesMi.getString("PaymentReminderKey", "Payment Reminder")).setVisible(sharedPreferencesMi.getBoolean("sync_status", false))
                } else if (paidStatus == context.getResources().getString(R.string.draft)) {
                    popupMenu.menu.findItem(R.id.menu_mark_as_sent).setVisible(true).setIcon(R.drawable.ic_menu_mark_as_sent)
                        .setTitle(sharedPreferencesMi.getString("markAsSentMsgKey", "Mark as Sent"))
                    if (!context.getPackageName().equals("com.evdedor.posandroid")) {
                        popupMenu.menu.findItem(R.id.menu_mark_as_void).setVisible(true).setIcon(R.drawable.ic_menu_mark_as_void)
                            .setTitle(sharedPreferencesMi.getString("MarkAsVoidMsgKey", "Mark as Void"))
                    }
                } else if (paidStatus == context.getResources().getString(R.string.void_status)) {
                    popupMenu.menu.findItem(R.id.menu_mark_as_draft).setVisible(true).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                        .setTitle(sharedPreferencesMi.getString("markAsDraftMsgKey", "Mark as Draft")).setVisible(true)
                } else {
                    popupMenu.menu.findItem(R.id.menu_mark_as_draft).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_sent).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_void).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_payment_reminder).setVisible(false)
                }

                // Payments and mark as paid are offered for every status except paid and void. For
                // example, partial or draft shows them, while paid hides them.
                if (paidStatus != context.getResources().getString(R.string.paid)
                    && paidStatus != context.getResources().getString(R.string.void_status)
                ) {
                    popupMenu.menu.findItem(R.id.menu_add_payments).setVisible(true).setIcon(R.drawable.ic_menu_payment)
                        .setTitle(sharedPreferencesMi.getString("PaymentsKey", "Payments"))
                    popupMenu.menu.findItem(R.id.menu_mark_as_paid).setVisible(true).setIcon(R.drawable.ic_menu_mark_as_paid)
                        .setTitle(sharedPreferencesMi.getString("MarkAsPaidMsgKey", "Mark as Paid")).setVisible(true)
                } else {
                    popupMenu.menu.findItem(R.id.menu_add_payments).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_paid).setVisible(false)
                }

                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context)) {
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    // This uses the same WhatsApp gate as the list menus: the preference must trim
                    // to "N", and the stored setting then decides the final visibility. With no
                    // WhatsApp available, the entry is left untouched.
                    if (whatsapp.trim() == "N") {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }

                // Packing slip is shown only when phisicalProduct is exactly 1, and delivery note
                // only when id is exactly 1. Any other value, including 0 or 2, hides them.
                popupMenu.menu.findItem(R.id.menu_packing_slip).setIcon(R.drawable.ic_menu_packing_slip)
                    .setTitle(sharedPreferencesMi.getString("PackingSlipTitleKey", "Packing Slip"))
                    .setVisible(phisicalProduct == 1)

                popupMenu.menu.findItem(R.id.menu_delivery_note).setIcon(R.drawable.ic_menu_delivery_note)
                    .setTitle(sharedPreferencesMi.getString("DeliveryNoteHeaderKey", "Delivery Note"))
                    .setVisible(id == 1)

                // The trash title is built from the preference text and coloured with Color.RED
                // over its whole length.
                val spannable = SpannableString(sharedPreferencesMi.getString("TrashKey", "Trash"))
                spannable.setSpan(ForegroundColorSpan(Color.RED), 0, spannable.length, 0)

                popupMenu.menu.findItem(R.id.menu_trash).setVisible(true).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(spannable)

                popupMenu.menu.findItem(R.id.menu_preview).setVisible(true).setIcon(R.drawable.pdf_print_settings)
                    .setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))

                // hideMenuAll hides the editing and status actions plus trash. hideDeleteAll hides
                // trash but explicitly shows credit notes, which the permission check below can
                // still hide again.
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_creditnote).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_draft).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_sent).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_void).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_mark_as_paid).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_add_payments).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_creditnote).setVisible(true)
                }

                // The permission checks come after the flag handling, so they override it. Preview
                // is hidden for view-only invoice access here, and for no settings access further
                // down.
                if (AppConstants.permissions.invoice == AccessLevel.viewOnly()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
                // Credit notes need more than view-only access to credit notes and module 4 to be
                // enabled.
                if (AppConstants.permissions.creditNote == AccessLevel.viewOnly() ||
                    AppConstants.permissions.creditNote == AccessLevel.noAccess() || !AllFunction.isModuleEnabled(4)
                ) {
                    popupMenu.menu.findItem(R.id.menu_creditnote).setVisible(false)
                }

                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
            }

            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            // The popup itself is passed to the handler so that the WhatsApp branch can dismiss it
            // before sharing.
            popupMenu.setOnMenuItemClickListener { item -> onInvoiceDetailMenuItemClick(popupMenuActionCallBack, popupMenu, item) }
        }

        /**
         * Shows the email and preview actions for a payment from payment_main_menu. sendEmail
         * decides whether email appears, and preview is always shown. The whole build runs inside
         * a try whose catch does nothing. Any exception thrown before show() therefore means no
         * menu appears, and the caller gets no signal.
         */
        fun showPaymentMenu(
            context: Context,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener,
            sendEmail: Boolean
        ) {
            try {
                val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)

                val popupMenu = PopupMenu(context, targetView)
                val inflater: MenuInflater = popupMenu.getMenuInflater()
                inflater.inflate(R.menu.payment_main_menu, popupMenu.menu)

                if (sendEmail) {
                    popupMenu.menu.findItem(R.id.menu_email)
                        .setIcon(R.drawable.ic_menu_email).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))

                    applyEmailIconTint(sharedPreferencesMi, context)
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }

                popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("PreviewPrintKey", "Preview and Print"))
                forceShowMenuIcons(popupMenu)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener { item -> onPaymentMenuItemClick(popupMenuActionCallBack, item) }
            } catch (_: Exception) {

            }
        }

        /**
         * Shows the credit-note choices for an invoice: create new, apply existing, and list
         * existing notes. The last two depend on LocalRepository lookups for this person
         * (peoplePk) and currency. The repository is opened for those queries and closed before
         * the menu is shown. shareImageType is the anchor view.
         */
        fun showCreditNoteMenu(
            context: Activity,
            paidStatus: String,
            currencyCode: String,
            shareImageType: View,
            peoplePk: String,
            invoicePk: String,
            invoiceType: Int,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, shareImageType)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.invoice_credite_note_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_create_new)
                .setTitle(sharedPreferencesMi.getString("CreateNewKey", "Create New")).setVisible(true)

            val db = LocalRepository(context)
            db.open()

            // Apply existing needs a status other than paid or void, plus at least one "Unused" or
            // "Partial" credit for this person and currency. For example, a draft with 0 unused
            // and 2 partial shows it. The status test comes first, so for paid or void invoices no
            // count query runs.
            popupMenu.menu.findItem(R.id.menu_apply_existing)
                .setTitle(sharedPreferencesMi.getString("ApplyExitingTitleKey", "Apply Existing"))
                .setVisible(
                    paidStatus != context.getResources().getString(R.string.paid)
                            && paidStatus != context.getResources().getString(R.string.void_status)
                            && (db.getCreditCount("Unused", peoplePk, currencyCode) > 0
                            || db.getCreditCount("Partial", peoplePk, currencyCode) > 0)
                )

            // hasCreditNotes is asked with the localized "all" filter and this invoice's key. Its
            // result alone decides whether the notes entry shows.
            val isExist = db.hasCreditNotes(
                context.getResources().getString(R.string.menu_all),
                peoplePk,
                currencyCode,
                invoicePk
            )
            // invoiceType 17 only changes the title to Debit Notes; the click handler is the same
            // either way.
            if (invoiceType == 17) {
                popupMenu.menu
                    .findItem(R.id.menu_credit_notes)
                    .setTitle(sharedPreferencesMi.getString("DebitNotesTitleKey", "Debit Notes"))
                    .setVisible(isExist)
            } else {
                popupMenu.menu
                    .findItem(R.id.menu_credit_notes)
                    .setTitle(sharedPreferencesMi.getString("CreditNotesKey", "Credit Notes"))
                    .setVisible(isExist)
            }

            // The repository is closed before show(). The click handler only calls the listener
            // and does not use it.
            db.close()
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onCreditNoteMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows sales-receipt actions from sales_receipt_main_menu in three variants. The trash
         * list offers delete and move to active. The isSendEmail variant offers duplicate, email,
         * trash and preview. The default variant offers duplicate, PDF settings, trash and
         * WhatsApp. isSendEmail is also captured for the click handler, where it turns trash and
         * delete into onSalesReceiptRemove.
         */
        fun showSalesReceiptMainMenu(
            context: Context,
            targetView: View,
            canDuplicate: Boolean,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            isSendEmail: Boolean,
            hideWhatsapp: Boolean
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.sales_receipt_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setVisible(true).setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideMenuAll || hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else if (isSendEmail) {
                if (canDuplicate) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate)
                        .setVisible(true).setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                }
                // In this variant, hideWhatsapp decides email: true shows it with the tint, and
                // false hides it.
                if (hideWhatsapp) {
                    popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email)
                        .setVisible(true).setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))
                    applyEmailIconTint(sharedPreferencesMi, context)
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }

                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("PreviewKey", "Preview"))

                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }
            } else {
                if (canDuplicate) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate)
                        .setVisible(true).setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                }
                popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.pdf_print_settings)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))

                // Once WhatsApp is available, context must be an Activity for this cast. The same
                // preference and stored-setting gate as in the other list menus follows.
                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context as Activity)) {
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    if (whatsapp.trim() == "N") {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }

                // PDF settings are withheld for view-only sales access or for no settings access.
                // The isSendEmail variant has no such check.
                if (AppConstants.permissions.sales == AccessLevel.viewOnly()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }

                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
            }

            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onSalesReceiptMainMenuItemClick(popupMenuActionCallBack, isSendEmail, item) }
        }

        fun showSalesReceiptCopyMenu(
            context: Context,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            // This menu never reads the preferences file.
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.sales_recepit_copy_menu, popupMenu.menu)
            // The title is fixed English text rather than a translated preference. The entry is
            // hidden for view-only or no sales access, and no module is checked.
            popupMenu.menu.findItem(R.id.menu_as_sales_receipt).setTitle("As Sales Receipt").setVisible(true)
            if (AppConstants.permissions.sales == AccessLevel.viewOnly() || AppConstants.permissions.sales == AccessLevel.noAccess()) {
                popupMenu.menu.findItem(R.id.menu_as_sales_receipt).setVisible(false)
            }
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onSalesReceiptCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows document actions from esti_main_menu. The trash list gets delete and move to
         * active. Otherwise, WhatsApp, duplicate, email, status, convert, return items, preview
         * and trash are set from the caller's flags and permissions. isSendEmail shows email and
         * Print & Preview and hides WhatsApp and convert. Without it, preview becomes PDF & Print
         * Settings and follows the delivery-challan permission. Duplicate calls
         * onDeliveryChallanDuplicate.
         */
        fun showEstimateMainMenu(
            context: Context,
            shareImageType: View,
            canConverttoInvioce: Boolean,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            isSendEmail: Boolean,
            isMarkAsSent: Boolean,
            isMarkAsUnReturn: Boolean,
            isReturnItem: Boolean,
            isSetStatus: Boolean,
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, shareImageType)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.esti_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideDeleteAll || hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {

                // WhatsApp is considered only when isSendEmail is false. Otherwise the entry is
                // hidden, as long as WhatsApp is available and not restricted.
                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context as Activity)) {
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    if (whatsapp.trim() == "N" && !isSendEmail) {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }

                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))

                if (isSendEmail) {
                    popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))
                    applyEmailIconTint(sharedPreferencesMi, context)
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }
                // Set status is only ever switched on here. With isSetStatus false it keeps the
                // resource's visibility, unless hideMenuAll hides it below.
                if (isSetStatus) {
                    popupMenu.menu.findItem(R.id.menu_setstatus).setIcon(R.drawable.ic_menu_mark_as_invoiced).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("SetStatusKey", "Set Status"))
                }
                if (canConverttoInvioce) {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setIcon(R.drawable.ic_menu_invoice).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("ConvertToInvoicekey", "Convert to Invoice"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                }

                // The return-items slot has two labels. isReturnItem shows Return Items;
                // isMarkAsUnReturn, checked second, shows Undo Partial Return and wins when both
                // are true. Both labels call onReturnItems.
                if (isReturnItem) {
                    popupMenu.menu.findItem(R.id.menu_return_items).setIcon(R.drawable.ic_return_items).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("ReturnItemsTitleKey", "Return Items"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_return_items).setVisible(false)
                }
                if (isMarkAsUnReturn) {
                    popupMenu.menu.findItem(R.id.menu_return_items).setIcon(R.drawable.ic_return_items).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("UndoPartialReturnTitleKey", "Undo Partial Return"))
                }
                if (isSendEmail) {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PrintNPreview", "Print & Preview"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.pdf_print_settings)
                        .setVisible(true).setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))
                }
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_setstatus).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_return_items).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }
                // Any preview variant is hidden when there is no settings access.
                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
                // With isSendEmail set, convert is hidden outright. Otherwise it needs more than
                // view-only invoice access and module 1, and preview is hidden for view-only
                // delivery-challan access.
                if (isSendEmail) {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                } else {
                    if (AppConstants.permissions.invoice == AccessLevel.noAccess() || AppConstants.permissions.invoice == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            1
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    }
                    if (AppConstants.permissions.deliverychallan == AccessLevel.viewOnly()) {
                        popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                    }
                }
            }

            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onEstimateMainMenuItemClick(popupMenuActionCallBack, isSendEmail, item) }

        }

        /**
         * Shows the convert targets (invoice, estimate and proforma) from esti_copy_menu. Each is
         * hidden with view-only or no access to its document type, or when its module (1, 2 or 13)
         * is off. The handler sends each slot to the estimate copy callback for the same target.
         */
        fun showEstimateConvertMenu(
            context: Context,
            shareImageType: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, shareImageType)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.esti_copy_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(true).setTitle(sharedPreferencesMi.getString("AsInvoiceKey", "As Invoice"))
            popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(true).setTitle(sharedPreferencesMi.getString("AsEstimateKey", "As Estimate"))
            popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(true).setTitle(sharedPreferencesMi.getString("AsProformaInvoiceKey", "As Proforma Invocie"))

            if (AppConstants.permissions.invoice == AccessLevel.viewOnly() || AppConstants.permissions.invoice == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    1
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(false)
            }


            if (AppConstants.permissions.proforma == AccessLevel.viewOnly() || AppConstants.permissions.proforma == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    13
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(false)
            }

            if (AppConstants.permissions.estimate == AccessLevel.viewOnly() || AppConstants.permissions.estimate == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    2
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(false)
            }

            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onEstimateConvertMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Reuses esti_copy_menu for a two-way copy. menu_asinvoice keeps its invoice title,
         * menu_asestimate is retitled As Delivery Challan, and the proforma slot is hidden. The
         * handler still maps menu_asestimate to onEstimateCopyAsEstimate, so the label and the
         * callback name differ.
         */
        fun showEstimateCopyMenu(
            context: Context,
            shareImageType: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, shareImageType)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.esti_copy_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(true).setTitle(sharedPreferencesMi.getString("AsInvoiceKey", "As Invoice"))
            popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(true).setTitle(sharedPreferencesMi.getString("AsDCTitleKey", "As Delivery Challan"))
            popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(false).setTitle(sharedPreferencesMi.getString("AsProformaInvoiceKey", "As Proforma Invocie"))

            // Only the delivery-challan permission is checked. The invoice entry has no permission
            // or module check in this menu.
            if (AppConstants.permissions.deliverychallan == AccessLevel.viewOnly() || AppConstants.permissions.deliverychallan == AccessLevel.noAccess()) {
                popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(false)
            }
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onEstimateCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Reuses esti_copy_menu as a save menu. The invoice slot means save and preview, and the
         * proforma slot means save and print. The estimate slot means save and send when
         * isTitleChange is true, and save and new when it is false. Like the payment menu, it
         * swallows any exception while building.
         */
        fun showEstimateSaveMenu(
            context: Context,
            shareImageType: View,
            popupMenuActionCallBack: InvoiceActionListener,
            isTitleChange: Boolean
        ) {
            try {
                val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
                val popupMenu = PopupMenu(context, shareImageType)
                val inflater: MenuInflater = popupMenu.getMenuInflater()
                inflater.inflate(R.menu.esti_copy_menu, popupMenu.menu)
                popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("SavenPreviewTitleKey", "Save & Preview"))
                popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("SavenPrintTitleKey", "Save & Print"))

                if (isTitleChange) {
                    popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("SaveAndSendKey", "Save & Send"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("SavenNewTitleKey", "Save & New"))
                }
                popupMenu.show()

                // isTitleChange is passed on, but in onEstimateSaveMenuItemClick both of its
                // values lead to the same callback.
                popupMenu.setOnMenuItemClickListener { item -> onEstimateSaveMenuItemClick(popupMenuActionCallBack, isTitleChange, item) }
            } catch (_: Exception) {

            }
        }

        /**
         * Shows proforma actions from proforma_invoice_main_menu. Outside trash, duplicate, set
         * status and trash are always offered. Email needs both isSendEmail and isMarkAsPaid.
         * isSendEmail also picks the preview label and blocks WhatsApp. Convert needs
         * canConverttoInvioce, more than view-only invoice access, and module 1.
         */
        fun showProformaMainMenu(
            context: Context,
            targetView: View,
            canConverttoInvioce: Boolean,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            isSendEmail: Boolean,
            isMarkAsPaid: Boolean
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.proforma_invoice_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideDeleteAll || hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {

                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))

                // For example, isSendEmail true with isMarkAsPaid false hides email; only true and
                // true show it.
                if (isSendEmail) {
                    if (isMarkAsPaid) {
                        popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email)
                            .setVisible(true)
                            .setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))
                        applyEmailIconTint(sharedPreferencesMi, context)
                    } else {
                        popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }

                popupMenu.menu.findItem(R.id.menu_setstatus).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("SetStatusKey", "Set Status"))

                if (canConverttoInvioce) {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setIcon(R.drawable.ic_menu_invoice)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("ConvertToInvoicekey", "Convert to Invoice"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                }

                if (isSendEmail) {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PrintNPreview", "Print & Preview"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.pdf_print_settings)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))
                }

                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context as Activity)) {
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    if (whatsapp.trim() == "N" && !isSendEmail) {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }
                // hideMenuAll hides duplicate, email, set status, convert and trash, but leaves
                // preview and WhatsApp. hideDeleteAll alone hides only trash.
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_setstatus).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }
                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
                // Both branches apply the same invoice check to convert. Only the branch without
                // isSendEmail also hides preview for view-only proforma access.
                if (isSendEmail) {
                    if (AppConstants.permissions.invoice == AccessLevel.noAccess() || AppConstants.permissions.invoice == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            1
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    }
                } else {
                    if (AppConstants.permissions.invoice == AccessLevel.noAccess() || AppConstants.permissions.invoice == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            1
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    }
                    if (AppConstants.permissions.proforma == AccessLevel.viewOnly()) {
                        popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                    }
                }
            }
            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onProformaMainMenuItemClick(popupMenuActionCallBack, isSendEmail, item) }
        }

        /**
         * Offers copying as invoice, proforma or estimate. Only the proforma entry is forced
         * visible. The invoice and estimate entries keep the resource's visibility unless their
         * permission or module check (1 or 2) hides them, and proforma is likewise hidden when
         * module 13 is off.
         */
        fun showProformaCopyMenu(
            context: Context,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.proforma_invoice_copy_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_asinvoice).setTitle(sharedPreferencesMi.getString("AsInvoiceKey", "As Invoice"))
            popupMenu.menu.findItem(R.id.menu_asproformainvoice).setTitle(sharedPreferencesMi.getString("AsProformaInvoiceKey", "As Proforma Invoice")).setVisible(true)
            popupMenu.menu.findItem(R.id.menu_asestimate).setTitle(sharedPreferencesMi.getString("AsEstimateKey", "As Estimate"))

            if (AppConstants.permissions.invoice == AccessLevel.viewOnly() || AppConstants.permissions.invoice == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    1
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_asinvoice).setVisible(false)
            }


            if (AppConstants.permissions.proforma == AccessLevel.viewOnly() || AppConstants.permissions.proforma == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    13
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_asproformainvoice).setVisible(false)
            }
            if (AppConstants.permissions.estimate == AccessLevel.viewOnly() || AppConstants.permissions.estimate == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    2
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_asestimate).setVisible(false)
            }

            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onProformaCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows purchase-order actions from po_main_menu. isMarkAsPaid acts as a mode switch. When
         * true, it allows email together with isSendEmail, uses Print & Preview, never shows
         * convert to bill and skips WhatsApp. When false, preview is PDF & Print Settings and is
         * hidden for view-only PO access or with module 3 off. isSendWhatsapp controls the
         * cancel-items entry, not WhatsApp.
         */
        fun showPoMainMenu(context: Context, targetView: View, canConvertToBill: Boolean, fromWhich: String, hideMenuAll: Boolean, hideDeleteAll: Boolean, popupMenuActionCallBack: InvoiceActionListener, isMarkAsPaid: Boolean, isSendWhatsapp: Boolean, isSendEmail: Boolean) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.po_main_menu, popupMenu.menu)

            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideDeleteAll || hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {
                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))


                // For example, isMarkAsPaid true with isSendEmail true shows email; any other
                // combination hides it.
                if (isMarkAsPaid) {
                    if (isSendEmail) {
                        popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email)
                            .setVisible(true)
                            .setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))
                        applyEmailIconTint(sharedPreferencesMi, context)
                    } else {
                        popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }

                popupMenu.menu.findItem(R.id.menu_setstatus).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("SetStatusKey", "Set Status"))

                // Convert to bill needs canConvertToBill true and isMarkAsPaid false. For example,
                // true and true hide it, while true and false show it, before the bill permission
                // check at the end.
                if (canConvertToBill) {
                    if (isMarkAsPaid) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_bill).setIcon(R.drawable.ic_menu_bill).setVisible(false)
                            .setTitle(sharedPreferencesMi.getString("ConvertToBillTitleKey", "Convert to Bill"))
                    } else {
                        popupMenu.menu.findItem(R.id.menu_convert_to_bill).setIcon(R.drawable.ic_menu_bill).setVisible(true)
                            .setTitle(sharedPreferencesMi.getString("ConvertToBillTitleKey", "Convert to Bill"))
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_convert_to_bill).setVisible(false)
                }

                popupMenu.menu.findItem(R.id.menu_create_expense).setIcon(R.drawable.ic_menu_expense)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("CreateExpenseKey", "Create Expense"))

                // isSendWhatsapp shows Cancel Items, which the handler routes to onReturnItems.
                if (isSendWhatsapp) {
                    popupMenu.menu.findItem(R.id.menu_cancel_item).setIcon(R.drawable.ic_cancel_item).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("CancelItemsTitleKey", "Cancel Items"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_cancel_item).setVisible(false)
                }

                if (isMarkAsPaid) {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PrintNPreview", "Print & Preview"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.pdf_print_settings)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))
                }

                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                // The Activity cast runs before !isMarkAsPaid is tested, so context must be an
                // Activity whenever WhatsApp is available. With isMarkAsPaid true, the entry is
                // not touched at all.
                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context as Activity) && !isMarkAsPaid) {
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    if (whatsapp.trim() == "N") {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }
                // hideMenuAll hides duplicate, email, set status, trash and convert, but leaves
                // create expense, cancel items and preview. hideDeleteAll alone hides only trash.
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_setstatus).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_convert_to_bill).setVisible(false)
                } else if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                }
                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
                // Create expense needs more than view-only expense access and module 11, in both
                // modes.
                if (isMarkAsPaid) {
                    if (AppConstants.permissions.expense == AccessLevel.noAccess() || AppConstants.permissions.expense == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            11
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_create_expense).setVisible(false)
                    }
                } else {
                    if (AppConstants.permissions.expense == AccessLevel.noAccess() || AppConstants.permissions.expense == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            11
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_create_expense).setVisible(false)
                    }
                    if (AppConstants.permissions.po == AccessLevel.viewOnly() || !AllFunction.isModuleEnabled(
                            3
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                    }
                }
                // The bill check is the same in both branches. It hides convert to bill without
                // edit access to bills or when module 17 is off.
                if (isMarkAsPaid) {
                    if (AppConstants.permissions.bill == AccessLevel.noAccess() || AppConstants.permissions.bill == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            17
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_bill).setVisible(false)
                    }
                } else {
                    if (AppConstants.permissions.bill == AccessLevel.noAccess() || AppConstants.permissions.bill == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            17
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_bill).setVisible(false)
                    }
                }
            }

            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            // isMarkAsPaid is passed as the handler's flag. When true, both delete and trash call
            // onPoRemove.
            popupMenu.setOnMenuItemClickListener { item -> onPoMainMenuItemClick(popupMenuActionCallBack, isMarkAsPaid, item) }
        }

        /**
         * Shows a single copy entry, hidden with view-only or no purchase-order access or when
         * module 3 is off.
         */
        fun showPoCopyMenu(
            context: Context,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.po_copy_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_aspo).setVisible(true).setTitle(sharedPreferencesMi.getString("AsPOKey", "As Purchase Order"))

            if (AppConstants.permissions.po == AccessLevel.viewOnly() || AppConstants.permissions.po == AccessLevel.noAccess() ||
                !AllFunction.isModuleEnabled(
                    3
                )
            ) {
                popupMenu.menu.findItem(R.id.menu_aspo).setVisible(false)
            }
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onPoCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows expense actions from expense_main_menu, without group dividers. The trash list
         * gets delete and move to active; other lists get duplicate, trash and create invoice. In
         * the handler, both trash and delete call onExpenseDelete.
         */
        fun showExpenseMainMenu(context: Context, targetView: View, fromWhich: String, hideMenuAll: Boolean, hideDeleteAll: Boolean, popupMenuActionCallBack: InvoiceActionListener) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.expense_main_menu, popupMenu.menu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash).setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active).setVisible(true).setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideMenuAll || hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {
                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate).setVisible(true).setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))
                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true).setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                // The last setVisible wins, so create invoice is visible only outside the
                // hard-coded package. The invoice permission and module 1 check below can still
                // hide it.
                popupMenu.menu.findItem(R.id.menu_create_invoice).setIcon(R.drawable.ic_menu_invoice).setVisible(true).setTitle(sharedPreferencesMi.getString("CreateInvoiceKey", "Create Invoice"))
                    .setVisible(context.getPackageName() != "com.evdedor.posandroid")
                // hideMenuAll hides trash and duplicate but leaves create invoice. hideDeleteAll
                // alone hides only trash.
                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                } else {
                    if (hideDeleteAll) {
                        popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    }
                }

                if (AppConstants.permissions.invoice == AccessLevel.noAccess() || AppConstants.permissions.invoice == AccessLevel.viewOnly() || !AllFunction.isModuleEnabled(1)) {
                    popupMenu.menu.findItem(R.id.menu_create_invoice).setVisible(false)
                }

            }
            forceShowMenuIcons(popupMenu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onExpenseMainMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows a single As Expense entry with no visibility or permission changes, so it keeps
         * the resource's visibility.
         */
        fun showExpenseCopyMenu(
            context: Context,
            targetView: View,
            popupMenuActionCallBack: InvoiceActionListener
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.expense_copy_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_asexpense).setTitle(sharedPreferencesMi.getString("AsExpenseKey", "As Expense"))
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onExpenseCopyMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows estimate actions in list form from esti_main_menu, using the same rules as the
         * proforma main menu plus a packing slip. Without isSendEmail, preview is hidden for
         * view-only estimate access. Its handler, unlike showEstimateMainMenu's, sends duplicate
         * to onEstimateDuplicate and handles packing slip.
         */
        fun showEstimateListMenu(
            context: Context,
            targetView: View,
            canConverttoInvioce: Boolean,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            isSendEmail: Boolean,
            isMarkAsPaid: Boolean
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.esti_main_menu, popupMenu.menu)
            enableGroupDividers(popupMenu)
            if (fromWhich == context.resources.getString(R.string.menu_trash)) {
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setVisible(true).setTitle(AllFunction.getTranslatedString("backupActionSheetDelete", "Delete"))
                popupMenu.menu.findItem(R.id.menu_move_to_active).setIcon(R.drawable.ic_menu_move_to_active)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("MoveActiveKey", "Move to Active"))
                if (hideMenuAll || hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_move_to_active).setVisible(false)
                }
            } else {
                popupMenu.menu.findItem(R.id.menu_duplicate).setIcon(R.drawable.ic_menu_duplicate).setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate"))

                // Email needs both isSendEmail and isMarkAsPaid. For example, isSendEmail true
                // with isMarkAsPaid false hides it.
                if (isSendEmail) {
                    if (isMarkAsPaid) {
                        popupMenu.menu.findItem(R.id.menu_email).setIcon(R.drawable.ic_menu_email)
                            .setVisible(true)
                            .setTitle(sharedPreferencesMi.getString("EmailKey", "Email"))
                        applyEmailIconTint(sharedPreferencesMi, context)
                    } else {
                        popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    }
                } else {
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                }

                popupMenu.menu.findItem(R.id.menu_setstatus).setIcon(R.drawable.ic_menu_mark_as_invoiced)
                    .setVisible(true)
                    .setTitle(sharedPreferencesMi.getString("SetStatusKey", "Set Status"))

                if (canConverttoInvioce) {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setIcon(R.drawable.ic_menu_invoice).setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("ConvertToInvoicekey", "Convert to Invoice"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                }

                if (isSendEmail) {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.ic_menu_preview)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PrintNPreview", "Print & Preview"))
                } else {
                    popupMenu.menu.findItem(R.id.menu_preview).setIcon(R.drawable.pdf_print_settings)
                        .setVisible(true)
                        .setTitle(sharedPreferencesMi.getString("PDFSettingsKey", "PDF & Print Settings"))
                }

                popupMenu.menu.findItem(R.id.menu_trash).setIcon(R.drawable.ic_menu_trash).setVisible(true)
                    .setTitle(AllFunction.getTranslatedString("TrashKey", "Trash"))
                if (AllFunction.isWhatsAppAvailable() && !AllFunction.isWhatsAppRestricted(context as Activity)) {
                    val whatsapp = sharedPreferencesMi.getString("whatsapp", "")!!
                    if (whatsapp.trim() == "N" && !isSendEmail) {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(true)
                        val syncDataService = SyncDataService(context)
                        syncDataService.open()
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp)
                            .setTitle(sharedPreferencesMi.getString("WhatsAppTitleKey", "WhatsApp"))
                            .setVisible(AllFunction.isFlagEnabled(syncDataService.getSettingValue(0, 2, "whatsapp")))
                        syncDataService.close()
                    } else {
                        popupMenu.menu.findItem(R.id.menu_whatsapp).setVisible(false)
                    }
                }

                // Packing slip is shown whatever the flags are, and hideMenuAll does not hide it.
                popupMenu.menu.findItem(R.id.menu_packing_slip).setIcon(R.drawable.ic_menu_packing_slip)
                    .setTitle(sharedPreferencesMi.getString("PackingSlipTitleKey", "Packing Slip"))
                    .setVisible(true)

                if (hideMenuAll) {
                    popupMenu.menu.findItem(R.id.menu_duplicate).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_email).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_setstatus).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                } else {
                    if (hideDeleteAll) {
                        popupMenu.menu.findItem(R.id.menu_trash).setVisible(false)
                    }
                }
                if (AppConstants.permissions.settings == AccessLevel.noAccess()) {
                    popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                }
                if (isSendEmail) {
                    if (AppConstants.permissions.invoice == AccessLevel.noAccess() || AppConstants.permissions.invoice == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            1
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    }
                } else {
                    if (AppConstants.permissions.invoice == AccessLevel.noAccess() || AppConstants.permissions.invoice == AccessLevel.viewOnly() ||
                        !AllFunction.isModuleEnabled(
                            1
                        )
                    ) {
                        popupMenu.menu.findItem(R.id.menu_convert_to_invoice).setVisible(false)
                    }
                    if (AppConstants.permissions.estimate == AccessLevel.viewOnly()) {
                        popupMenu.menu.findItem(R.id.menu_preview).setVisible(false)
                    }
                }
            }
            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onEstimateListMenuItemClick(popupMenuActionCallBack, isSendEmail, item) }

        }

        /**
         * Maps the filter choice to a code: customer 1, vendor 2, both 3. The people main menu's
         * duplicate entry sends 0 to the same callback. Unknown ids do nothing, and true is still
         * returned to mark the click as handled.
         */
        private fun onCustomerTypeMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_customer -> {
                    popupMenuActionCallBack.onPeopleMenuAction(1)
                }

                R.id.menu_vendor -> {
                    popupMenuActionCallBack.onPeopleMenuAction(2)
                }

                R.id.menu_both -> {
                    popupMenuActionCallBack.onPeopleMenuAction(3)
                }
            }
            return true
        }

        /**
         * Routes the four time-log actions. Any other id is ignored but still reported as handled.
         */
        private fun onTimelogMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem) : Boolean {
            when (item.itemId) {
                R.id.menu_copy -> {
                    popupMenuActionCallBack.onTimelogDuplicate()
                }

                R.id.menu_create_invoice -> {
                    popupMenuActionCallBack.onTimelogCreateInvoice()
                }

                R.id.menu_invoiced -> {
                    popupMenuActionCallBack.onTimelogMarkInvoiced()
                }

                R.id.menu_delete -> {
                    popupMenuActionCallBack.onTimelogDelete()
                }
            }
            return true
        }

        /**
         * The credit-note slot calls onCopyAsCreditNote whether it is labelled credit note or
         * debit note. menu_dc goes to the delivery-challan copy.
         */
        private fun onInvoiceCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_asinvoice -> {
                    popupMenuActionCallBack.onCopyAsInvoice()
                }

                R.id.menu_asestimate -> {
                    popupMenuActionCallBack.onCopyAsEstimate()
                }

                R.id.menu_asproformainvoice -> {
                    popupMenuActionCallBack.onCopyAsProforma()
                }

                R.id.menu_ascreditnote -> {
                    popupMenuActionCallBack.onCopyAsCreditNote()
                }

                R.id.menu_dc -> {
                    popupMenuActionCallBack.onCopyAsDeliveryChallan()
                }
            }
            return true
        }

        /**
         * hideStatement changes two entries. Move to active calls onPeopleArchive instead of
         * onPeopleMoveToActive, and delete calls onPeopleTrash instead of onPeopleDelete. The
         * other ids map one to one.
         */
        private fun onCustomerMainMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, hideStatement: Boolean, item: MenuItem): Boolean {
            when (item.getItemId()) {
                R.id.action_merge -> {
                    popupMenuActionCallBack.onPeopleMerge()
                }

                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onPeopleMenuAction(0)
                }

                R.id.menu_archive -> {
                    popupMenuActionCallBack.onPeopleArchive()
                }

                R.id.menu_unarchive -> {
                    popupMenuActionCallBack.onPeopleUnarchive()
                }

                R.id.menu_statement -> {
                    popupMenuActionCallBack.onPeopleStatement()
                }

                R.id.menu_trash -> {
                    popupMenuActionCallBack.onPeopleTrash()
                }

                R.id.menu_move_to_active -> {
                    if (hideStatement) {
                        popupMenuActionCallBack.onPeopleArchive()
                    } else {
                        popupMenuActionCallBack.onPeopleMoveToActive()
                    }
                }

                R.id.menu_delete -> {
                    if (hideStatement) {
                        popupMenuActionCallBack.onPeopleTrash()
                    } else {
                        popupMenuActionCallBack.onPeopleDelete()
                    }
                }
            }
            return true
        }

        /**
         * Used only by showCreditMainMenu, with hidePrint arriving as hideEmail. When it is true,
         * trash and delete both call onCreditRemove. The method returns false rather than true;
         * the callback has already run by then.
         */
        private fun onInvoiceMainMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, hideEmail: Boolean, item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onCreditDuplicate()
                }

                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }

                R.id.menu_email -> {
                    popupMenuActionCallBack.onCreditEmail()
                }

                R.id.menu_preview -> {
                    popupMenuActionCallBack.onCreditPreview()
                }

                R.id.menu_trash -> {
                    if (hideEmail) {
                        popupMenuActionCallBack.onCreditRemove()
                    } else {
                        popupMenuActionCallBack.onCreditTrash()
                    }
                }

                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onCreditMoveToActive()
                }

                R.id.menu_delete -> {
                    if (hideEmail) {
                        popupMenuActionCallBack.onCreditRemove()
                    } else {
                        popupMenuActionCallBack.onCreditDelete()
                    }
                }

                R.id.menuApplyToInvoice -> {
                    popupMenuActionCallBack.onCreditApplyToInvoice()
                }
            }
            return false
        }

        /**
         * Used by showInvoiceMainMenu. Both delete and trash call onInvoiceTrash, and the other
         * ids map to their own callbacks.
         */
        private fun onInvoiceListMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onInvoiceDuplicate()
                }
                R.id.menu_add_payments -> {
                    popupMenuActionCallBack.onAddPayment()
                }
                R.id.menu_mark_as_paid -> {
                    popupMenuActionCallBack.onMarkAsPaid()
                }
                R.id.menu_mark_as_sent -> {
                    popupMenuActionCallBack.onMarkAsSent()
                }

                R.id.menu_mark_as_draft -> {
                    popupMenuActionCallBack.onMarkAsDraft()
                }

                R.id.menu_mark_as_void -> {
                    popupMenuActionCallBack.onMarkAsVoid()
                }

                R.id.menu_delivery_note -> {
                    popupMenuActionCallBack.onDeliveryNote()
                }

                R.id.menu_packing_slip -> {
                    popupMenuActionCallBack.onPackingSlip()
                }

                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }

                R.id.menu_email -> {
                    popupMenuActionCallBack.onInvoiceEmail()
                }

                R.id.menu_preview -> {
                    popupMenuActionCallBack.onInvoicePreview()
                }

                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onInvoiceMoveToActive()
                }

                R.id.menu_delete -> {
                    popupMenuActionCallBack.onInvoiceTrash()
                }

                R.id.menu_trash -> {
                    popupMenuActionCallBack.onInvoiceTrash()
                }
            }
            return true
        }

        /**
         * Detail-menu routing. Delete and trash go to separate detail callbacks,
         * onInvoiceDetailDelete and onInvoiceDetailTrash.
         */
        private fun onInvoiceDetailMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, popupMenu: PopupMenu, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_add_payments -> {
                    popupMenuActionCallBack.onAddPayment()
                }
                R.id.menu_creditnote -> {
                    popupMenuActionCallBack.onCreateCreditNote()
                }
                R.id.menu_delete -> {
                    popupMenuActionCallBack.onInvoiceDetailDelete()
                }
                R.id.menu_delivery_note -> {
                    popupMenuActionCallBack.onDeliveryNote()
                }
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onInvoiceDuplicate()
                }
                R.id.menu_mark_as_draft -> {
                    popupMenuActionCallBack.onMarkAsDraft()
                }
                R.id.menu_mark_as_paid -> {
                    popupMenuActionCallBack.onMarkAsPaid()
                }
                R.id.menu_mark_as_sent -> {
                    popupMenuActionCallBack.onMarkAsSent()
                }
                R.id.menu_mark_as_void -> {
                    popupMenuActionCallBack.onMarkAsVoid()
                }
                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onInvoiceMoveToActive()
                }
                R.id.menu_packing_slip -> {
                    popupMenuActionCallBack.onPackingSlip()
                }
                R.id.menu_payment_reminder -> {
                    popupMenuActionCallBack.onPaymentReminder()
                }
                R.id.menu_preview -> {
                    popupMenuActionCallBack.onInvoicePreview()
                }
                R.id.menu_signature_request -> {
                    popupMenuActionCallBack.onSignatureRequest()
                }
                R.id.menu_trash -> {
                    popupMenuActionCallBack.onInvoiceDetailTrash()
                }
                R.id.menu_whatsapp -> {
                    // dismiss() runs before the share callback, so the menu is closed before the
                    // share action starts.
                    popupMenu.dismiss()
                    popupMenuActionCallBack.onShareWhatsApp()
                }
            }
            return true
        }

        private fun onCreditCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_ascredit -> {
                    popupMenuActionCallBack.onCopyAsCredit()
                }
            }
            return true
        }

        /**
         * isTitleChange carries the isSendEmail value from showSalesReceiptMainMenu. When true,
         * trash and delete both call onSalesReceiptRemove.
         */
        private fun onSalesReceiptMainMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, isTitleChange: Boolean, item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.menu_email -> {
                    popupMenuActionCallBack.onSalesReceiptEmail()
                }

                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onSalesReceiptDuplicate()
                }

                R.id.menu_trash -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onSalesReceiptRemove()
                    } else {
                        popupMenuActionCallBack.onSalesReceiptTrash()
                    }
                }

                R.id.menu_preview -> {
                    popupMenuActionCallBack.onSalesReceiptPreview()
                }

                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }

                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onSalesReceiptMoveToActive()
                }

                R.id.menu_delete -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onSalesReceiptRemove()
                    } else {
                        popupMenuActionCallBack.onSalesReceiptDelete()
                    }
                }
            }
            return true
        }

        private fun onSalesReceiptCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_as_sales_receipt -> {
                    popupMenuActionCallBack.onCopyAsSalesReceipt()
                }
            }
            return true
        }

        /**
         * Each of the three entries from showCreditNoteMenu maps to its own callback.
         */
        private fun onCreditNoteMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_credit_notes -> {
                    popupMenuActionCallBack.onShowCreditNotes()
                }

                R.id.menu_create_new -> {
                    popupMenuActionCallBack.onCreateNewCredit()
                }

                R.id.menu_apply_existing -> {
                    popupMenuActionCallBack.onApplyExistingCredit()
                }
            }
            return true
        }

        /**
         * Handler for showEstimateMainMenu, with isSendEmail as isTitleChange. When true, trash
         * and delete call onEstimateRemove. Duplicate goes to onDeliveryChallanDuplicate and
         * convert to onConvertDocument. Returns false.
         */
        private fun onEstimateMainMenuItemClick(
            popupMenuActionCallBack: InvoiceActionListener,
            isTitleChange: Boolean,
            item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onDeliveryChallanDuplicate()
                }

                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }

                R.id.menu_trash -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onEstimateRemove()
                    } else {
                        popupMenuActionCallBack.onEstimateTrash()
                    }
                }

                R.id.menu_setstatus -> {
                    popupMenuActionCallBack.onEstimateSetStatus()
                }


                R.id.menu_email -> {
                    popupMenuActionCallBack.onEstimateEmail()
                }

                R.id.menu_preview -> {
                    popupMenuActionCallBack.onEstimatePreview()
                }

                R.id.menu_return_items -> {
                    popupMenuActionCallBack.onReturnItems()
                }

                R.id.menu_convert_to_invoice -> {
                    popupMenuActionCallBack.onConvertDocument()
                }

                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onEstimateMoveToActive()
                }

                R.id.menu_delete -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onEstimateRemove()
                    } else {
                        popupMenuActionCallBack.onEstimateDelete()
                    }
                }
            }
            return false
        }

        /**
         * Handler for showEstimateCopyMenu. Only two ids are handled; the proforma slot, which
         * that menu hides, would be ignored.
         */
        private fun onEstimateCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_asestimate -> {
                    popupMenuActionCallBack.onEstimateCopyAsEstimate()
                }

                R.id.menu_asinvoice -> {
                    popupMenuActionCallBack.onEstimateCopyAsInvoice()
                }
            }
            return true
        }

        private fun onEstimateConvertMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_asestimate -> {
                    popupMenuActionCallBack.onEstimateCopyAsEstimate()
                }

                R.id.menu_asinvoice -> {
                    popupMenuActionCallBack.onEstimateCopyAsInvoice()
                }

                R.id.menu_asproformainvoice -> {
                    popupMenuActionCallBack.onEstimateCopyAsProforma()
                }
            }
            return true
        }

        /**
         * Save & Send and Save & New both call onSaveAndContinue, because the two branches are
         * identical. The preview slot calls onInvoicePreview.
         */
        private fun onEstimateSaveMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, isTitleChange: Boolean, item: MenuItem
        ): Boolean {
            when (item.itemId) {
                R.id.menu_asestimate -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onSaveAndContinue()
                    } else {
                        popupMenuActionCallBack.onSaveAndContinue()
                    }
                }

                R.id.menu_asinvoice -> {
                    popupMenuActionCallBack.onInvoicePreview()
                }

                R.id.menu_asproformainvoice -> {
                    popupMenuActionCallBack.onSaveAndPrint()
                }
            }
            return true
        }

        /**
         * Handler for showEstimateListMenu, with isSendEmail as isTitleChange. When true, delete
         * and trash call onEstimateRemove. Returns false.
         */
        private fun onEstimateListMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, isTitleChange: Boolean, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onEstimateDuplicate()
                }
                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }
                R.id.menu_email -> {
                    popupMenuActionCallBack.onEstimateEmail()
                }
                R.id.menu_preview -> {
                    popupMenuActionCallBack.onEstimatePreview()
                }
                R.id.menu_setstatus -> {
                    popupMenuActionCallBack.onEstimateSetStatus()
                }
                R.id.menu_packing_slip -> {
                    popupMenuActionCallBack.onPackingSlip()
                }
                R.id.menu_convert_to_invoice -> {
                    popupMenuActionCallBack.onConvertDocument()
                }
                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onEstimateMoveToActive()
                }
                R.id.menu_delete -> {

                    if (isTitleChange) {
                        popupMenuActionCallBack.onEstimateRemove()
                    } else {
                        popupMenuActionCallBack.onEstimateDelete()
                    }
                }

                R.id.menu_trash -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onEstimateRemove()
                    } else {
                        popupMenuActionCallBack.onEstimateTrash()
                    }
                }

            }
            return false
        }

        private fun onPoCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_aspo -> {
                    popupMenuActionCallBack.onCopyAsPurchaseOrder()
                }
            }
            return true
        }

        /**
         * isTitleChange is isMarkAsPaid from showPoMainMenu. Cancel items reuses onReturnItems,
         * and convert to bill uses onConvertDocument. Returns false.
         */
        private fun onPoMainMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, isTitleChange: Boolean, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onPoDuplicate()
                }
                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }
                R.id.menu_email -> {
                    popupMenuActionCallBack.onPoEmail()
                }
                R.id.menu_preview -> {
                    popupMenuActionCallBack.onPoPreview()
                }
                R.id.menu_setstatus -> {
                    popupMenuActionCallBack.onPoSetStatus()
                }
                R.id.menu_cancel_item -> {
                    popupMenuActionCallBack.onReturnItems()
                }
                R.id.menu_create_expense -> {
                    popupMenuActionCallBack.onPoCreateExpense()
                }
                R.id.menu_convert_to_bill -> {
                    popupMenuActionCallBack.onConvertDocument()
                }
                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onPoMoveToActive()
                }
                R.id.menu_delete -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onPoRemove()
                    } else {
                        popupMenuActionCallBack.onPoDelete()
                    }
                }

                R.id.menu_trash -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onPoRemove()
                    } else {
                        popupMenuActionCallBack.onPoTrash()
                    }
                }
            }
            return false
        }

        /**
         * Handler for showTaxMenu.
         */
        private fun onTaxMenuItemClick(popupMenuActionCallBack: InvoiceActionListener,item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_new_tax -> {
                    popupMenuActionCallBack.onNewTax()
                }
                R.id.menu_new_group_tax -> {
                    popupMenuActionCallBack.onNewTaxGroup()
                }
            }
            return true
        }

        /**
         * Handler for showProjectListMenu. The archive slot calls onProjectArchive even in the
         * archive list, where it is titled Unarchive.
         */
        private fun onProjectListMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_copy -> {
                    popupMenuActionCallBack.onProjectDuplicate()
                }

                R.id.menu_archive -> {
                    popupMenuActionCallBack.onProjectArchive()
                }

                R.id.menu_delete -> {
                    popupMenuActionCallBack.onProjectDelete()
                }
            }
            return true
        }

        /**
         * Handler for showProformaMainMenu, with isSendEmail as isTitleChange. When true, delete
         * and trash call onProformaRemove. Returns false.
         */
        private fun onProformaMainMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, isTitleChange: Boolean, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onProformaDuplicate()
                }
                R.id.menu_email -> {
                    popupMenuActionCallBack.onProformaEmail()
                }
                R.id.menu_setstatus -> {
                    popupMenuActionCallBack.onProformaSetStatus()
                }
                R.id.menu_convert_to_invoice -> {
                    popupMenuActionCallBack.onProformaConvertToInvoice()
                }
                R.id.menu_preview -> {
                    popupMenuActionCallBack.onProformaPreview()
                }
                R.id.menu_whatsapp -> {
                    popupMenuActionCallBack.onShareWhatsApp()
                }
                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onProformaMoveToActive()
                }
                R.id.menu_delete -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onProformaRemove()
                    } else {
                        popupMenuActionCallBack.onProformaDelete()
                    }
                }

                R.id.menu_trash -> {
                    if (isTitleChange) {
                        popupMenuActionCallBack.onProformaRemove()
                    } else {
                        popupMenuActionCallBack.onProformaTrash()
                    }
                }
            }
            return false
        }

        private fun onProformaCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_asestimate -> {
                    popupMenuActionCallBack.onProformaCopyAsEstimate()
                }
                R.id.menu_asinvoice -> {
                    popupMenuActionCallBack.onProformaCopyAsInvoice()
                }
                R.id.menu_asproformainvoice -> {
                    popupMenuActionCallBack.onProformaCopyAsProforma()
                }
            }
            return true
        }

        private fun onPaymentMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_email -> {
                    popupMenuActionCallBack.onPaymentEmail()
                }
                R.id.menu_preview -> {
                    popupMenuActionCallBack.onPaymentPreview()
                }
            }
            return true
        }

        /**
         * Trash and delete both end in onExpenseDelete. Returns false.
         */
        private fun onExpenseMainMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_duplicate -> {
                    popupMenuActionCallBack.onExpenseDuplicate()
                }
                R.id.menu_create_invoice -> {
                    popupMenuActionCallBack.onExpenseCreateInvoice()
                }
                R.id.menu_trash -> {
                    popupMenuActionCallBack.onExpenseDelete()
                }
                R.id.menu_move_to_active -> {
                    popupMenuActionCallBack.onExpenseMoveToActive()
                }
                R.id.menu_delete -> {
                    popupMenuActionCallBack.onExpenseDelete()
                }
            }
            return false
        }

        private fun onExpenseCopyMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_asexpense -> {
                    popupMenuActionCallBack.onCopyAsExpense()
                }
            }
            return true
        }

        /**
         * The import menu reuses the menu_export id, so in this handler that id triggers onImport.
         */
        private fun onImportMenuItemClick(popupMenuActionCallBack: InvoiceActionListener, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.menu_export -> {
                    popupMenuActionCallBack.onImport()
                }
            }
            return true
        }

        /**
         * Reuses customer_filter_menu and shows its menu_export item as Import with the import
         * icon. Merge is hidden, and the other entries keep the resource's visibility.
         */
        fun showImportMenu(context: Context, targetView: View, popupMenuActionCallBack: InvoiceActionListener) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.menuInflater
            inflater.inflate(R.menu.customer_filter_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_export).setIcon(R.drawable.ic_menu_import).setVisible(true).setTitle(sharedPreferencesMi.getString("ImportKey", "Import"))
            popupMenu.menu.findItem(R.id.action_merge).setVisible(false)

            forceShowMenuIcons(popupMenu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onImportMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Also reuses customer_filter_menu: it turns on the two tax items with their icons and
         * titles, and hides merge.
         */
        fun showTaxMenu(context: Context, targetView: View, popupMenuActionCallBack: InvoiceActionListener) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.menuInflater
            inflater.inflate(R.menu.customer_filter_menu, popupMenu.menu)
            popupMenu.menu.findItem(R.id.menu_new_tax).setIcon(R.drawable.ic_add_single_tax).setVisible(true).setTitle(sharedPreferencesMi.getString("NewTaxKey", "New Tax"))
            popupMenu.menu.findItem(R.id.menu_new_group_tax).setIcon(R.drawable.ic_add_group_tax).setVisible(true).setTitle(sharedPreferencesMi.getString("NewTaxGroupTitleKey", "New Tax Group"))
            popupMenu.menu.findItem(R.id.action_merge).setVisible(false)

            forceShowMenuIcons(popupMenu)
            popupMenu.show()
            popupMenu.setOnMenuItemClickListener { item -> onTaxMenuItemClick(popupMenuActionCallBack, item) }
        }

        /**
         * Shows project actions from project_list_menu: duplicate, archive or unarchive, and
         * delete. Archive visibility comes from isMarkAsPaid before the list check. fromWhich then
         * sets only icons and titles; the archive list uses the unarchive icon and title and
         * leaves duplicate's visibility to the resource. The hide flags run last.
         */
        fun showProjectListMenu(
            context: Context,
            targetView: View,
            fromWhich: String,
            hideMenuAll: Boolean,
            hideDeleteAll: Boolean,
            popupMenuActionCallBack: InvoiceActionListener,
            isMarkAsPaid: Boolean
        ) {
            val sharedPreferencesMi = context.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
            val popupMenu = PopupMenu(context, targetView)
            val inflater: MenuInflater = popupMenu.getMenuInflater()
            inflater.inflate(R.menu.project_list_menu, popupMenu.menu)

            // With isMarkAsPaid false, the archive slot stays hidden in every list, since the
            // branches below set only its icon and title.
            popupMenu.menu.findItem(R.id.menu_archive).setVisible(isMarkAsPaid)

            if (fromWhich == context.resources.getString(R.string.active)) {
                popupMenu.menu.findItem(R.id.menu_archive).setIcon(R.drawable.ic_menu_archive)
                    .setTitle(sharedPreferencesMi.getString("ArchiveTitleKey", "Archive"))
                popupMenu.menu.findItem(R.id.menu_copy).setIcon(R.drawable.ic_menu_duplicate)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate")).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(sharedPreferencesMi.getString("backupActionSheetDelete", "Delete"))
            } else if (fromWhich == context.resources.getString(R.string.menu_archive)) {
                popupMenu.menu.findItem(R.id.menu_archive).setIcon(R.drawable.ic_menu_unarchive)
                    .setTitle(sharedPreferencesMi.getString("UnArchiveTitleKey", "Unarchive"))
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(sharedPreferencesMi.getString("backupActionSheetDelete", "Delete"))
            } else {
                popupMenu.menu.findItem(R.id.menu_archive).setIcon(R.drawable.ic_menu_archive)
                    .setTitle(sharedPreferencesMi.getString("ArchiveTitleKey", "Archive"))
                popupMenu.menu.findItem(R.id.menu_copy).setIcon(R.drawable.ic_menu_duplicate)
                    .setTitle(sharedPreferencesMi.getString("CopyKey", "Duplicate")).setVisible(true)
                popupMenu.menu.findItem(R.id.menu_delete).setIcon(R.drawable.ic_menu_trash)
                    .setTitle(sharedPreferencesMi.getString("backupActionSheetDelete", "Delete"))
            }

            // Position 2 of the inflated menu, counting hidden items, gets a red title over its
            // whole length. This depends on the resource's item order, not on an id.
            val spannable = SpannableString(popupMenu.menu.getItem(2).title)
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                ), 0, spannable.length, 0
            )
            popupMenu.menu.getItem(2).setTitle(spannable)
            // hideMenuAll hides all three entries, overriding isMarkAsPaid. hideDeleteAll alone
            // hides only delete.
            if (hideMenuAll) {
                popupMenu.menu.findItem(R.id.menu_archive).setVisible(false)
                popupMenu.menu.findItem(R.id.menu_copy).setVisible(false)
                popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
            } else {
                if (hideDeleteAll) {
                    popupMenu.menu.findItem(R.id.menu_delete).setVisible(false)
                }
            }
            forceShowMenuIcons(popupMenu)

            popupMenu.show()

            popupMenu.setOnMenuItemClickListener { item -> onProjectListMenuItemClick(popupMenuActionCallBack, item) }
        }
    }
}
