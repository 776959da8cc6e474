package com.evdedor.Fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.evdedor.classes.AllFunction

/**
 * Base for the app's dialog fragments; it sets up the shared preferences and the rounding tokens
 * in onCreate.
 */
open class BaseFragment : DialogFragment() {

    lateinit var preferences: SharedPreferences
    lateinit var allFunction: AllFunction
    var firstToken = ""
    var thirdToken = ""
    var secondToken = ""
    var category = 1


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        preferences = activity!!.getSharedPreferences("MI_Pref", Context.MODE_PRIVATE)
        allFunction = AllFunction(requireActivity())

        // The string is split on commas and must hold at least three tokens; a shorter string
        // makes the indexing below throw.
        val str = AllFunction.toDecimalPlacesRoundID()


        val tokens: Array<String> =
            str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        firstToken = tokens[0]
        thirdToken= tokens.get(2)
        secondToken = tokens[1]

        // Category of the running app, chosen by its package name
        category = when(activity!!.packageName){
            "com.evdedor.posandroid" -> 2
            "com.evdedor.timetracker" -> 3
            else -> 1
        }

    }


}
