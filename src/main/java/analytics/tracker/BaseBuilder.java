package analytics.tracker;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseBuilder<T extends BaseBuilder> {
	public Map<String, String> params;

	public BaseBuilder(){
		params = new HashMap<String, String>();
	}

	/**
	 * Returns the live params map, not a copy, so later addParam calls change it.
	 */
	public Map<String, String> toMap() {
	    addParam("ts", String.valueOf(currentTime()));
		return this.params;
	}

	/**
	 * 	Current Time (ms)
	 */
	public long currentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * A null name is ignored, but a null value is stored. The unchecked cast relies on T being the
	 * subclass itself.
	 */
	public final T addParam(String name, String value){
	    if(name != null){
	    	params.put(name, value);
	    }
		self();
		return (T) this;
	}

	/**
	 * Use to cast self() to the corresponding Builder instead of this
	 */
	public abstract T self();
}
