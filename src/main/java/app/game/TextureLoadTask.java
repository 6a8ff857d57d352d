/*
 * Runnable that decodes downloaded image bytes into a Pixmap, wraps it in a Texture and hands the
 * texture to the callback. Creating a Texture needs the GL context, so this must run on the render
 * thread.
 */
package app.game;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

final class TextureLoadTask implements Runnable {
	private ImageDownloadListener loader;
	private final byte[] data;
	private final AssetLoader.ImageCallback callback;

	TextureLoadTask(ImageDownloadListener loader, byte[] data,
			AssetLoader.ImageCallback callback) {
		this.loader = loader;
		this.data = data;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// Decodes the whole array, from offset 0 for data.length bytes. Bytes that cannot be
		// decoded make the Pixmap constructor throw before the callback runs.
		Pixmap pixmap = new Pixmap(data, 0, data.length);
		callback.onLoaded(new Texture(pixmap));
	}
}
