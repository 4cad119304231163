/*
 * Exception that passes its nullable message straight to Exception, unchanged.
 */
package app.error

class SdkException(message: String?): Exception(message)
