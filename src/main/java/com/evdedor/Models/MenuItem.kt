package com.evdedor.Models

/** The side-menu row under the name the tablet menu uses: one class with [NavigationModel]. */
typealias MenuItem = NavigationModel
