/*
 * Contract for a record identified by package name and uid that also carries a mode and reason.
 */
package app.fas.model;

public interface FasRecord {

    void setPackageName(String packageName);

    void setUid(int uid);

    String getPackageName();

    int getUid();

    void setMode(int mode);

    int getMode();

    void setReason(String reason);

    String getReason();

}
