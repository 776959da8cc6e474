package com.evdedor.classes

/** The PDF/template style setting under the name the template screen and its adapters use: one class with [PreferenceItem], whose JSON keys (isAvailable, DB_Key …) the template settings file carries. */
typealias StyleSetting = PreferenceItem
