package app.error

/**
 * Custom exception class representing an unsupported version error.
 * This exception is thrown when an operation is attempted with an unsupported or invalid version.
 */
class UnsupportedVersionException(message: String?): Exception(message)
