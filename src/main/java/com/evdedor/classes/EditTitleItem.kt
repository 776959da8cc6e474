package com.evdedor.classes

/** An editable title: its key and the text shown for it. */
data class EditTitleItem(val key: String, val name: String)
