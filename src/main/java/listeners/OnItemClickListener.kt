package listeners

/** Hears a tap on the item at position of a navigation list. */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
