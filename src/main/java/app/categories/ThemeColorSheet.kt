/*
 * A bottom sheet that lets the user pick a theme color from a grid or pick the system default with
 * a check box. Either choice is sent to the target fragment's onActivityResult as an Intent with
 * "position", "colorString" and "isSystemDefault" extras, and then the sheet dismisses itself.
 * onViewCreated loads the "MI_Pref" preferences and AllFunction. When the dialog shows, it creates
 * the spacing decoration and calls updateThemeViews, which fills in labels and check state and
 * then builds the grid through setupColorGrid. setupColorGrid runs again on configuration changes
 * and depends on preferences and spacesItemDecoration already being set.
 */
package app.categories

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.widget.CompoundButtonCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Utility.GridAutoLayoutManager
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

import adapters2.ColorPickerAdapter
import app.analytics.ApiConstants
import app.billing.SpacesItemDecoration
import app.binding.ThemeSelectorBinding
import androidx.appcompat.content.res.AppCompatResources

class HomeThemeColorSheet : BottomSheetDialogFragment(), CompoundButton.OnCheckedChangeListener {
    private var binding: ThemeSelectorBinding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView has assigned binding.
     */
    private val getBinding get() = binding!!
    lateinit var preferences: SharedPreferences
    lateinit var themeSelectorAdapter: ColorPickerAdapter
    lateinit var allFunction: AllFunction
    lateinit var colorList: ArrayList<String>
    lateinit var spacesItemDecoration: SpacesItemDecoration

    private fun updateThemeViews() {
        getBinding.titleText.text = preferences.getString("ChangeColorKey", "Change Theme")
        getBinding.systemDefaultCheckBox.text = preferences.getString("DefaultKey", "System Default")
        // The listener is attached before isChecked is set below, so changing the box to true
        // fires onCheckedChanged and applies the checked styling. That programmatic change does
        // not send a result because the box is not pressed.
        getBinding.systemDefaultCheckBox.setOnCheckedChangeListener(this)

        if (preferences.getBoolean("systemDefaultSelected", false)) {
            getBinding.systemDefaultCheckBox.isChecked = true
            // Once the system default is saved as selected, the box cannot be tapped off again.
            getBinding.systemDefaultCheckBox.isClickable = false
            getBinding.systemDefaultCheckBox.isFocusable = false
        } else {
            getBinding.systemDefaultCheckBox.isChecked = false
        }

        getBinding.titleText.setBackgroundColor(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))

        // Only the light theme color switches the title text to black. Other colors keep the
        // layout's text color.
        if (preferences.getString("themeSelectedColor", "").equals(AllFunction.lightThemeColor)) {
            getBinding.titleText.setTextColor(Color.BLACK)
        }

