package com.evdedor.classes

/**
 * The query EstimateLoader ran (estimates by status, one estimate by its key, or a contact's
 * estimates), a closed set so a when over EstimateQuery can be exhaustive without an else branch.
 */
sealed class EstimateQuery {
    object ByStatus : EstimateQuery()
    object ByPk : EstimateQuery()
    object ByContact : EstimateQuery()
}
