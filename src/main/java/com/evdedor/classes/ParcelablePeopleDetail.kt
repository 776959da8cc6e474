package com.evdedor.classes

/** The contact row under the name the contact adapters use: one class with [PeopleDetail]. */
typealias ParcelablePeopleDetail = PeopleDetail
