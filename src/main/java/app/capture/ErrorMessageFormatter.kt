/*
 * Turns an exception into its message, and a null message becomes the text "null".
 */
package app.capture

internal object ErrorMessageFormatter : (Exception) -> String {
    override fun invoke(e: Exception): String = e.message.toString()
}
