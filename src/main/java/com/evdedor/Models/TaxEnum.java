/*
 * Fixed tax rate choices, each constant carrying its number, with the underscores in the name
 * standing for the decimal point, so PER_7_5 holds 7.5 and PER_0_2_5 holds 0.25.
 */
package com.evdedor.Models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaxEnum {
    PER_0(0.0),
    PER_0_1(0.1),
    PER_0_2_5(0.25),
    PER_1(1.0),
    PER_1_5(1.5),
    PER_3(3.0),
    PER_5(5.0),
    PER_6(6.0),
    PER_7_5(7.5),
    PER_12(12.0),
    PER_18(18.0),
    PER_28(28.0);

    TaxEnum(double value) {
        this.value = value;
    }

    private final double value;

    public final double getValue() {
        return value;
    }

    private static final EnumEntries<TaxEnum> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TaxEnum> getEntries() {
        return entries;
    }
}
