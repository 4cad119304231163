/*
 * Exception whose message property is narrowed to a non-null String, taken from the constructor.
 */
package app.error

class MessageException(message: String) : Exception(message) {
  override val message: String = message
}
