/*
 * Helpers nested in an otherwise empty fragment: two comparators sort item records by parsing a
 * text field as an integer, a span lookup sizes grid cells by adapter view type, and a spinner
 * listener pushes the chosen country's phone code into a shared Ref, a flag ImageView and a
 * TextView.
 */
package com.evdedor.Invoice

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView

import adapters2.DetailAddressAdapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.evdedor.Models.CountryListAll
import com.evdedor.classes.ItemDetail
import com.evdedor.classes.ItemDetails

import constants.AppConstants

import kotlin.jvm.internal.Ref

import java.util.Comparator

class InvoiceDetailFragment : Fragment() {



   /**
    * Orders ItemDetail values by group parsed with toInt, so "10" sorts after "9"; a group that is
    * not an integer throws NumberFormatException, and any argument that is not an ItemDetail fails
    * the cast.
    */
   class NumericNameComparator<T> : Comparator<T> {

        override fun compare(e1: T, e2: T): Int {
            val name1 = (e1 as ItemDetail).group.toInt()
            val name2 = (e2 as ItemDetail).group.toInt()
            return compareValues(name1, name2)
        }
    }


  /**
   * Same numeric ordering as the comparator above, but on ItemDetails.remarks, and it fails the
   * same way on text that is not an integer.
   */
  class NumericCodeComparator<T> : Comparator<T> {

        override fun compare(e1: T, e2: T): Int {
            val code1 = (e1 as ItemDetails).remarks.toInt()
            val code2 = (e2 as ItemDetails).remarks.toInt()
            return compareValues(code1, code2)
        }
    }

   /**
    * View type 0 takes one span of the grid; every other view type takes two.
    */
   class ItemSpanLookup(private val adapter: DetailAddressAdapter) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (adapter.getItemViewType(position) == 0)
                1
            else
                2
        }
    }

   class CountrySelectionListener(
        private val phoneCodeRef: Ref.ObjectRef<String>,
        private val fragment: InvoiceDetailFragment,
        private val imageView: ImageView,
        private val phoneCodeText: TextView
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            i: Int,
            id: Long
        ) {
            val mCountry = parent?.getItemAtPosition(i) as CountryListAll
            // Writing through the shared Ref lets any holder of the same ObjectRef read the
            // selected code after this callback.
            phoneCodeRef.element= mCountry.phoneCode

            if (mCountry.phoneCode == "+252") {
                // Drop the digits before ".png" in the flag image path
                val path = mCountry.imagePath
                // Example: "img/flag12.png" becomes "img/flag.png"; a path with no digits right
                // before ".png" does not match and is loaded unchanged.
                val regex =Regex("(\\D+)\\d+(\\.png)")
                val newString = regex.replace(path, "$1$2")
                // activity!! throws if the fragment is detached when a selection arrives.
                Glide.with(fragment.activity!!).load(newString).into(imageView)
            } else {
                Glide.with(fragment.activity!!).load(mCountry.imagePath).into(imageView)
            }

            phoneCodeText.text = mCountry.phoneCode
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // With nothing selected, the first countryList entry's flag and code are shown, while
            // phoneCodeRef keeps its previous value.
            Glide.with(fragment.activity!!).load(AppConstants.countryList[0].imagePath).into(imageView)
            phoneCodeText.text = AppConstants.countryList[0].phoneCode
        }
    }
}
