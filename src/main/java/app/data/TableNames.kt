/*
 * Five predicates each compare a table name with one fixed lowercase name and return true only on
 * an exact, case-sensitive match.
 */
package app.data

/**
 * A name differing only in case, such as "TaskNameInfo", returns false.
 */
fun isTaskNameTable(tableName: String): Boolean {
    return if (tableName == "tasknameinfo") {
        true
    } else false
}


fun isGartaLinTable(tableName: String): Boolean {
    return if (tableName == "edittitlesinfo") {
        true
    } else false
}


fun isPaymentTable(tableName: String): Boolean {
    return if (tableName == "paymentinfo") {
        true
    } else false
}


fun isItemLineTable(tableName: String): Boolean {
    return if (tableName == "itemlineinfo") {
        true
    } else false
}

fun isTaskLineTable(tableName: String): Boolean {
    return if (tableName == "tasklineinfo") {
        true
    } else false
}
