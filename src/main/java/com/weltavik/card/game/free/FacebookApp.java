/*
 * Configures the Facebook session once, when the application process starts and before any
 * activity runs. It sorts a fixed set of permissions into read and publish lists, fills in the app
 * details and default audience, and hands the finished SessionConfig to FacebookManager.
 */
package com.weltavik.card.game.free;

import android.app.Application;

import com.facebook.SessionDefaultAudience;

import app.game.FacebookManager;
import app.game.FacebookPermission;
import app.game.SessionConfig;

public class FacebookApp extends Application 
{

	@Override
	public void onCreate() 
	{
		super.onCreate();
		
		FacebookPermission[] permissions =
		    { FacebookPermission.PUBLIC_PROFILE,  
			
			FacebookPermission.EMAIL,
			FacebookPermission.USER_LIKES, 
			FacebookPermission.PUBLISH_ACTION,FacebookPermission.USER_ABOUT_ME, FacebookPermission.USER_FRIENDS };
		
		SessionConfig.Builder builder = new SessionConfig.Builder();
		
		
		 builder.appId = "YOUR_FACEBOOK_APP_ID";
		 builder.namespace = "YOUR_FACEBOOK_NAMESPACE";
	    builder.defaultAudience = SessionDefaultAudience.FRIENDS;
	    // Each permission goes into the list that matches its type; a permission of any other type
	    // is dropped.
	    for (FacebookPermission permission : permissions) {
	      switch (permission.getType()) {
	      case READ:
	        builder.readPermissions.add(permission.getValue());
	        break;
	      case PUBLISH:
	        builder.publishPermissions.add(permission.getValue());
	        break;
	      default:
	        break;
	      }
	    }
	    builder.rerequest = true;
	    // The config is built only after every builder field is set, so rerequest and both
	    // permission lists are included.
	    SessionConfig facebookConfig = new SessionConfig(builder);
	    FacebookManager.setConfig(facebookConfig);
	  
		

		
		
		
	}

}
