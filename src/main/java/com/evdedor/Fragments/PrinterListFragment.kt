package com.evdedor.Fragments

import androidx.fragment.app.Fragment

/**
 * The least that PrinterSelectionActivity compiles against, so that the point-of-sale payment
 * screen (which opens it to print a receipt) is in the build; the templates/print part writes the
 * full screen. The printer row last picked here.
 */
class PrinterListFragment : Fragment() {
    companion object {
        @JvmField
        var selectedPosition = -1
    }
}
