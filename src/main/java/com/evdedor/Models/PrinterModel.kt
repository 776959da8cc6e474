/*
 * Holds a printer's name, port, IP and device address. @JvmField exposes each one as a plain
 * mutable field with no getters or setters, and the no-arg constructor sets every field to an
 * empty string.
 */
package com.evdedor.Models

class PrinterModel {
    @JvmField
    var name: String
    @JvmField
    var port: String
    @JvmField
    var ip: String
    @JvmField
    var deviceAddress: String

    constructor() {
        this.name = ""
        this.port = ""
        this.ip = ""
        this.deviceAddress = ""

    }

    constructor(name: String, port: String, ip: String, deviceAddress: String) {
        this.name = name
        this.port = port
        this.ip = ip
        this.deviceAddress = deviceAddress
    }
}
