/*
 * Disables the apply-all button of the holder it was built with, then reports the click through
 * the adapter's listener by calling onApplyAll.
 */
package adapters2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ApplyAllClickListener(private val holder: RecyclerView.ViewHolder, private val adapter: GartaLinAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        (holder as GartaLinAdapter.ApplyAllViewHolder).applyButton.isEnabled = false

        adapter.listener.onApplyAll()
    }
}
