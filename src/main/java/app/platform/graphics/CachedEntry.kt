package app.platform.graphics

/**
 * A value cached together with the time it was stored.
 */
class CachedEntry(@JvmField val value: Any?, @JvmField val timestamp: Long)
