/*
 * Returns true for a null collection or one with no elements.
 */
package app.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isNullOrEmpty(Collection<?> collection) {
        if (collection == null) return true;
        if (collection.isEmpty()) return true;
        return false;
    }
}
