/*
 * Checks the integer constants of AccessLevel and DocumentKind. The four access levels must rank
 * strictly from no access to all access, and the hidden level must equal none of them. Alias
 * methods must return the same numbers as the levels they repeat. The 27 sync-history type ids
 * must all differ, and some must equal the permission and module numbers that other code compares
 * them with.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class AccessLevelTest {

    @Test
    public void levelsRankAndHiddenStandsApart() {
        assertTrue(AccessLevel.noAccess() < AccessLevel.viewOnly());
        assertTrue(AccessLevel.viewOnly() < AccessLevel.addEdit());
        assertTrue(AccessLevel.addEdit() < AccessLevel.allAccess());
        // hidden() only has to differ from each of the four levels; its place in their order is
        // not checked.
        for (int level : new int[]{AccessLevel.noAccess(), AccessLevel.viewOnly(), AccessLevel.addEdit(), AccessLevel.allAccess()}) {
            assertNotEquals(AccessLevel.hidden(), level);
        }
        // the same levels under the names the screens compare with
        assertEquals(AccessLevel.noAccess(), AccessLevel.none());
        assertEquals(AccessLevel.viewOnly(), DocumentKind.selfAccessLevel());
        assertEquals(AccessLevel.allAccess(), DocumentKind.fullAccess());
        assertEquals(AccessLevel.noAccess(), DocumentKind.accessNone());
    }

    @Test
    public void everySyncHistoryTypeIsItsOwnModule() {
        // SyncDataService.getSyncHistory saves one row per type; two equal ids would lose a row
        List<Integer> types = Arrays.asList(AccessLevel.getCompany(), AccessLevel.getSettings(), AccessLevel.getContact(),
                AccessLevel.getProduct(), AccessLevel.getTask(), AccessLevel.getInvoice(), AccessLevel.getPayment(),
                AccessLevel.getPurchaseInvoice(), AccessLevel.getEstimate(), AccessLevel.getProformaInvoice(),
                AccessLevel.getPurchaseOrder(), AccessLevel.getExpense(), AccessLevel.getCreditNote(), AccessLevel.getTimeLog(),
                AccessLevel.getProject(), AccessLevel.getTax(), AccessLevel.getPaymentMethod(), AccessLevel.getItemLine(),
                AccessLevel.getTaskLine(), AccessLevel.getImage(), AccessLevel.getUsedTax(), AccessLevel.getUsedDiscount(),
                AccessLevel.getAttachment(), AccessLevel.getDiscount(), AccessLevel.getCustomField(), AccessLevel.getTemplate(),
                AccessLevel.getUser());
        // A HashSet drops duplicates, so its size equals the list's only when all 27 ids are
        // distinct.
        assertEquals(types.size(), new HashSet<>(types).size());
        // PermissionSync resyncs a module under the permission id that getSyncHistory saved it with
        assertEquals(AccessLevel.timeLog(), AccessLevel.getTimeLog());
        assertEquals(AccessLevel.company(), AccessLevel.getCompany());
        // module ids match the module numbers of the module settings
        assertEquals(1, AccessLevel.invoice());
        assertEquals(27, AccessLevel.projectTask());
    }
}
