package app.contacts

// Wraps the trimmed value in single quotes.
internal object QuotedTextMapper : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        // For example, "  Ann " becomes 'Ann'; inner quotes are not escaped.
        return "'${it.trim()}'"
    }
}
