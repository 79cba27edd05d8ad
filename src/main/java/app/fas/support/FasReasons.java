/*
 * Lists fourteen reason strings: "default", seven that start with "added_from_" and six that start
 * with "deleted_from_", each ending in a source label.
 */
package app.fas.support;

public class FasReasons {

    public static String[] reasons = {
            "default",
            "added_from_mars_auto",
            "added_from_user_manual",
            "added_from_anomaly_auto",
            "added_from_anomaly_manual",
            "added_from_pre_o",
            "added_from_policy_in_china",
            "added_from_unknown",
            "deleted_from_mars_auto",
            "deleted_from_user_manual",
            "deleted_from_post_o",
            "deleted_from_whitelist",
            "deleted_from_policy_in_china",
            "deleted_from_unknown"
    };
}
