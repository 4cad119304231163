package app.capture

internal object ErrorMessageFormatter : (Exception) -> String {
    /**
     * A null message becomes the text "null" rather than an empty string.
     */
    override fun invoke(f: Exception): String = f.message.toString()
}
