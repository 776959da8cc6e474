package com.evdedor.classes

/** A custom field offered for selection: its pk, name, the module it belongs to and whether it is active. */
data class SelectionItem(val pk: String, val name: String, val moduleId: Int, val active: Boolean)
