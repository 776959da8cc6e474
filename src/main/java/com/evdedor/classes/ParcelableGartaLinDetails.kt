package com.evdedor.classes

/** The custom-label row (key, title, default …) under the name the label adapter uses: one class with [FiveStringParcel]. */
typealias ParcelableGartaLinDetails = FiveStringParcel
