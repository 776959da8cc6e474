package app.invoice.dao;

/**
 * Marker type that AppDatabase_Impl keys its (empty) type-converter list under; nothing reads a
 * member of it, so it declares none.
 */
public interface PeopleDaoBase {
}
