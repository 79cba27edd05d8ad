/*
 * A logging facade over android.util.Log that prefixes each message with the current thread id and
 * the calling class and method. The caller is found by walking a freshly captured stack trace, and
 * the quiet flag blanks the message text while the log call itself still happens.
 */
package app.util2;

import android.util.Log;

import java.util.Locale;

public class DebugLog {
    /**
     * When true, every level still logs, but with an empty message.
     */
    public static boolean quiet = false;

    public static String formatMessage(String message) {
        String caller;
        if (quiet) {
            return "";
        }
        // The Throwable captures the stack at this point, so index 0 is formatMessage and index 1
        // is the public level method that called it.
        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        int length = stackTrace.length;
        // Skip this method and the logging wrapper
        int i = 2;
        while (true) {
            if (i < length) {
                if (stackTrace[i].getClass().equals(DebugLog.class)) {
                    i++;
                } else {
                    String className = stackTrace[i].getClassName();
                    // a.b.Outer$Inner becomes Inner.
                    String substring = className.substring(className.lastIndexOf('.') + 1);
                    // Then drops outer classes, giving "Inner.methodName".
                    caller = substring.substring(substring.lastIndexOf('$') + 1) + "." + stackTrace[i].getMethodName();
                    break;
                }
            } else {
                // Reached only when the stack is shorter than the starting index.
                caller = "<unknown>";
                break;
            }
        }
        // Produces, for example, "[12] AppUtils.getAppIcon: getAppIconDrawable com.example" for
        // thread id 12. Locale.US keeps the digits ASCII on every device locale.
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, formatMessage(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, formatMessage(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, formatMessage(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, formatMessage(message));
    }
}
