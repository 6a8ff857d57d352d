/*
 * Stand-in for com.facebook.Request of the Facebook Android SDK 3.x, written for this project: a
 * Graph request answered by the local Graph (LocalGraph) with no network. executeAsync runs it in
 * a RequestAsyncTask, whose callback runs on the main thread as in the SDK.
 */
package com.facebook;

import android.os.Bundle;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	private Session session;
	private String graphPath;
	private Bundle parameters;
	private HttpMethod httpMethod;
	private Callback callback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
		this(session, graphPath, parameters, httpMethod, null);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.parameters = parameters == null ? new Bundle() : new Bundle(parameters);
		this.httpMethod = httpMethod == null ? HttpMethod.GET : httpMethod;
		this.callback = callback;
	}

	public final Session getSession() {
		return session;
	}

	public final String getGraphPath() {
		return graphPath;
	}

	public final Bundle getParameters() {
		return parameters;
	}

	public final HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public final Callback getCallback() {
		return callback;
	}

	public final void setCallback(Callback callback) {
		this.callback = callback;
	}

	public final RequestAsyncTask executeAsync() {
		RequestAsyncTask task = new RequestAsyncTask(this);
		// This runs on AsyncTask.execute's default executor, which has been serial since
		// Honeycomb, where the SDK runs its tasks on its own Settings executor.
		task.execute();
		return task;
	}

	@Override
	public String toString() {
		return "{Request: graphPath: " + graphPath + ", httpMethod: " + httpMethod + ", parameters: " + parameters + "}";
	}
}
