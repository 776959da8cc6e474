/*
 * Pairs a product list and its descriptions with a selection index that can change.
 */
package com.evdedor.Models

data class ProductListData(
    var selectedPos: Int,
    val list: ArrayList<ProductListModel>,
    val description: ArrayList<String>
)
