package com.evdedor.classes

/** A company entry of the company menu: pk, name and logo. */
class CompanyMenuItem(val pk: String, val name: String, val logo: ByteArray?)
