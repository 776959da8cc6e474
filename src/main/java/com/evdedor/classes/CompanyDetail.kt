package com.evdedor.classes

/** The company loader under the name the contact list uses: one class with [CompanyDetailLoader]. */
typealias CompanyDetail = CompanyDetailLoader
