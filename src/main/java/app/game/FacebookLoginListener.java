/*
 * Starts a Facebook profile request and reports failures to the HomeScreen callback.
 * loginWithFacebook stores the network name, lists the requested fields, and runs a
 * FacebookUserRequest whose results go to a ProfileListener holding the same callback.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class FacebookLoginListener implements RequestListener {

	private ProfileLoadTask host;
	public final HomeScreen callback;

	public FacebookLoginListener(ProfileLoadTask host, final HomeScreen callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public final void onFail2(String errorMsg) {
		// Both failure paths end the same way, by cancelling on the callback; onThinking2 does
		// nothing.
		callback.onCancel();
	}

	@Override
	public final void onException2(Exception e) {
		callback.onCancel();
	}

	@Override
	public final void onThinking2() {
	}

	public final void loginWithFacebook() {
		// The network name is saved before the request, so it is set even if the request later
		// fails.
		MainActivity.getGameState(host.activity).preferences.putString(GameConstants.socialNetworkNameKey, "facebook");
		System.out.println("MainActivity.loginFb()");
		MainActivity activity = host.activity;
		// Five profile fields are requested: id, name, picture, email and gender.
		FacebookUser.FieldParams.FieldSet facebookFieldParams = new FacebookUser.FieldParams.FieldSet();
		facebookFieldParams.fields.add("id");
		facebookFieldParams.fields.add("name");
		facebookFieldParams.fields.add("picture");
		facebookFieldParams.fields.add("email");
		facebookFieldParams.fields.add("gender");
		FacebookUser.FieldParams facebookFields = new FacebookUser.FieldParams(facebookFieldParams, (byte) 0);
		// The return value is not kept; the request reads FacebookManager.helper directly.
		FacebookManager.peekInstance();
		// The ProfileListener gets the activity and the same HomeScreen callback used for failures
		// here.
		ProfileListener facebookProfileListener = new ProfileListener(activity, callback);
		FacebookUserRequest facebookRequest = new FacebookUserRequest(FacebookManager.helper);
		facebookRequest.user = facebookFields;
		facebookRequest.listener = facebookProfileListener;
		facebookRequest.execute2();
	}

}
