/*
 * Holds one anomaly record for an app: its package, a numeric type code and three timestamps, plus
 * the ApplicationInfo looked up when the record is built from a Context. Static tables list the
 * known type codes and map each one to a title string and a colour resource. getGroupedType folds
 * related codes into a shared code. Records are Parcelable, so writeToParcel and the Parcel
 * constructor must read and write fields in the same order.
 */
package com.samsung.android.statsd.provider.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.common.util.Logger;

import com.samsung.android.statsd.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Anomaly implements Parcelable {
    public ApplicationInfo applicationInfo;
    public String packageName;
    public int type;
    public long time;
    public long startTime;
    public long endTime;

    /**
     * Each of these 11 codes has an entry in both maps below. A code added here without matching
     * map entries makes those lookups return null.
     */
    public static final List<Integer> ANOMALY_TYPES = Arrays.asList(
            1,
            2,
            13,
            14,
            15,
            16,
            1002,
            1003,
            1004,
            3004,
            3009);
    /**
     * Keyed by raw type, not grouped type. Codes that getGroupedType folds together share a title;
     * for example 1, 2 and 3009 all map to frequent_wakeups.
     */
    public static final Map<Integer, Integer> typeToTitleRes = new HashMap<Integer, Integer>() {{
        put(1, R.string.frequent_wakeups);
        put(2, R.string.frequent_wakeups);
        put(13, R.string.background_syncing);
        put(14, R.string.frequent_location_checks);
        put(15, R.string.background_cpu_usage);
        put(16, R.string.background_mobile_network_usage);
        put(1002, R.string.background_cpu_usage);
        put(1003, R.string.excessive_camera_usage);
        put(1004, R.string.frequently_accessing_contacts);
        put(3004, R.string.frequent_location_checks);
        put(3009, R.string.frequent_wakeups);
    }};
    /**
     * Uses the same keys as typeToTitleRes, and shares colours along the same groups, so folded
     * codes draw in one colour.
     */
    public static final Map<Integer, Integer> typeToColorRes = new HashMap<Integer, Integer>() {{
        put(1, R.color.color_frequent_wakeups);
        put(2, R.color.color_frequent_wakeups);
        put(13, R.color.color_background_syncing);
        put(14, R.color.color_frequent_location_checks);
        put(15, R.color.color_background_cpu_usage);
        put(16,
                R.color.color_background_mobile_network_usage);
        put(1002,
                R.color.color_background_cpu_usage);
        put(1003, R.color.color_excessive_camera_usage);
        put(1004, R.color.color_frequently_accessing_contacts);
        put(3004,
                R.color.color_frequent_location_checks);
        put(3009, R.color.color_frequent_wakeups);
    }};

    /**
     * The Creator is declared with a raw type. createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Anomaly createFromParcel(Parcel in) {
            return new Anomaly(in);
        }

        @Override
        public Anomaly[] newArray(int size) {
            return new Anomaly[size];
        }
    };

    /**
     * Looks up ApplicationInfo with flags 0. If the package name is null or not installed,
     * applicationInfo stays null, so getApplicationInfo callers must handle null.
     */
    public Anomaly(Context context, String packageName, int type, long time, long startTime,
                   long endTime) {
        this.packageName = packageName;
        this.type = type;
        this.time = time;
        this.startTime = startTime;
        this.endTime = endTime;

        PackageManager pm = context.getPackageManager();
        if (packageName != null) {
            try {
                this.applicationInfo = pm.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Logger.error("StatsD", e.getMessage());
            }
        }
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; ApplicationInfo's class
     * loader is needed to rebuild the nested parcelable.
     */
    public Anomaly(Parcel in) {
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        packageName = in.readString();
        type = in.readInt();
        time = in.readLong();
        startTime = in.readLong();
        endTime = in.readLong();
    }


    public int getType() {
        return type;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    // Related anomaly types are reported under one shared type.
    public int getGroupedType() {
        // Worked values: 3009 returns 2, 15 returns 1002, and 13 comes back unchanged as 13. Each
        // shared code is itself a member of its group.
        switch (type) {
            case 1:
            case 2:
            case 3009:
                return 2;
            case 14:
            case 3004:
                return 14;
            case 15:
            case 1002:
                return 1002;
            default:
                return type;
        }

    }

    public String getPackageName() {
        return packageName;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Leaves out startTime, endTime and applicationInfo.
        return "Anomaly{" +
                "packageName=" + packageName +
                ", type=" + type +
                ", time=" + time +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must stay in step with the Parcel constructor, or every later field is
        // read from the wrong position.
        dest.writeParcelable(applicationInfo, flags);
        dest.writeString(packageName);
        dest.writeInt(type);
        dest.writeLong(time);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }
}
