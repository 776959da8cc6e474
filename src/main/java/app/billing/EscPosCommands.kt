package app.billing

/** ESC/POS commands of the receipt printers. */
object EscPosCommands {
    @JvmField val LINE_FEED = byteArrayOf(0x0A)
    @JvmField val ALIGN_CENTER = byteArrayOf(0x1B, 0x61, 0x01)

    /** DC2 T: the printer prints its self-test page. */
    @JvmField val PRINT_TEST_PAGE = byteArrayOf(0x12, 0x54)

    /** GS V 66 0: feed to the cutter and cut. */
    @JvmField val FEED_PAPER_AND_CUT = byteArrayOf(0x1D, 0x56, 0x42, 0x00)

    /** ESC ! n: the print mode of the text that follows. */
    @JvmStatic fun applyNormalRegularFont() = byteArrayOf(0x1B, 0x21, 0x00)
    @JvmStatic fun applyNormalBoldFont() = byteArrayOf(0x1B, 0x21, 0x08)
    @JvmStatic fun applyLargeBoldFont() = byteArrayOf(0x1B, 0x21, 0x38)
}
