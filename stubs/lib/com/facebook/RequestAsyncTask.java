/*
 * Stand-in for com.facebook.RequestAsyncTask of the Facebook Android SDK 3.x, written for this
 * project: answers its requests from the local Graph (LocalGraph) off the main thread and then
 * runs each request's callback on the main thread.
 */
package com.facebook;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class RequestAsyncTask extends AsyncTask<Void, Void, List<Response>> {
	private final List<Request> requests;

	public RequestAsyncTask(Request... requests) {
		this(Arrays.asList(requests));
	}

	public RequestAsyncTask(Collection<Request> requests) {
		this.requests = new ArrayList<Request>(requests);
	}

	@Override
	protected List<Response> doInBackground(Void... params) {
		List<Response> responses = new ArrayList<Response>(requests.size());
		for (Request request : requests) {
			// Each request is answered locally in turn, where the SDK's task sends them to the
			// Graph as one HTTP batch.
			responses.add(LocalGraph.answer(request));
		}
		return responses;
	}

	@Override
	protected void onPostExecute(List<Response> responses) {
		for (Response response : responses) {
			Request.Callback callback = response.getRequest().getCallback();
			if (callback != null) {
				callback.onCompleted(response);
			}
		}
	}

	@Override
	public String toString() {
		return "{RequestAsyncTask: requests: " + requests + "}";
	}
}
