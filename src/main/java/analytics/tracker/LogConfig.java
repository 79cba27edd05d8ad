/*
 * Holds tracker settings as public fields with getters. Most setters return the same object so
 * calls can be chained. setDispatchInterval returns nothing, and debug, dry run and the database
 * provider have no setters here, so they are set only through the fields.
 */
package analytics.tracker;

public class LogConfig{

	public String name;
	public String appId;
	public String version;
	public DatabaseProvider databaseProvider;
	public int dispatchInterval;
	public boolean enabled;
	public boolean debug;
	public boolean dryRun;
	/**
	 * This is the optional condition that getCallback returns, and it stays null unless set.
	 */
	public Condition callback;

	public LogConfig(){
		// Every flag starts false and the interval starts at -1, so a new config stays disabled
		// until enable() is called.
		enabled = false;
		debug = false;
		dryRun = false;
		dispatchInterval = -1;
	}

	public LogConfig enable(){
		this.enabled = true;
		return this;
	}

	public int getDispatchInterval(){
		return dispatchInterval;
	}

	public DatabaseProvider getDatabaseProvider(){
		return databaseProvider;
	}

	public String getName() {
		return name;
	}

	public String getAppId() {
		return appId;
	}

	public Condition getCallback() {
		return callback;
	}

	public String getVersion() {
		return version;
	}

	public boolean isDryRun() {
		return dryRun;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDispatchInterval(int dispatchInterval){
		this.dispatchInterval = dispatchInterval;
	}

	public LogConfig setName(String app_name){
		this.name = app_name;
		return this;
	}

	public LogConfig setAppId(String app_id){
		this.appId = app_id;
		return this;
	}

	public LogConfig setCallback(Condition callback){
		this.callback = callback;
		return this;
	}

	public LogConfig setVersion(String app_version){
		this.version = app_version;
		return this;
	}
}
