package com.evdedor.Models

class NavigationModel {
    lateinit var moduleName : String
     lateinit var title_key:String
     lateinit var image_name:String
    /**
     * A value of -1 marks the field as unset; the constructor always overwrites it.
     */
    var isGroup :Int =-1
     var isSelected=false
    var drop_down = false
    var count =-1
    var hashChild = -1
    var isDividerShow = false

    /**
     * Every field is set here, so the lateinit strings are initialised before any read.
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
