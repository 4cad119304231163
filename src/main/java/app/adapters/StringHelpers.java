package app.adapters;

public final class StringHelpers {

    /**
     * Builds prefix, value and suffix, for example 5, "size ", " bytes" gives "size 5 bytes".
     */
    public static StringBuilder concatWithInt(int value, String prefix, String suffix) {
        // No spaces are added, so prefix and suffix must carry their own.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
