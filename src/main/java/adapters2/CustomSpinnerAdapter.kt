package adapters2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner of one PDF setting's choices. Outside mode 0 a setting is edited for several documents
 * at once: when fewer than documentCount of them (order) share the level, and that level is not
 * the default, the closed spinner shows multipleTitle instead of one choice.
 */
class CustomSpinnerAdapter(
    activity: Activity,
    layoutRes: Int,
    items: List<String?>,
    private val multipleTitle: String?,
    private val mode: Int,
    private val position: Int,
    private val order: Int,
    private val level: Int,
    private val defaultValue: Int,
    private val documentCount: Int
) : ArrayAdapter<String?>(activity, layoutRes, android.R.id.text1, items) {

    private val isMixed: Boolean
        get() = mode != 0 && order < documentCount && level != defaultValue

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        if (isMixed) (view as TextView).text = multipleTitle
        return view
    }
}
