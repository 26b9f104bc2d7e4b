/*
 * Holds the tracking settings, including a String-to-String headers map.
 */
package app.config;

import java.util.Map;

public class ExtraParams {


	/**是否跟踪**/
	public boolean enabled;

	 public Map<String, String> headers;
	/** 跟踪 url */
	 public String url;
	/**  超时. */
	 public int timeout;


}
