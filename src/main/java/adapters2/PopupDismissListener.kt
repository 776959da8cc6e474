/*
 * Closes a tax-selection popup when adding a tax is requested, first clearing
 * AppConstants.popupOpen; tax changes are ignored. The popup is read through popupRef at call
 * time, so it may be assigned after this listener exists.
 */
package adapters2

import android.widget.PopupWindow
import java.util.HashMap
import kotlin.jvm.internal.Ref
import constants.AppConstants

class PopupDismissListener(
    private val popupRef: Ref.ObjectRef<PopupWindow>
) : TaxSelectionAdapter.TaxSelectionListener {
    override fun onTaxesChanged(
        position: Int,
        taxes: java.util.ArrayList<HashMap<String, String>>
    ) {
    }

    override fun onAddTaxRequested() {
        if (popupRef.element.isShowing) {
            AppConstants.popupOpen = false
            popupRef.element.dismiss()
        }
    }
}
