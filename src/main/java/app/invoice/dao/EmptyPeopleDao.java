/*
 * Supplies an immutable empty class list through a static method, with no instance needed.
 */
package app.invoice.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyPeopleDao implements PeopleDaoBase {
  public static List<Class<?>> emptyClasses() {
    return Collections.emptyList();
  }
}
