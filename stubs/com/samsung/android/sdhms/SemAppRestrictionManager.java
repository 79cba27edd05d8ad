package com.samsung.android.sdhms;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the device's app restriction manager (not served), which the app loads by name
 * through reflection: it keeps each app's restriction state per restriction type (1 restricted,
 * 2 not restricted, 0 never set). System uids can't be restricted.
 */
public class SemAppRestrictionManager {
    public static final Map<String, Integer> STATES = new HashMap<>();

    public static class RestrictionInfo {
        public final int state;

        public RestrictionInfo(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    private static String key(int type, String packageName, int uid) {
        return type + "/" + packageName + "/" + uid;
    }

    public boolean canRestrict(int type, String packageName, int uid) {
        return uid >= 10000;
    }

    public RestrictionInfo getRestrictionInfo(int type, String packageName, int uid) {
        synchronized (STATES) {
            Integer state = STATES.get(key(type, packageName, uid));
            return new RestrictionInfo(state == null ? 0 : state);
        }
    }

    /**
     * Sets the state; false when the app can't be restricted.
     */
    public boolean restrict(int type, int state, boolean byUser, String packageName, int uid) {
        if (!canRestrict(type, packageName, uid)) {
            return false;
        }
        synchronized (STATES) {
            STATES.put(key(type, packageName, uid), state);
        }
        return true;
    }
}
