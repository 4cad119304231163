package app.error

/**
 * Custom exception class to represent an error during view hierarchy traversal.
 *
 * This exception is thrown when an error occurs during the traversal of the view hierarchy.
 */
class ViewHierarchyException(): Exception("View hierarchy traversal failed.") {

  /**
   * Custom exception message for view hierarchy traversal failure.
   */
  override val message: String = "View hierarchy traversal failed."

}
