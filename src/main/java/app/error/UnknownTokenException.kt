package app.error

/**
 * Custom exception class representing an unknown token in an SkPicture.
 * This exception is thrown when an unknown token is encountered in a specific module of an SkPicture.
 * It provides detailed information about the token and the module where it was found.
 */
class UnknownTokenException(message: String?, val token: String, val module: String) :
  Exception(message) {

  /**
   * Returns a detailed string representation of the exception.
   * @return A string containing the token and module in which the unknown token was found.
   */
  override fun toString(): String {
    // The output uses only token and module. The constructor message is left out, so both must be
    // set for a useful string.
    return buildString {
      append("Unknown SkPicture token '")
      append(token)
      append("' in module '")
      append(module)
      append("'.")
    }
  }
}
