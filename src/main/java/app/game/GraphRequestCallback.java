/*
 * Handles completion for requests from FacebookGraphRequest and for the next and previous page
 * requests it chains, so every page returns here. Errors go to the listener's onException2. A
 * response with a graph object refreshes the pager links, is parsed by owner.parseResponse and is
 * passed to onSuccess. A response with neither an error nor a graph object produces no callback.
 */
package app.game;

import com.facebook.FacebookRequestError;
import com.facebook.Request;
import com.facebook.Response;

final class GraphRequestCallback implements Request.Callback {
   private FacebookGraphRequest owner;

   GraphRequestCallback(FacebookGraphRequest owner) {
      this.owner = owner;
   }

   @Override
   public final void onCompleted(Response response) {
      RequestCallback callback = this.owner.listener;
      FacebookRequestError error = response.getError();
      // With a null listener, errors and results are both dropped.
      if(error != null) {
         Exception exception = error.getException();
         if(callback != null) {
            exception = error.getException();
            callback.onException2(exception);
         }
      } else {
         if(response.getGraphObject() != null) {
            if(callback != null) {
               try {
                  // Wire the next/previous page requests into the listener's pager.
                  if(this.owner.listener != null) {
                     // One RequestQueue per owner is created on the first success and reused, so
                     // each page overwrites its links.
                     if(this.owner.pager == null) {
                        this.owner.pager = new RequestQueue(this.owner);
                     }

                     Request nextRequest = response.getRequestForPagedResults(Response.PagingDirection.NEXT);
                     if(nextRequest != null) {
                        nextRequest.setCallback(this.owner.requestCallback);
                     }

                     // firstRequest holds the NEXT page and lastRequest the PREVIOUS one. Either
                     // is null when the response has no such page.
                     this.owner.pager.firstRequest = nextRequest;
                     Request previousRequest = response.getRequestForPagedResults(Response.PagingDirection.PREVIOUS);
                     if(previousRequest != null) {
                        previousRequest.setCallback(this.owner.requestCallback);
                     }

                     this.owner.pager.lastRequest = previousRequest;
                     // The listener sees the refreshed pager before onSuccess runs.
                     this.owner.listener.request = this.owner.pager;
                  }

                  Object result = this.owner.parseResponse(response);
                  callback.onSuccess(result);
               } catch (Exception e) {
                  callback.onException2(e);
               }
            }
         }
      }
   }
}
