/*
 * Dismisses the given FilterBottomSheet once its sheet reaches the hidden state; every other state
 * and all sliding are ignored.
 */
package app.filter2

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DismissBottomSheetCallback(private val sheet: FilterBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) = when (newState) {
        BottomSheetBehavior.STATE_HIDDEN -> sheet.dismiss()
        else -> {}
    }

    /**
     * Every orientation branch is empty, so sliding changes nothing.
     */
    @SuppressLint("SwitchIntDef")
    override fun onSlide(bottomSheet: View, slideOffset: Float) =
        when (sheet.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {}
            Configuration.ORIENTATION_LANDSCAPE -> {}
            else -> {}
        }
}
