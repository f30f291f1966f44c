package unnamed;

import android.widget.EditText;

/**
 * Emoji support of one edit text: the text and the watcher added to it.
 */
public final class EmojiEditHelper {
    public EditText editText;
    public EmojiTextWatcher textWatcher;
}
