/*
 * Runs a Graph API GET for graphPath, which defaults to "me", but only while the context's session
 * is open; otherwise it reports the LOGIN error message to the listener. The request runs on a
 * RequestAsyncTask whose callback, GraphRequestCallback, later fills pager and calls
 * parseResponse. The listener's onThinking2 fires right after the task starts, so it comes before
 * any result. Subclasses change the path and query by overriding getGraphPath and getParameters.
 */
package app.game;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class FacebookGraphRequest<T> extends BaseAction {
   private String pendingCursor = null;
   RequestQueue<T> pager = null;
   GraphRequestCallback requestCallback = new GraphRequestCallback(this);
   public ProfileListener listener = null;
   public String graphPath = "me";

   public FacebookGraphRequest(RequestContext context) {
      super(context);
   }

   @Override
   protected final void onExecute() {
      RequestCallback callback = this.listener;
      // With the session closed no request is sent, and a null listener hears nothing.
      if(!this.context.isOpened()) {
         String message = ErrorCode.LOGIN.message();
         if(callback != null) {
            callback.onFail2(message);
         }
      } else {
         Session session = RequestContext.getActiveSession();
         Bundle parameters = this.getParameters();
         String path = this.getGraphPath();
         Request request = new Request(session, path, parameters, HttpMethod.GET);
         RequestCallback progressCallback = this.listener;
         // The callback is set before execute, so the response is always routed to
         // GraphRequestCallback.
         request.setCallback(this.requestCallback);
         new RequestAsyncTask(request).execute(new Void[0]);
         if(progressCallback != null) {
            progressCallback.onThinking2();
         }

      }
   }

   protected String getGraphPath() {
      return this.graphPath;
   }

   protected Bundle getParameters() {
      Bundle parameters = new Bundle();
      // Every request carries date_format=U, so an override that builds a new Bundle drops it
      // unless it adds the key again.
      parameters.putString("date_format", "U");
      return parameters;
   }

   // The result type is the type argument of the listener's generic superclass.
   protected T parseResponse(Response response) {
      // This needs a non-null listener whose runtime class directly extends a parameterized type.
      // For example, with an anonymous listener declared as extending a generic listener type with
      // argument Profile, resultType is Profile. Without a type argument the cast throws
      // ClassCastException, and GraphRequestCallback reports that through onException2.
      Class<?> listenerClass = this.listener.getClass();
      Type superclass = listenerClass.getGenericSuperclass();
      Type resultType = ((ParameterizedType)superclass).getActualTypeArguments()[0];
      return GraphResponseParser.parseResponse(response, resultType);
   }
}
