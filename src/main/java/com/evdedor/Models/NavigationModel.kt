/*
 * Holds one navigation menu row: module name, title key, image name, group and selection flags,
 * drop-down state, count, hashChild and a divider flag. The @JvmField fields are reached directly
 * or through explicit getters, and the key, title, dividerShow and lastChild properties read and
 * write those same fields.
 */
package com.evdedor.Models

class NavigationModel {
    @JvmField var moduleName : String = ""
    @JvmField var title_key:String = ""
    @JvmField var image_name:String = ""
    var isGroup :Int =-1
     var isSelected=false
    var drop_down = false
    var count =-1
    var hashChild = -1
    @JvmField var isDividerShow = false

    fun getModuleName(): String = moduleName
    fun getTitle_key(): String = title_key
    fun getImage_name(): String = image_name
    fun isDividerShow(): Boolean = isDividerShow

    /** The side menu's names for the same row (as MenuItem): the title key, the shown title and the last-child divider. */
    var key: String
        get() = title_key
        set(value) { title_key = value }
    /**
     * Maps to moduleName, not to title_key.
     */
    var title: String
        get() = moduleName
        set(value) { moduleName = value }
    var dividerShow: Boolean
        get() = isDividerShow
        set(value) { isDividerShow = value }
    /**
     * Shares isDividerShow with dividerShow, so setting either one changes both.
     */
    var lastChild: Boolean
        get() = isDividerShow
        set(value) { isDividerShow = value }

    /**
     * Every field is passed in, so the -1 and false initializers above are always overwritten.
     */
    constructor(moduleName:String, title_key:String, image_name:String, isGroup:Int, isSelected:Boolean, hashChild: Int, drop_down:Boolean, count:Int, isDividerShow:Boolean){
        this.moduleName=moduleName
        this.title_key=title_key
        this.image_name=image_name
        this.isGroup=isGroup
        this.isSelected=isSelected
        this.hashChild=hashChild
        this.drop_down=drop_down
        this.count=count
        this.isDividerShow=isDividerShow
    }

}
