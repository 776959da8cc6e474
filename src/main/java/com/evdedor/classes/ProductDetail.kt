/*
 * Holds one product's details and passes them between Android components as a Parcelable. The long
 * constructor fills the fields from its arguments and reads the item code and stock flag from the
 * extra JSON text. It then reads a decimal-places setting through SyncDataService and uses it with
 * LocalRepository to fetch the price and resolve the type name. writeToParcel and the private
 * Parcel constructor move the same twenty strings in the same order. Price, stock, image, enabled
 * and the item-row fields are not parcelled, so an unparcelled copy holds their defaults.
 */
package com.evdedor.classes

import android.app.Activity
import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.db.LocalRepository
import app.db.SyncDataService
import org.json.JSONObject

class ProductDetail() : Parcelable {

       var productId: String=""
    var enabled: Boolean=false

    /**
     * productName and categoryName can be set only by the constructors; getName and
     * getCategoryName read them.
     */
    private var productName: String=""
    private var categoryName: String=""
           var description: String=""
           var barcode: String=""
           var itemCode: String =""
           var supplierCode: String=""
           var tax: String=""
    private var manageStockValue: String=""
           var typeName: String=""
           var unitName: String=""
           var warehouse: String=""
           var location: String=""
           var tag: String=""
           var remark: String=""
           /**
            * Defaults to "0", but both constructors turn a null quantity into "" rather than "0".
            */
           var quantity: String="0"
    private var count: String=""
           var image: Bitmap?=null
           var price: String=""
           var imageUrl: String=""
           var typeCode: String=""
    var extra1: String=""
    var extra2: String=""

           var stock: Int = 0
    /**
     * Decimal places passed to the stock lookup. It stays 1 unless the po_count_stock setting
     * exists.
     */
    private var decimalPlaces = 1

    // The item row's fields under the names the product screen reads; buildNewItemRows sets them.
    var categoryId: String? = null
    var hsn: String = ""
    var salePrice: String? = null
    var defaultQuantity: String? = null
    var notes: String? = null
    var taxDetail: String? = null
    @JvmField var currency: String? = null
    @JvmField var buyPrice: String? = null
    @JvmField var unit: String? = null
    @JvmField var stockEnabled: String? = null
    @JvmField var taxable: String? = null
    @JvmField var taxIds: String? = null
    /** The product's 1-based place on the point-of-sale grid; 0: not on it. */
    var posOrder: Int = 0

    fun getName() = productName
    fun getCategoryName() = categoryName

    /**
     * Assigned only when extra parses as a JSON object; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var extraJson: JSONObject

    /**
     * Must read the strings in exactly writeToParcel's order, or each value lands in the wrong
     * field. A null read becomes "".
     */
    private constructor(parcel: Parcel) : this() {
        productId = parcel.readString() ?: ""
        productName = parcel.readString() ?: ""
        categoryName = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        barcode = parcel.readString() ?: ""
        itemCode = parcel.readString() ?: ""
        supplierCode = parcel.readString() ?: ""
        tax = parcel.readString() ?: ""
        manageStockValue = parcel.readString() ?: ""
        typeName = parcel.readString() ?: ""
        unitName = parcel.readString() ?: ""
        warehouse = parcel.readString() ?: ""
        location = parcel.readString() ?: ""
        tag = parcel.readString() ?: ""
        remark = parcel.readString() ?: ""
        quantity = parcel.readString() ?: ""
        count = parcel.readString() ?: ""
        typeCode = parcel.readString() ?: ""
        extra1 = parcel.readString() ?: ""
        extra2 = parcel.readString() ?: ""
    }

