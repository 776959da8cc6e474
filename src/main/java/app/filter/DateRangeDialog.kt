/*
 * Shows a date picker with From and To radio buttons, keeps each end of the range as epoch
 * milliseconds, and returns both when Done is tapped, unless From is later than To. setupViews
 * seeds the two fields once from the "FROM" and "TO" arguments. The radio buttons then reload the
 * picker with the matching field, and the picker's change callback writes back into whichever
 * field the radio group has checked. The result goes to the target fragment, or, when there is
 * none, to a TabletActivity host through DateRangeListener.
 */
package app.filter

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.CustomFilterDialogBinding
import com.evdedor.Activity.TabletActivity
import com.evdedor.Fragments.BaseFragment
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R
import java.util.Calendar

/**
 * A dialog fragment that displays a date range picker (From/To) and returns
 * the selected range to the target fragment or, failing that, to the hosting activity.
 */
class DateRangeDialog : BaseFragment(), View.OnClickListener {

    private lateinit var binding: CustomFilterDialogBinding
    private fun getBinding() = binding
    /**
     * Set only when the host is a TabletActivity; if the cast fails, the exception is swallowed
     * and this stays null.
     */
    private var dateRangeListener: DateRangeListener? = null

    /**
     * Zero in both fields means "not yet seeded", which lets a re-created view keep the dates
     * already picked.
     */
    private var toTimeMillis: Long = 0L
    private var fromTimeMillis: Long = 0L


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CustomFilterDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {

        if (toTimeMillis == 0L && fromTimeMillis == 0L){
            // The fragment must have arguments, or the assertion throws.
            val argument = arguments!!
            // A missing "TO" argument falls back to the current time and a missing "FROM" to the
            // start of today, so the range defaults to today. FROM starts at the start of its day,
            // as a picked day does.
            val now = Calendar.getInstance()
            toTimeMillis = argument.getLong("TO", now.timeInMillis)
            now.timeInMillis = argument.getLong("FROM", now.timeInMillis)
            now.set(Calendar.HOUR_OF_DAY, 0)
            now.set(Calendar.MINUTE, 0)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
            fromTimeMillis = now.timeInMillis
        }

        try {
            if (activity is TabletActivity) {
                dateRangeListener = activity as DateRangeListener
            }
        } catch (e: Exception) {
            // do nothing
        }

        // Only the light theme recolours the buttons; other themes keep the layout's colours.
        if (preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) {
            getBinding().tvCancel.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
            getBinding().tvDone.setTextColor(ContextCompat.getColor(activity!!, R.color.black))
        }
        getBinding().titleText.text = preferences.getString("FilterDateRange", "Custom")
        getBinding().tvDone.text = preferences.getString("DoneKey", "Done")
        getBinding().tvCancel.text = preferences.getString("CancelKey", "Cancel")
        getBinding().radioFrom.text = preferences.getString("EmailFromKey", "From")
        getBinding().radioTo.text = preferences.getString("EmailToKey", "To")
        getBinding().tvCancel.setOnClickListener(this)
        getBinding().tvDone.setOnClickListener(this)

        // Allow selection of past dates
        getBinding().datePicker.minDate = 0L  // allow from 0, no restriction

        // Show the stored From date first
        updatePicker(fromTimeMillis)

        // Checking From, by tap or in code, shows the stored From date in the picker.
        getBinding().radioFrom.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked)
                    updatePicker(fromTimeMillis)
            } else {
                if (isChecked)
                    updatePicker(fromTimeMillis)
            }
        }

        // Checking To shows the stored To date in the same way.
        getBinding().radioTo.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked)
                    updatePicker(toTimeMillis)
            } else {
                if (isChecked) updatePicker(toTimeMillis)
            }
        }
    }


    /**
     * Re-initialises the picker to the Calendar year, zero-based month and day of date. Its change
     * listener turns the chosen day into milliseconds through AllFunction.convertDatetoMilliSecond
     * and stores it in the field of the checked radio button; if neither button is checked,
     * nothing is stored.
     */
    private fun updatePicker(date: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        getBinding().datePicker.init(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ) { _, year, monthOfYear, dayOfMonth ->
            when (getBinding().radioGroup.checkedRadioButtonId) {
                R.id.radioFrom -> {
                    val from = AllFunction.convertDatetoMilliSecond(year, monthOfYear, dayOfMonth)
                    fromTimeMillis = from.toLong()
                }
                R.id.radioTo -> {
                    val to = AllFunction.convertDatetoMilliSecond(year, monthOfYear, dayOfMonth)
                    toTimeMillis = to.toLong()
                }
            }
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvCancel -> {
                dismiss()
            }

            R.id.tvDone -> {
                // Only a strictly later From is rejected, with an alert that keeps the dialog
                // open. Equal values pass, so a single day is a valid range.
                if (fromTimeMillis > toTimeMillis) {
                    allFunction.showAlertDialog(
                        activity,
                        preferences.getString("AlertKey", "Alert"),
                        preferences.getString("StartdateGreaterThenEndKey", "Start date should be less than or equal to end date."),
                        preferences.getString("OkeyKey", "OK"),
                        "no",
                        false,
                        false,
                        "no",
                        { dialog, _ -> dialog.cancel() },
                        null,
                        null,
                        false
                    )
                } else {
                    // Prepare result
                    val selectedData = Intent().apply {
                        putExtra("TO", toTimeMillis)
                        putExtra("FROM", fromTimeMillis)
                    }
                    // The target fragment takes priority; the listener is used only without one.
                    // If the listener is also null, nothing is delivered, but the dialog still
                    // closes.
                    if (targetFragment != null)
                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, selectedData)
                    else
                        dateRangeListener?.onDateRangeSelected(fromTimeMillis, toTimeMillis)

                    dismiss()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-shows the dialog under the same tag so it is laid out again for the new
        // configuration.
        dismiss()
        show(requireFragmentManager(), tag)
    }

    /**
     * Implemented by the hosting activity to receive the range when no target fragment is set.
     */
    interface DateRangeListener {
        fun onDateRangeSelected(from: Long, to: Long)
    }
}
