/*
 * Server response handler for a profile update. On error it serializes its copy of the parameters
 * to a local file. On success it hands the result to a ProfileSaveTask, which runs on the libGDX
 * application thread.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Answer of a profile update. A failed update is kept in pData.txt, to be sent again at the next
 * start or login; a delivered one empties the file. The parameters are copied because the map
 * the game hands in is reused for its next request.
 */
final class ProfileCallback implements ServerHelper.ResponseCallback {
	private final GameContext game;
	private final boolean sync;
	private final Map params;

	ProfileCallback(GameContext game, boolean sync, Map params) {
		this.game = game;
		this.sync = sync;
		this.params = new HashMap(params);
	}

	@Override
	public final void onError(String message) {
		System.out.println("ProfileCallback.onError() " + message);
		try {
			FileHandle fileHandle = Gdx.files.local("pData.txt");
			// write(false) overwrites the file, so it holds only the latest failed parameters. Any
			// failure here is printed and ignored.
			try (OutputStream stream = fileHandle.write(false)) {
				ObjectOutputStream out = new ObjectOutputStream(stream);
				out.writeObject(params);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSuccess(String result) {
		// postRunnable moves the work to the render thread instead of running it on the calling
		// thread.
		Gdx.app.postRunnable(new ProfileSaveTask(this, sync, result));
	}
}
