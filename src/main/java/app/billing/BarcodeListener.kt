package app.billing

/** Hears the text of each barcode that the scanner reads. */
interface BarcodeListener {
    fun onBarcodeScanned(codeValue: String)
}
