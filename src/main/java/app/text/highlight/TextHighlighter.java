/*
 * Finds the first case-insensitive occurrence of a search string in the text and returns a
 * spannable copy with that range colored. The end of the range is extended over trailing
 * non-letter characters from Indic script blocks. The search tries a regex over the text first,
 * then falls back to a character-buffer search. With no match, or a null search string, the
 * original text is returned, and spans are created once per instance and then reused.
 */
package app.text.highlight;

import android.database.CharArrayBuffer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.util2.DebugLog;

import java.lang.Character.UnicodeBlock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class handles highlighting textview contents
 *
 */
public class TextHighlighter {
    private static final String TAG = "TextHighlighter";
    public ForegroundColorSpan foregroundSpan;
    public StyleSpan boldSpan;

    public CharSequence highlight(final CharSequence text, final String highlight, final int proColor) {
        if (null == highlight) {
            return text;
        }

        // try a direct match first, then search a char buffer copy of the text
        int highlightLength;
        int startIndex = HighlightUtils.indexOfIgnoreCase(text, highlight);
        if (startIndex == -1) {
            CharArrayBuffer buffer = new CharArrayBuffer(128);
            String textString = text.toString();
            HighlightUtils.copyToBuffer(textString, buffer);
            startIndex = BufferSearch.indexOf(buffer, highlight.toCharArray());
        }

        if (startIndex != -1) {
            if (foregroundSpan == null)
                foregroundSpan = new ForegroundColorSpan(proColor);
            if (boldSpan == null)
                boldSpan = new StyleSpan(android.graphics.Typeface.NORMAL);
            SpannableString span = new SpannableString(text);

            // Correction of highlighted text to match the complete word
            int symbolCorrectionCount = 0;
            // Walks past the match until it reaches a letter, digit or space. Each character in
            // between that comes from an Indic block extends the end by one, and other symbols are
            // passed over without counting. For a match at 2 of length 3, followed by two such
            // characters and then a letter, the end becomes 2+3+2=7.
            for (int i = startIndex + highlight.length(); i < text.length(); i++) {
                // Break the loop, if current character is any letter, digit or whitespace
                if (Character.isLetterOrDigit(text.charAt(i)) || Character.isSpaceChar(text.charAt(i)))
                    break;
                UnicodeBlock unicodeBlock = UnicodeBlock.of(text.charAt(i));
                if (isIndicBlock(unicodeBlock))
                    symbolCorrectionCount++;
            }
            highlightLength = startIndex + highlight.length() + symbolCorrectionCount;

            // If the end overruns the text, the error is logged and the copy is returned without a
            // color span.
            if (highlightLength <= span.length())
                span.setSpan(foregroundSpan, startIndex, highlightLength, 0);
            else
                DebugLog.error(TAG, "span end position is out of bound");
            return span;
        }
        int[] highlightPoints = new int[highlight.length()];
        return text;
    }

    public final boolean isIndicBlock(UnicodeBlock unicodeBlock) {
        return (unicodeBlock == UnicodeBlock.DEVANAGARI
                || unicodeBlock == UnicodeBlock.BENGALI
                || unicodeBlock == UnicodeBlock.GUJARATI
                || unicodeBlock == UnicodeBlock.GURMUKHI
                || unicodeBlock == UnicodeBlock.MALAYALAM
                || unicodeBlock == UnicodeBlock.TELUGU
                || unicodeBlock == UnicodeBlock.KANNADA
                || unicodeBlock == UnicodeBlock.ORIYA
                || unicodeBlock == UnicodeBlock.TAMIL);
    }

    /**
     * Class containing static helper methods for highlighting
     *
     */
    public static class HighlightUtils {

        /**
         * A buffer whose array is missing or too short gets a fresh array; otherwise the text is
         * copied into the existing one. With the 128-char buffer above, text longer than 128 chars
         * gets a new array.
         */
        public static void copyToBuffer(String text, CharArrayBuffer buffer) {
            if (text == null) {
                buffer.sizeCopied = 0;
                return;
            }
            char[] b = buffer.data;
            if (b == null || b.length < text.length()) {
                buffer.data = text.toCharArray();
            } else {
                text.getChars(0, text.length(), b, 0);
            }
            buffer.sizeCopied = text.length();
        }

        public static int indexOfIgnoreCase(CharSequence text, String key) {
            int index = -1;
            // An empty or null key never matches.
            if (key == null || key.length() == 0) {
                return index;
            }
            char[] chars = key.toCharArray();
            StringBuilder sb = new StringBuilder();
            for (char aChar : chars) {
                if (Character.isLetterOrDigit(aChar)) {
                    sb.append(aChar);
                } else {
                    // Every non-alphanumeric character in the key is backslash-escaped so it
                    // matches literally; for example, a.b becomes a\.b.
                    sb.append('\\').append(aChar);
                }
            }
            // The pattern matches case-insensitively, so match indexes are those of the text itself.
            Pattern p = Pattern.compile("(" + sb.toString() + ")", Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
            Matcher m;
            // If a slash appears after index 0, only the text from the first slash onward is
            // searched, and the match is shifted back to full-text indexes. For example, in ab/cab
            // the key ab is found at 4, not 0.
            int position = String.valueOf(text).indexOf("/");
            if(position > 0) {
                m = p.matcher(String.valueOf(text).substring(position));
            }else {
                m = p.matcher(String.valueOf(text));
            }
            if(m.find()) {
                try {
                    index = m.start();
                    if(position>0) {
                        index = position + index;
                    }
                } catch(IllegalStateException e) {
                    index = -1;
                    e.printStackTrace();
                }
            }
            return index;
        }
    }
}