        setupColorGrid()
    }

    private fun setupColorGrid() {
        // The first entry is the system default, offered by the check box instead
        colorList = ApiConstants.themeColorCodes.toCollection(ArrayList())
        colorList.removeAt(0)

        themeSelectorAdapter = ColorPickerAdapter(
            requireContext(),
            colorList,
            object : ColorPickerAdapter.OnColorSelectedListener {
                override fun onColorSelected(position: Int, colorString: String) {
                    val intent = Intent().apply {
                        // Grid indices are shifted by one because entry 0 was removed. For
                        // example, tapping grid cell 0 sends themePositions[1] along with the
                        // color shown in that cell.
                        putExtra("position", ApiConstants.themePositions[position + 1])
                        putExtra("colorString", colorString)
                        putExtra("isSystemDefault", false)
                    }

                    // If no target fragment is set, no result is delivered, but the sheet still
                    // dismisses.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }
            }
        )

        // Tablets pass 120 and phones pass 150 as the GridAutoLayoutManager argument.
        val columns = if (AllFunction.isTablet(getActivity())) 120 else 150
        val layoutManager = GridAutoLayoutManager(requireContext(), columns)
        getBinding.themeRecyclerView.layoutManager = layoutManager

        // Removing before adding keeps repeated setupColorGrid calls, such as those after a
        // rotation, from stacking the same decoration.
        getBinding.themeRecyclerView.removeItemDecoration(spacesItemDecoration)
        getBinding.themeRecyclerView.addItemDecoration(spacesItemDecoration)
        getBinding.themeRecyclerView.adapter = themeSelectorAdapter
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // isPressed separates a real tap from the programmatic isChecked change in
        // updateThemeViews. Only a tap sends the system default, which is entry 0 of both tables,
        // the one the grid omits.
        if (buttonView!!.isPressed && buttonView.id == R.id.systemDefaultCheckBox) {
            val intent = Intent().apply {
                putExtra("position", ApiConstants.themePositions[0])
                putExtra("colorString", ApiConstants.themeColorCodes[0])
                putExtra("isSystemDefault", true)
            }

            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            dismiss()
        }

        // Styling runs on every check change, whether or not a result was sent. With the light
        // theme color, the tint comes from R.color.blue and the background from getPrimaryColor.
        // Otherwise both use the saved color, with "#007aff" as the fallback.
        if (getBinding.systemDefaultCheckBox.isChecked) {
            val colorStateList = if(preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) AppCompatResources.getColorStateList(requireActivity(),R.color.blue)!! else ColorStateList.valueOf(Color.parseColor(preferences.getString("themeSelectedColor", "#007aff")))
            CompoundButtonCompat.setButtonTintList(getBinding.systemDefaultCheckBox, colorStateList)
            getBinding.systemDefaultCheckBox.setButtonDrawable(R.drawable.ic_checked_circle)

            val colorInt = if(preferences.getString("themeSelectedColor", "") == AllFunction.lightThemeColor) allFunction.getPrimaryColor(requireActivity()) else Color.parseColor(preferences.getString("themeSelectedColor", "#007aff"))
            // The background is the chosen color passed through adjustAlpha with 40.
            getBinding.layoutBg.setBackgroundColor(AllFunction.adjustAlpha(40, colorInt))
        } else {
            // When unchecked, the box gets a black tint, a plain circle and a white background.
            val colorStateList = AppCompatResources.getColorStateList(requireActivity(), R.color.black)
            CompoundButtonCompat.setButtonTintList(getBinding.systemDefaultCheckBox, colorStateList)
            getBinding.systemDefaultCheckBox.setButtonDrawable(R.drawable.ic_circle)

            getBinding.layoutBg.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // On tablets the sheet takes half of the screen width
        if(AllFunction.isTablet(getActivity())){
            val relDate = RelativeLayout(activity)
            relDate.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT
            )

            val dm = DisplayMetrics()
            activity!!.windowManager.defaultDisplay.getMetrics(dm)
            val deviceWidth = dm.widthPixels
            val params = relDate.layoutParams

            // This is half the width, rounded up. For example, 1281 px gives 1281 - 640 = 641.
            params.width = deviceWidth - (deviceWidth / 2)
            relDate.layoutParams = ViewGroup.LayoutParams(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The dialog window takes that width and wraps its content height.
            dialog?.window!!.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The grid is rebuilt with a fresh adapter and layout manager after the configuration
        // change.
        setupColorGrid()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment returns the root and the
        // framework attaches it.
        binding = ThemeSelectorBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In landscape the content layout stretches to the full available height.
        if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getBinding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        allFunction = AllFunction(requireActivity())
        preferences = requireActivity().getSharedPreferences("MI_Pref", android.content.Context.MODE_PRIVATE)
        // BottomSheetDialogFragment creates a BottomSheetDialog by default, which this cast relies
        // on.
        val bottomSheetDialog = dialog as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            // The decoration must exist before updateThemeViews, because setupColorGrid removes
            // and re-adds it.
            spacesItemDecoration = SpacesItemDecoration(5)
            updateThemeViews()

            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val bottomSheetView = bottomSheet as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheetView)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Setting the peek height to the sheet's full measured height means the collapsed
            // state shows the whole sheet.
            behavior.peekHeight = bottomSheetView.height
            if(AllFunction.isTablet(getActivity())){
                // Tablets cap the sheet at half its width, rounded up the same way as in
                // onConfigurationChanged.
                behavior.maxWidth = bottomSheetView.getWidth() - (bottomSheetView.getWidth() / 2)
            }
        }
    }
}
