/*
 * Collects event fields into the inherited parameter map under short keys, and each setter returns
 * the same builder so calls can be chained. toMap reports a missing name, adds the event type, and
 * then lets the base class add the timestamp.
 */
package analytics.tracker;

import android.text.TextUtils;

import analytics.tracker.core.util.Utils;

import java.util.Map;

public class EventBuilder extends BaseBuilder<EventBuilder>{

	@Override
	public Map<String, String> toMap(){
		if(!params.containsKey("en")){
			Utils.reportFailure("Failure to build Log : Event name cannot be null");
		}
		addParam("t", "ev");
		return super.toMap();
	}

	public EventBuilder asBuilder(){
		return this;
	}

	@Override
	public EventBuilder self() {
		asBuilder();
		return this;
	}

	public EventBuilder setEventName(String name){
		// The report does not stop the call, so an empty or null name is still stored below.
		if(TextUtils.isEmpty(name)){
			Utils.reportFailure("Failure to build Log : Event name cannot be null");
		}
		addParam("en", name);
		return this;
	}

	public EventBuilder setEventValue(long value){
		addParam("ev", String.valueOf(value));
		return this;
	}

	public EventBuilder setScreenName(String name){
		if(TextUtils.isEmpty(name)){
			Utils.reportFailure("Failure to set Screen View : Screen name cannot be null.");
		}else{
			addParam("pn", name);
		}
		return asBuilder();
	}

}
