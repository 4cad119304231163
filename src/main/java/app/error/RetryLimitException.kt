package app.error

/**
 * Custom exception class representing a retry limit exceeded error.
 * This exception is thrown when a worker exceeds the retry limit.
 */
class RetryLimitException: Exception("Worker has surpassed the retrial limit!") {

  /**
   * Custom exception message for retry limit surpassed.
   */
  override val message: String = "Worker has surpassed the retrial limit!"

}
