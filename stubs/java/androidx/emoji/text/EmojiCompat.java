// Stand-in for androidx.emoji EmojiCompat: text passes through unchanged (system fonts draw emoji).
package androidx.emoji.text;

public class EmojiCompat {
    private static final EmojiCompat INSTANCE = new EmojiCompat();

    /**
     * Never throws, unlike androidx, which throws before EmojiCompat.init.
     */
    public static EmojiCompat get() {
        return INSTANCE;
    }

    public CharSequence process(CharSequence text) {
        return text;
    }
}
