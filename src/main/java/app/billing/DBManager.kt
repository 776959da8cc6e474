package app.billing

/** The contact list's database handle; the list declares one and never reads it. */
class DBManager