    /**
     * Every step runs inside one try, so a failure part way leaves later fields at their defaults
     * and the object is still returned.
     */
    constructor(activity: Activity?, productId: String?, productName: String?, categoryName: String?, description: String?,
                barcode: String?, extra: String?, supplierCode: String?, tax: String?, typeCode: String?,
                unitName: String?, warehouse: String?, location: String?, tag: String?, remark: String?,
                quantity: String?, count: String?, stockQuantity: String?, extra1: String?,extra2 : String?): this() {
        try {
            this.productId=productId?:""
            this.productName=productName?:""
            this.categoryName=categoryName?:""
            this.description=description?:""
            this.barcode=barcode?:""
            this.tax=tax?:""

            this.unitName=unitName?:""
            this.location=location?:""
            this.warehouse=warehouse?:""
            this.tag=tag?:""
            this.remark=remark?:""
            this.typeCode=typeCode?:""
            this.quantity=quantity?:""
            this.extra1=extra1?:""
            this.count=count?:""
            this.extra2=extra2?:""
            // A null or empty stock quantity counts as "0"; a decimal such as "2.5" keeps its whole
            // part.
            val qty = if (stockQuantity != null && !stockQuantity.equals("", true)) stockQuantity else "0"
            this.stock = AllFunction.toInt(qty)

            // For extra {"itemCode":"A-17"}, itemCode becomes "A-17" and manageStockValue becomes
            // "0". Extra that is not a JSON object, such as plain A-17, makes JSONObject throw,
            // and the whole text is then kept as itemCode.
            if (extra != null && !extra.equals("", true)) {

                try {
                    this.extraJson= JSONObject(extra)
                    this.itemCode = if (this.extraJson.has("itemCode")) this.extraJson["itemCode"].toString() else ""
                    this.manageStockValue = if (this.extraJson.has("manageStockValue")) this.extraJson["manageStockValue"].toString() else "0"
                } catch (e: Exception) {
                    e.printStackTrace()
                    this.manageStockValue = "0"
                    this.itemCode=extra
                }

            } else {
                this.itemCode = ""
                this.manageStockValue = "0"
            }

            this.supplierCode=supplierCode?:""

            // The setting is read before the stock lookup below, because decimalPlaces is passed
            // into it.
            val syncService = SyncDataService(activity)
            syncService.ensureInitialized()
            val exists = syncService.hasValue(3, 2, "po_count_stock")
            if (exists) {
                this.decimalPlaces = syncService.getIntSetting(3, 2, "po_count_stock")
            }
            syncService.clearCache()

            val localRepository = LocalRepository(activity)
            localRepository.ensureInitialized()
            // Without a product id the stock is looked up for "", which no item has.
            val price1 = localRepository.legacyHelper.getItemStock(this.productId, 0, decimalPlaces)

            // price takes the stock lookup's result; the constructor has no price argument.
            this.price= price1
            // The type name is the extra of the first list item for typeCode. When the code is
            // null, empty or matches no items, both typeName and typeCode end up empty.
            if (typeCode != null && !typeCode.equals("", true)) {
                val dimensionData = localRepository.getListItems(typeCode)
                if (dimensionData.isNotEmpty()) {
                    this.typeName=dimensionData[0].extra ?:""
                    this.typeCode=typeCode
                } else {
                    this.typeName = ""
                    this.typeCode = ""
                }

            } else {
                this.typeName = ""
                this.typeCode = ""
            }
            // This call and the earlier syncService.clearCache are skipped when any step above
            // throws, because the catch lies outside them.
            localRepository.clearCache()
        } catch (ex: Exception) {
            Log.e("ParcelableProductDetail", "->$ex")
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each value is written on its own, in the order the Parcel constructor reads them
        for (value in arrayOf(productId, productName, categoryName, description, barcode, itemCode, supplierCode, tax, manageStockValue,
            typeName, unitName, warehouse, location, tag, remark, quantity, count, typeCode, extra1, extra2)) {
            parcel.writeString(value)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives ProductDetail the static CREATOR field that Android looks
     * up to rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetail> {
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetail?> {
            return arrayOfNulls(size)
        }
    }
}
