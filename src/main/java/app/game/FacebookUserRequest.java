/*
 * Describes a Graph API request for one user. The base request supplies the path, the parameters
 * come from the optional field selection, and the reply is wrapped in a FacebookUser.
 */
package app.game;

import android.os.Bundle;

import com.facebook.Response;
import com.facebook.model.GraphUser;

public final class FacebookUserRequest extends FacebookGraphRequest {
    public FacebookUser.FieldParams user;
    
    public FacebookUserRequest(RequestContext requestContext)
    {
      super(requestContext);
    }
    
    @Override
    protected final Object parseResponse(Response response)
    {
      // The response's graph object is viewed as a GraphUser and handed to FacebookUser to read
      // its fields.
      GraphUser graphUser = response.getGraphObjectAs(GraphUser.class);
      return new FacebookUser(graphUser);
    }
    
    @Override
    protected final String getGraphPath()
    {
      return graphPath;
    }
    
    @Override
    protected final Bundle getParameters()
    {
      // With no field selection set, the request carries null parameters.
      if (user != null) {
        return user.params;
      }
      return null;
    }
  }
