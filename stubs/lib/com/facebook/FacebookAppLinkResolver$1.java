/*
 * Plain declaration for compiling dead code: the continuation of the Facebook SDK's app-link
 * resolver that the Bolts AppLinkContinuation in app.game holds (declared under the
 * name the code imports). Nothing in the game creates or runs it. Written for this project.
 */
package com.facebook;

import app.game.Task;
import app.game.TaskCompletion;

public class FacebookAppLinkResolver$1 implements Task {
	@Override
	public Object then(TaskCompletion task) {
		return null;
	}
}
