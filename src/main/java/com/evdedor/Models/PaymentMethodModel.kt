/*
 * Stores one payment method record with company, user, timestamp, deletion and sort-order fields.
 * It is built either empty or from the long constructor, and it exposes several fields to Java as
 * public fields paired with hand-written getters.
 */
package com.evdedor.Models

import java.io.Serializable

 class PaymentMethodModel : Serializable {

    var pk: String=""
    @JvmField var name: String=""
    var notes: String=""
    var company_id: String=""
    @JvmField var image_name: String=""
    var extra1: String=""
    var extra2: String=""
    var extra3: String=""
    var isdeleted: Int=0
    @JvmField var show_hide: Int=0
    @JvmField var is_online: Int=0
    @JvmField var payment_type: Int=0
    var user_id: Int=0
    var created_user_id: Int=0
    var modificationdate: String=""
    var created_date: String=""
    var sort_order: Int=0
    var dbKey: String=""
    @JvmField var viewType: Int = 0

    fun getName(): String = name
    fun getImage_name(): String = image_name
    fun getShow_hide(): Int = show_hide
    fun setShow_hide(show_hide: Int) { this.show_hide = show_hide }
    fun is_online(): Int = is_online
    fun getPayment_type(): Int = payment_type
    fun getViewType(): Int = viewType

    /**
     * The description argument is stored in notes, and viewType is not a parameter, so it stays 0.
     * Because dbKey and isFromExport come after defaulted parameters, a caller that leaves out
     * those defaults must pass them by name.
     */
    constructor(
        pk: String, name: String, description: String, company_id: String,
        image_name: String, extra1: String, extra2: String, extra3: String,
        user_id: Int, created_user_id: Int, modificationdate: String, created_date: String,
        isdeleted: Int, show_hide: Int,  is_online: Int = 0, payment_type: Int = 0,
        sort_order: Int = 0,dbKey: String,isFromExport:Boolean
    ) {
        this.pk = pk
        this.name = name
        this.notes = description
        this.company_id = company_id
        this.image_name = image_name
        this.extra1 = extra1
        this.extra2 = extra2
        this.extra3 = extra3
        this.user_id = user_id
        this.created_user_id = created_user_id
        this.modificationdate = modificationdate
        this.created_date = created_date
        this.isdeleted = isdeleted
        this.show_hide = show_hide
        this.is_online = is_online
        this.payment_type = payment_type
        this.sort_order = sort_order
        this.dbKey = dbKey
    }

    /**
     * Leaves every field at its declared initial value, meaning empty strings and zeros.
     */
    constructor(){}
}
