/*
 * Fetches an image with a plain HTTP GET and hands the outcome to an ImageCallback, which fills
 * the SpriteCache shared by all downloads. The sprite's key is the url it was fetched from.
 * Success and failure both set the cache's loading flag, so the cache moves on after either
 * result.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.net.HttpRequestBuilder;

/**
 * Downloads an image (an avatar picture) over HTTP; ImageDownloadListener follows redirects and
 * TextureLoadTask turns the bytes into a texture on the render thread.
 */
public final class AssetLoader {

   /**
    * Delegates to download; the two entry points behave the same.
    */
   public final void load(String url, ImageCallback callback) {
      this.download(url, callback);
   }

   public final void download(String url, ImageCallback callback) {
      Net.HttpRequest request = new HttpRequestBuilder().newRequest().method(Net.HttpMethods.GET).url(url).build();
      // The request is sent asynchronously; the listener gets the response later, apart from this
      // call.
      Gdx.net.sendHttpRequest(request, new ImageDownloadListener(this, callback));
   }

   /**
    * Puts the downloaded picture into the sprite cache under its url; either way the cache may
    * start its next download.
    */
   public static final class ImageCallback {
      private final SpriteCache cache;
      private final String url;

      public ImageCallback(SpriteCache cache, String url) {
         this.cache = cache;
         this.url = url;
      }

      public final void onLoaded(Texture texture) {
         this.cache.sprites.put(this.url, new Sprite(texture));
         // The same flag is set on failure, so only the presence of a sprites entry tells a loaded
         // url from a failed one.
         this.cache.loading = true;
      }

      public final void onFailed() {
         this.cache.loading = true;
      }
   }
}
