package com.evdedor.classes

/** The contact row under the name the customer pickers, filters and merge dialog use: one class with [PeopleDetail]. */
typealias CustomerItem = PeopleDetail
