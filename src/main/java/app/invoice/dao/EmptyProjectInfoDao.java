/*
 * Returns an immutable empty list of classes from a static method, with no instance needed.
 */
package app.invoice.dao;

import java.util.Collections;
import java.util.List;

public final class EmptyProjectInfoDao implements ProjectInfoDaoBase {
  public static List<Class<?>> emptyClasses() {
    return Collections.emptyList();
  }
}
