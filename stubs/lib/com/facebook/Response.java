/*
 * Stand-in for com.facebook.Response of the Facebook Android SDK 3.x, written for this project:
 * the answer of the local Graph (LocalGraph). Every answer is a single page.
 */
package com.facebook;

import com.facebook.model.GraphObject;

public class Response {
	public enum PagingDirection {
		NEXT, PREVIOUS
	}

	private final Request request;
	private final GraphObject graphObject;
	private final FacebookRequestError error;

	Response(Request request, GraphObject graphObject, FacebookRequestError error) {
		this.request = request;
		this.graphObject = graphObject;
		this.error = error;
	}

	public final Request getRequest() {
		return request;
	}

	public final FacebookRequestError getError() {
		return error;
	}

	public final GraphObject getGraphObject() {
		return graphObject;
	}

	public final <T extends GraphObject> T getGraphObjectAs(Class<T> graphObjectClass) {
		return graphObject == null ? null : graphObject.cast(graphObjectClass);
	}

	/** The local Graph answers everything in one page, so there is no other page to ask for. */
	public Request getRequestForPagedResults(PagingDirection direction) {
		return null;
	}

	@Override
	public String toString() {
		return "{Response: graphObject: " + graphObject + ", error: " + error + "}";
	}
}
