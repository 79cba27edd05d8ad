package analytics.tracker;

import android.text.TextUtils;

import analytics.tracker.core.util.LogUtil;
import analytics.tracker.core.util.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Groups setting keys by preference file name. Adding the same key twice keeps only one copy.
 */
public class PreferenceBuilder{
	
	public Map<String, Set<String>> preferences = new HashMap<String, Set<String>>();
	
	public final PreferenceBuilder addPreference(String preference){
	    if(!preferences.containsKey(preference) && !TextUtils.isEmpty(preference)){
		preferences.put(preference, new HashSet<String>());
	    }else if(TextUtils.isEmpty(preference)){
	    	Utils.reportFailure("Failure to build logs [setting preference] : Preference name cannot be null.");
	    }
	    return this;
	}
	
	/**
	 * An empty key reports a failure but is still added. An empty preference name reports a
	 * failure and creates no entry, so its key is dropped.
	 */
	public PreferenceBuilder addSetting(String preference, String key){
	    if(TextUtils.isEmpty(key)){
	    	Utils.reportFailure("Failure to build logs [setting preference] : Setting key cannot be null.");
	    }
	    addPreference(preference);
	    if(preferences.containsKey(preference)){
	    	preferences.get(preference).add(key);
	    }
	    return this;
	}
	
	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, Set<String>> build(){
		LogUtil.debug(preferences.toString());
		return preferences;
	}
}
