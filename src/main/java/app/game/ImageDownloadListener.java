/*
 * Handles the HTTP response for an image download. A 301 or 302 redirect starts the download again
 * at the Location header, using the same downloader and callback. A 200 response passes the bytes
 * to a TextureLoadTask that runs on the render thread. Any other status, and any transport
 * failure, calls onFailed when a callback exists.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

final class ImageDownloadListener implements Net.HttpResponseListener
{
   private AssetLoader downloader;
   private final AssetLoader.ImageCallback callback;

   ImageDownloadListener(AssetLoader downloader, AssetLoader.ImageCallback callback)
   {
      this.downloader = downloader;
      this.callback = callback;
   }

   @Override
   public final void handleHttpResponse(Net.HttpResponse httpResponse)
   {
      int statusCode = httpResponse.getStatus().getStatusCode();
      // Redirects are checked first, so a 301 or 302 never reaches the status-200 test.
      if(statusCode != 301 && statusCode != 302)
      {
         if(statusCode != 200)
         {
            Gdx.app.log("NetAPITest", "An error ocurred since statusCode is not OK");
            if(this.callback != null)
            {
                  this.callback.onFailed();
            }

         }
         else if(this.callback != null)
         {
            // The body is read here on the response thread, and only the bytes are handed on to
            // the posted task.
            final byte[] downloadedBytes = httpResponse.getResult();
            // postRunnable runs the task on the application's render thread, not on the network
            // thread that delivered this response.
            Gdx.app.postRunnable(new TextureLoadTask(this, downloadedBytes, this.callback));
         }
      }
      else
      {
         String url = httpResponse.getHeader("Location");
         this.downloader.download(url, this.callback);
      }

   }

   @Override
   public final void failed(Throwable error)
   {
      System.out.println((new StringBuilder("ImageDownloader.downloadImage(...).new HttpResponseListener() {...}.failed()")).append(error.getMessage()).toString());
      if(this.callback != null)
      {
         this.callback.onFailed();
      }

   }

   @Override
   public final void cancelled()
   {
      // Cancellation only logs, so the callback receives neither onFailed nor a loaded image.
      System.out.println("ImageDownloader.downloadImage(...).new HttpResponseListener() {...}.cancelled()");
   }
}
