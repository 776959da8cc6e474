package com.evdedor.classes

/**
 * One attachment row of the image table, in the column order ImageInfoLoader reads it: key, entity
 * and option, the six link columns (read here as name, type, path, width, height and size), the date
 * (caption), sign info (createdAt), type (updatedAt), the image bytes, and the expense and item it
 * belongs to. ExpenseActions copies these, in this order, into a new image row.
 */
class ImageModel(
    @JvmField var pk: String?,
    @JvmField var ent: String?,
    @JvmField var opt: String?,
    @JvmField var imageName: String?,
    @JvmField var imageType: String?,
    @JvmField var imagePath: String?,
    @JvmField var imageWidth: String?,
    @JvmField var imageHeight: String?,
    @JvmField var imageSize: String?,
    @JvmField var caption: String?,
    @JvmField var createdAt: String?,
    @JvmField var updatedAt: String?,
    var imageData: ByteArray?,
    @JvmField var expensePk: String?,
    @JvmField var itemPk: String?
)
