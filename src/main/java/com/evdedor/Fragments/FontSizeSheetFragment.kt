/*
 * Shows a bottom sheet that lists either fonts or sizes, marks the entry matching the "value"
 * argument with a check icon, and reports the row the user taps. The arguments control everything:
 * "font" picks the font list over the size list, and "comingFrom" (treated as "template" when
 * absent) decides which entries appear and whether a size sheet opened from "emailTemplates" is
 * cut to half height. The list is built in populateList once the dialog is shown and handed to
 * ThemeMenuAdapter. A tap packs the chosen strings into an Intent and sends it to the target
 * fragment, the resultListener, or both, and each receiver also dismisses the sheet. The view
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.evdedor.Fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FontSelectionBinding
import app.billing.FullWidthBottomSheetDialog
import adapters2.ThemeMenuAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evdedor.Models.SlidingMenuModel
import com.evdedor.classes.AllFunction
import com.evdedor.miandroid.R

class FontSizeSheetFragment : BottomSheetDialogFragment() {

    /**
     * Declared as a fun interface so a caller can assign a Kotlin lambda. It receives the same
     * Intent that a target fragment would get through onActivityResult.
     */
    fun interface ResultListener { fun onResult(data: Intent) }
    /**
     * Set by the caller before the sheet is shown. When it is null, results go only to the target
     * fragment, if there is one.
     */
    var resultListener: ResultListener? = null

    /**
     * Holds the inflated views. It is non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FontSelectionBinding? = null
    /**
     * Reading binding outside the view lifecycle throws, because of the !! on the backing field.
     */
    private val binding get() = _binding!!

    /**
     * The sheet always runs inside a FullWidthBottomSheetDialog. The cast in onViewCreated relies
     * on this, since it treats the dialog as a BottomSheetDialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog =
        FullWidthBottomSheetDialog(requireActivity(), theme, 1.5f)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root view itself.
        _binding = FontSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected. Any later binding access
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast holds because onCreateDialog always returns a BottomSheetDialog subclass.
        val dialog = dialog as BottomSheetDialog
        // All list building and sheet setup is deferred until the dialog is shown. At that point
        // the Material container view exists and binding is set. The listener runs again on every
        // show, so the list is rebuilt each time.
        dialog.setOnShowListener {
            populateList()

            // design_bottom_sheet is the Material library's container for the sheet content. Its
            // layout params and behavior are adjusted below.
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            // The sheet opens fully expanded. With a peek height of 0, the collapsed position is
            // off-screen, so collapsing effectively closes the sheet.
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                peekHeight = 0
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    // A swipe all the way down hides the sheet. Dismissing the fragment here
                    // removes the dialog too, instead of leaving an invisible one in place.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            dismiss()
                        }
                    }

                    // In Material's callback, slideOffset reaches 0 at the collapsed position.
                    // With peekHeight 0, that means the sheet has slid out of view.
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        if(slideOffset==0f){
                            // The dismiss is posted 50 ms later on the current thread's looper
                            // rather than run inside the slide callback. The !! assumes the
                            // callback arrives on a thread that has a looper.
                            Looper.myLooper()!!.let { looper -> Handler(looper).postDelayed({dismiss()},50) }
                        }
                    }
                })
            }
            // arguments must be set, or the !! throws. Only size sheets opened from
            // "emailTemplates" are shortened: the height is set to half of index 1 of
            // AllFunction.getScreenSize. Font sheets and all other origins keep the default
            // height.
            if(arguments!!.getString("comingFrom","template")=="emailTemplates") {
                if(!arguments!!.getBoolean("font",false)) {
                    sheet.layoutParams.height = AllFunction.getScreenSize(requireActivity())[1] / 2
                }
            }
        }


    }

    /**
     * Builds the rows for the current mode, marks the one equal to the "value" argument, and wires
     * the adapter to send the result. Every row gets either R.drawable.ic_check_white or 0 as its
     * icon, and at most one row is checked in practice.
     */
    private fun populateList() {
        // Row labels and titles come from the "MI_Pref" preferences. The literal default text is
        // used when a key is absent. The third constructor argument always stays the fixed,
        // untranslated value.
        val sharedPref = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        var fontValue:String?

        val slidingArray = ArrayList<SlidingMenuModel>()

        // Captured once here so the click listener below can still read the "font" flag.
        val args = arguments!!

        if(args.getBoolean("font",false)){

            binding.dialogTitleText.text = sharedPref.getString("FontKey", "Font")

            // May be null when no "value" argument was passed. A null value matches no comparison
            // below and falls through to the default entry.
            fontValue = args.getString("value")

            // Arial is checked when it is the value or when no other font matched
            var whiteCheckShow = true

            // "Arial - All languages" is a separate entry from plain "Arial". Matching is exact
            // and case-sensitive, so "Arial" does not check this row.
            if(fontValue == "Arial - All languages"){
                slidingArray.add(SlidingMenuModel(sharedPref.getString("ArialAllLanguageKey", "Arial - All languages")!!,R.drawable.ic_check_white,"Arial - All languages"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("ArialAllLanguageKey", "Arial - All languages")!!,0,"Arial - All languages"))
            }

            if (fontValue == "Montserrat") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("MontserratFontKey", "Montserrat")!!,R.drawable.ic_check_white,"Montserrat"))
                whiteCheckShow = false
            } else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("MontserratFontKey", "Montserrat")!!,0,"Montserrat"))
            }

            if (fontValue == "OpenSans") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("OpenSansFontKey", "OpenSans")!!,R.drawable.ic_check_white,"OpenSans"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("OpenSansFontKey", "OpenSans")!!,0,"OpenSans"))
            }

            if (fontValue == "Poppins") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("PoppinsFontKey", "Poppins")!!,R.drawable.ic_check_white,"Poppins"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("PoppinsFontKey", "Poppins")!!,0,"Poppins"))
            }

            if (fontValue == "Helvetica") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("HelveticaFontKey", "Helvetica")!!,R.drawable.ic_check_white,"Helvetica"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("HelveticaFontKey", "Helvetica")!!,0,"Helvetica"))
            }

            if (fontValue == "Roboto") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("RobotoFontKey", "Roboto")!!,R.drawable.ic_check_white,"Roboto"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("RobotoFontKey", "Roboto")!!,0,"Roboto"))
            }

            if (fontValue == "Verdana") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("VerdanaFontKey", "Verdana")!!,R.drawable.ic_check_white,"Verdana"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("VerdanaFontKey", "Verdana")!!,0,"Verdana"))
            }

            if (fontValue == "Khmer") {
                slidingArray.add(SlidingMenuModel(sharedPref.getString("KhmerTitleKey", "Khmer")!!,R.drawable.ic_check_white,"Khmer"))
                whiteCheckShow = false
            }
            else{
                slidingArray.add(SlidingMenuModel(sharedPref.getString("KhmerTitleKey", "Khmer")!!,0,"Khmer"))
            }

            // Japanese and Arabic appear only for the "template" origin. That includes a missing
            // "comingFrom". Other origins get a font list of nine rows, and "template" gets
            // eleven.
            if(args.getString("comingFrom","template")=="template") {

                if (fontValue == "Japanese") {
                    slidingArray.add(SlidingMenuModel(sharedPref.getString("JapaneseTitleKey", "Japanese")!!,R.drawable.ic_check_white,"Japanese"))
                    whiteCheckShow = false
                }
                else{
                    slidingArray.add(SlidingMenuModel(sharedPref.getString("JapaneseTitleKey", "Japanese")!!,0,"Japanese"))
                }

                if (fontValue == "Arabic") {
                    slidingArray.add(SlidingMenuModel(sharedPref.getString("ArabicTitleKey", "Arabic")!!,R.drawable.ic_check_white,"Arabic"))
                    whiteCheckShow = false
                }
                else{
                    slidingArray.add(SlidingMenuModel(sharedPref.getString("ArabicTitleKey", "Arabic")!!,0,"Arabic"))
                }
            }

            // Arial is inserted at index 0 last, after every other comparison has run. Only then
            // does whiteCheckShow reflect whether any other font matched. A value that matches
            // nothing, such as null or an unlisted font, ends with Arial checked.
            if(fontValue=="Arial"||whiteCheckShow){
                slidingArray.add(0,SlidingMenuModel(sharedPref.getString("ArialFontKey", "Arial")!!,R.drawable.ic_check_white,"Arial"))
            }
            else{
                slidingArray.add(0,SlidingMenuModel(sharedPref.getString("ArialFontKey", "Arial")!!,0,"Arial"))
            }
        }  else{

            // Same scheme as the font branch. The size entries differ by origin: named sizes for
            // "template", numeric point sizes otherwise.
            binding.dialogTitleText.text = sharedPref.getString("SizeKey", "Size")
            fontValue = args.getString("value")
            // The default size is checked when it is the value or when no other size matched
            var whiteCheckShow = true

            // Example for the named list: with value "Large", only Large matches, whiteCheckShow
            // becomes false, and the final order is Small, Medium, Large (checked), Extra Large.
            if(args.getString("comingFrom","template")=="template") {
                if (fontValue == "Small") {
                    slidingArray.add(
                        SlidingMenuModel(
                            sharedPref.getString("SmallKey", "Small")!!,R.drawable.ic_check_white, "Small"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            sharedPref.getString("SmallKey", "Small")!!,0, "Small"
                        )
                    )
                }

                if (fontValue == "Large") {
                    slidingArray.add(
                        SlidingMenuModel(
                            sharedPref.getString("LargeKey", "Large")!!,R.drawable.ic_check_white, "Large"
                        )
                    )
                    whiteCheckShow = false
                }
                else{
                    slidingArray.add(
                        SlidingMenuModel(
                            sharedPref.getString("LargeKey", "Large")!!,0, "Large"
                        )
                    )
                }

                if (fontValue == "Extra Large") {
                    slidingArray.add(
                        SlidingMenuModel(
                            sharedPref.getString("ExtraLargeKey", "Extra Large")!!,
                            R.drawable.ic_check_white,
                            "Extra Large"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            sharedPref.getString("ExtraLargeKey", "Extra Large")!!,
                            0,
                            "Extra Large"
                        )
                    )
                }

                // Medium is inserted at index 1 after the other three rows exist, which places it
                // between Small and Large. It is checked for "Medium", null or any unmatched
                // value.
                if(fontValue=="Medium"||whiteCheckShow){
                    slidingArray.add(
                        1,
                        SlidingMenuModel(
                            sharedPref.getString("MediumLableKey", "Medium")!!,
                            R.drawable.ic_check_white,
                            "Medium"
                        )
                    )
                } else{
                    slidingArray.add(
                        1,
                        SlidingMenuModel(
                            sharedPref.getString("MediumLableKey", "Medium")!!,
                            0,
                            "Medium"
                        )
                    )
                }
            } else{

                // Numeric rows use the number itself as both label and value. No preference lookup
                // is done for them.
                if(fontValue=="9"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "9",
                            R.drawable.ic_check_white,
                            "9"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "9",
                            0,
                            "9"
                        )
                    )
                }

                if(fontValue=="10"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "10",
                            R.drawable.ic_check_white,
                            "10"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "10",
                            0,
                            "10"
                        )
                    )
                }

                if(fontValue=="11"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "11",
                            R.drawable.ic_check_white,
                            "11"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "11",
                            0,
                            "11"
                        )
                    )
                }

                if(fontValue=="13"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "13",
                            R.drawable.ic_check_white,
                            "13"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "13",
                            0,
                            "13"
                        )
                    )
                }

                if(fontValue=="14"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "14",
                            R.drawable.ic_check_white,
                            "14"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "14",
                            0,
                            "14"
                        )
                    )
                }

                if(fontValue=="18"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "18",
                            R.drawable.ic_check_white,
                            "18"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "18",
                            0,
                            "18"
                        )
                    )
                }

                if(fontValue=="24"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "24",
                            R.drawable.ic_check_white,
                            "24"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "24",
                            0,
                            "24"
                        )
                    )
                }

                if(fontValue=="36"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "36",
                            R.drawable.ic_check_white,
                            "36"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "36",
                            0,
                            "36"
                        )
                    )
                }

                if(fontValue=="48"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "48",
                            R.drawable.ic_check_white,
                            "48"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "48",
                            0,
                            "48"
                        )
                    )
                }

                if(fontValue=="64"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "64",
                            R.drawable.ic_check_white,
                            "64"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "64",
                            0,
                            "64"
                        )
                    )
                }

                if(fontValue=="72"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "72",
                            R.drawable.ic_check_white,
                            "72"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "72",
                            0,
                            "72"
                        )
                    )
                }

                if(fontValue=="96"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "96",
                            R.drawable.ic_check_white,
                            "96"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "96",
                            0,
                            "96"
                        )
                    )
                }

                if(fontValue=="144"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "144",
                            R.drawable.ic_check_white,
                            "144"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "144",
                            0,
                            "144"
                        )
                    )
                }

                if(fontValue=="288"){
                    slidingArray.add(
                        SlidingMenuModel(
                            "288",
                            R.drawable.ic_check_white,
                            "288"
                        )
                    )
                    whiteCheckShow = false
                } else{
                    slidingArray.add(
                        SlidingMenuModel(
                            "288",
                            0,
                            "288"
                        )
                    )
                }

                // 12 is inserted at index 3 after the other fourteen rows exist, so the list reads
                // 9, 10, 11, 12, 13 and so on. Example: a value of "16" matches no row,
                // whiteCheckShow stays true, and 12 is checked.
                if(fontValue=="12"||whiteCheckShow){
                    slidingArray.add(
                        3,
                        SlidingMenuModel(
                            "12",
                            R.drawable.ic_check_white,
                            "12"
                        )
                    )
                } else{
                    slidingArray.add(
                        3,
                        SlidingMenuModel(
                            "12",
                            0,
                            "12"
                        )
                    )
                }
            }
        }


        // The adapter receives the preferences alongside the rows. Its click callback is where the
        // sheet produces its result.
        val adapter = ThemeMenuAdapter(
            requireContext(),
            slidingArray,
            sharedPref,
            4,
            object : ThemeMenuAdapter.ItemClickListener {
                // The adapter supplies two strings for the tapped row. They are forwarded
                // unchanged under "languageValue" and "value".
                override fun onItemClick(languageValue: String, defaultValue: String) {

                    val resultIntent = Intent().apply {
                        putExtra("languageValue", languageValue)
                        putExtra("value", defaultValue)
                        // The "font" flag is echoed back so the receiver can tell whether the pick
                        // is a font or a size.
                        putExtra("font", args.getBoolean("font", false))
                    }

                    // If both a target fragment and a resultListener are set, both receive the
                    // same Intent. If neither is set, the tap yields no result and the sheet stays
                    // open.
                    targetFragment?.let { target ->
                        target.onActivityResult(targetRequestCode, Activity.RESULT_OK, resultIntent)
                        dismiss()
                    }

                    // The listener path runs after the target-fragment path and also calls
                    // dismiss. This covers callers that registered a lambda instead of a target
                    // fragment.
                    resultListener?.let {
                        it.onResult(resultIntent)
                        dismiss()
                    }
                }
            })



        // A default LinearLayoutManager gives a single vertical list. Both the layout manager and
        // the adapter are replaced each time populateList runs.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter=adapter
    }

}
