/*
 * Opens a resolver dialog on the activity carrying a fixed share message about playing the game.
 */
package app.game;

import com.weltavik.card.game.free.MainActivity;

public final class ShareRunnable implements Runnable
{
	private MainActivity activity;

	public ShareRunnable(MainActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run()
	{
		new ResolverDialog(activity, "Hey I m playing Hearts Card Game from my phone.").show();
	}
}
