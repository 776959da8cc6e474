package app.db

/**
 * The columns of the activity table that LocalRepository.saveActivityLocally writes, with the
 * mapping that DocumentRepository.insertActivity uses (description in info, the user's name in
 * activitytopeople, the server ids in user_id and created_user_id).
 */
class ActivityColumns {
    companion object {
        val tableName = "activity"
        val pkColumn = "pk"
        val companyColumn = "activitytocompany"
        val actionColumn = "action_pk"
        val entColumn = "module_id"
        val optColumn = "operation"
        val titleColumn = "name"
        val descriptionColumn = "info"
        val extra1Column = "extra1"
        val extra2Column = "extra2"
        val extra3Column = "extra3"
        val createdDateColumn = "created_date"
        val modificationDateColumn = "modification_date"
        val serverIdColumn = "user_id"
        val serverUserIdColumn = "created_user_id"
        val userNameColumn = "activitytopeople"
        @get:JvmName("getIsDeletedColumn")
        val isDeletedColumn = "isdeleted"
    }
}
