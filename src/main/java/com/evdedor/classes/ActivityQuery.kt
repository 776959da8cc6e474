package com.evdedor.classes

/** The contact loader under the name the filter dialog and the POS payment screen use: one class with [PeopleDetailStore]. */
typealias ActivityQuery = PeopleDetailStore
