/*
 * Keeps one shared tracker. Its core delegate is created only when the configuration is valid and
 * either debug mode or the validator's allow check passes. Callers configure it through
 * setConfiguration or init, then send event maps and preference sets. When the delegate is null,
 * the resulting NullPointerException is caught: sends return -100 or log the error instead of
 * throwing.
 */
package analytics.tracker;

import android.app.Application;

import analytics.tracker.core.TrackerCore;
import analytics.tracker.core.util.LogUtil;
import analytics.tracker.core.util.Utils;
import analytics.tracker.core.validation.ConfigValidator;

import java.util.Map;
import java.util.Set;

public class Tracker {
	public static Tracker instance;
	public TrackerCore delegate = null;

	public Tracker(Application application, LogConfig config){
		if(ConfigValidator.isValid(application,config)){

			boolean shouldInit = config.isDebug() || ConfigValidator.isAllowed(application);

			if(shouldInit){
				delegate = new TrackerCore(application, config);
			}
		}
	}

	public static Tracker getInstance(){
		if(null == instance){
			Utils.reportFailure("call after setConfiguration() method");
			if(!Utils.isStrict()){
				return init(null,null);
			}
		}
		return instance;
	}

	public static Tracker init(Application application, LogConfig config) {
		// A tracker without a delegate is rebuilt on every init call, so a later call with a valid
		// config can replace one that failed.
		if(null == instance || null == instance.delegate){
			synchronized (Tracker.class){
				instance = new Tracker(application, config);
			}
		}
		return instance;
	}

	public static void setConfiguration(Application application, LogConfig config){
		init(application, config);
	}

	public void sendPreferences(Map<String, Set<String>> preferences){
		try{
			delegate.sendPreferences(preferences);
		}catch(NullPointerException e){
			LogUtil.error(Tracker.class, e);
		}
	}

	public int sendEventMap(Map<String, String> params){
		try{
			return delegate.sendLog(params);
		}catch(NullPointerException e){
			// tracker not initialized
			return -100;
		}
	}
}
