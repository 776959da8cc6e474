/*
 * Helper that tells whether a text begins, case-sensitively, with any prefix in a set.
 */
package com.stripe.core.device;

import java.util.Collection;
import java.util.Set;

import kotlin.text.StringsKt;

public final class ClientDeviceTypeParserKt {
    static final boolean startsWithAnyOf(String text, Set<String> prefixes) {
        // An empty set skips the loop and yields false; a Set is always a Collection, so only the
        // emptiness test matters.
        if (!(prefixes instanceof Collection) || !((Collection) prefixes).isEmpty()) {
            for (String prefix : prefixes) {
                if (StringsKt.startsWith(text, prefix, false)) {
                    return true;
                }
            }
        }
        return false;
    }
}
