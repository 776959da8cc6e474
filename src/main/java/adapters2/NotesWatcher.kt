/*
 * Copies a notes field's text into item.notes after every edit, storing an empty string when the
 * field is cleared; the before and on-change callbacks do nothing.
 */
package adapters2

import android.text.Editable
import android.text.TextWatcher
import com.evdedor.Models.TaskProductData

class NotesWatcher(
    private val item: TaskProductData,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            item.notes = s.toString()
        } else {
            item.notes = ""
        }
    }
}
