package com.evdedor.classes

/** The task line under the name the recurring-invoice generator uses: one class with [ItemDetail], which TaskLineDetailStore.loadTaskLines returns. */
typealias TaskDetail = ItemDetail
