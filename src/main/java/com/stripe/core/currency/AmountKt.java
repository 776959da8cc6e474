/*
 * Exposes one shared Amount, 5001 in USD, created once at class load.
 */
package com.stripe.core.currency;

import money.Currency;

public final class AmountKt {

    private static final Amount QUICK_EMV_AMOUNT = new Amount(5001L, Currency.USD);

    public static final Amount getQUICK_EMV_AMOUNT() {
        return QUICK_EMV_AMOUNT;
    }
}
