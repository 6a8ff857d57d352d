/*
 * Holds a Facebook graph request loader plus first and last Request references and a counter,
 * which start as null and zero.
 */
package app.game;

import com.facebook.Request;

public final  class RequestQueue<T> {

	private final FacebookGraphRequest<T> loader;
	
	Request firstRequest = null, lastRequest = null;
	
	private int requestCount = 0;

	public RequestQueue(FacebookGraphRequest<T> loader) {
		
		this.loader = loader;
		
	};
	
	
}
