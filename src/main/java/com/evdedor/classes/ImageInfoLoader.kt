/*
 * Reads image rows from the local repository and turns each one into an ImageModel. The rows are
 * chosen by expense key, by a target column the repository builds, or by item id. Each loader
 * resets the shared images field, runs one query, maps every row with the same fifteen-argument
 * ImageModel call, and clears the repository cache. Because images is replaced only after the
 * whole mapping finishes, any failure returns an empty list rather than a partial one.
 */
package com.evdedor.classes

import android.app.Activity
import android.util.Log
import com.evdedor.db.model.TableImageInfo
import app.db.LocalRepository

class ImageInfoLoader {
    /**
     * Shared by all three loaders and returned as the same object; each call assigns a fresh list
     * first, so results from earlier calls stay unchanged.
     */
    private var images = ArrayList<ImageModel>()
    private var logTag = "Get_ImageInfoDetail"

    fun loadImagesForExpense(activity: Activity?, expensePk: String): ArrayList<ImageModel> {
        try {
            images = ArrayList()
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            val records = when {
                // An empty expensePk loads every image row instead of filtering; a null result
                // from either query fails the !! and yields the empty list.
                expensePk.equals("", ignoreCase = true) -> repository.getImagesAll()!!
                else -> repository.getImagesByCompany(expensePk)!!
            }
            // ent, opt and dateValue go through ?.toString(), so a null stays null instead of
            // becoming the text "null"; keep this argument order the same in all three mappers.
            images = ArrayList(records.map { row ->
                ImageModel(
                    row.pk,
                    row.ent?.toString(),
                    row.opt?.toString(),
                    row.imageToCompany,
                    row.imageToCreditNote,
                    row.imageToEstimate,
                    row.imageToInvoice,
                    row.imageToItemLine,
                    row.imageToPeople,
                    row.dateValue?.toString(),
                    row.signInfo,
                    row.type,
                    row.imageData,
                    row.imagetoExpense,
                    row.imageToItem
                )
            })
            // Skipped when the query or the mapping throws, as in the other two loaders.
            repository.clearCache()
        } catch (e: Exception) {
            Log.e("Get_ImageDetails", "Error()-->$e")
        }
        return images
    }

    fun loadSpecificImages(
        activity: Activity?,
        companyPk: String?,
        targetPk: String?,
        targetEntity: Int
    ): ArrayList<ImageModel> {
        try {
            images = ArrayList()
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            val targetColumn = repository.formatNumber(companyPk, targetPk, targetEntity)
            val records = when {
                // An empty column string skips the query entirely and gives an empty list.
                targetColumn.equals("", ignoreCase = true) -> emptyList<TableImageInfo>()
                else -> repository.getImages(targetColumn)
            }
            images = ArrayList(records.map { row ->
                ImageModel(
                    row.pk,
                    row.ent?.toString(),
                    row.opt?.toString(),
                    row.imageToCompany,
                    row.imageToCreditNote,
                    row.imageToEstimate,
                    row.imageToInvoice,
                    row.imageToItemLine,
                    row.imageToPeople,
                    row.dateValue?.toString(),
                    row.signInfo,
                    row.type,
                    row.imageData,
                    row.imagetoExpense,
                    row.imageToItem
                )
            })
            repository.clearCache()
        } catch (e: Exception) {
            Log.e("Get_ImageDetails", "Error()-->$e")
        }
        return images
    }

    fun loadImagesForItem(activity: Activity?, itemId: String?): ArrayList<ImageModel> {
        try {
            images = ArrayList()
            val repository = LocalRepository(activity)
            repository.ensureInitialized()
            // The item id is passed on as given, null included, with no empty-string check like
            // the other two loaders have.
            val records = repository.getImagesSafe(itemId)
            // Argument order matches the other two mappers.
            images = ArrayList(records.map { row ->
                ImageModel(
                    row.pk,
                    row.ent?.toString(),
                    row.opt?.toString(),
                    row.imageToCompany,
                    row.imageToCreditNote,
                    row.imageToEstimate,
                    row.imageToInvoice,
                    row.imageToItemLine,
                    row.imageToPeople,
                    row.dateValue?.toString(),
                    row.signInfo,
                    row.type,
                    row.imageData,
                    row.imagetoExpense,
                    row.imageToItem
                )
            })
            repository.clearCache()
        } catch (e: Exception) {
            Log.e("Get_ImageDetails", "Error()-->$e")
        }
        return images
    }
}
