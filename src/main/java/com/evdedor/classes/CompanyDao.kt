package com.evdedor.classes

/** The company loader under the name the PDF template settings, the report generator and the payment screen use: one class with [CompanyDetailLoader]. */
typealias CompanyDao = CompanyDetailLoader
