package activity

/** The item's discount and tax picker that TaxAdapter serves: the point-of-sale one is DiscountSelectionHost (its binding, ActivityDiscountTaxSelectionBinding). */
typealias DiscountTaxSelection = com.evdedor.orderdialogs.DiscountSelectionHost
