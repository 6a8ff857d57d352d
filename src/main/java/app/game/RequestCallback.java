/*
 * Base listener with empty handlers, so subclasses override only the outcomes they care about.
 * onSuccess takes the typed result.
 */
package app.game;

public abstract class RequestCallback<T> implements RequestListener {
	
	/**
	 * Public and set from outside; nothing here assigns it.
	 */
	public RequestQueue<T> request;
	
	public void onSuccess(T result) {
	}

	@Override
	public void onFail2(String errorMsg) {
	}

	@Override
	public void onException2(Exception e) {
	}

	@Override
	public void onThinking2() {
	}

}
