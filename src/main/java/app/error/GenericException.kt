package app.error

/**
 * Custom exception class for representing a generic error with a provided message.
 * This class extends the [Exception] class and allows passing an optional error message.
 */
class GenericException(message: String?) : Exception(message)
