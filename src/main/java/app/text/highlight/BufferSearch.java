/*
 * Finds, case ignored, where a char array first occurs in the filled part of a CharArrayBuffer.
 */
package app.text.highlight;

import android.database.CharArrayBuffer;

/**
 * Searches the chars that a CharArrayBuffer holds (its first sizeCopied chars).
 */
public class BufferSearch {
    /**
     * The index of the first place where key's chars follow each other, case ignored, or -1. An
     * empty key is never found.
     */
    public static int indexOf(CharArrayBuffer buffer, char[] key) {
        if (key.length == 0) {
            return -1;
        }
        // The bound keeps i + j below sizeCopied, so a key longer than the filled part returns -1;
        // with "Hello" and "LL", the scan stops at i = 2.
        for (int i = 0; i + key.length <= buffer.sizeCopied; i++) {
            int j = 0;
            while (j < key.length && Character.toLowerCase(buffer.data[i + j]) == Character.toLowerCase(key[j])) {
                j++;
            }
            if (j == key.length) {
                return i;
            }
        }
        return -1;
    }
}
