/*
 * Facebook session settings copied from a Builder: app id, namespace, read and publish permission
 * lists, default audience, login behaviour and the rerequest flag. The pending-login fields start
 * cleared, and hasPublishPermissions is true only when at least one publish permission was given.
 * toString renders the main fields on one line.
 */
package app.game;

import com.facebook.SessionDefaultAudience;
import com.facebook.SessionLoginBehavior;

import java.util.ArrayList;

public final class SessionConfig {

	String appId; // App ID

	private String namespace; // Namespace
	
	ArrayList readPermissions = null; // Read Permissions

	ArrayList publishPermissions = null; // Publish Permissions
	
	SessionDefaultAudience defaultAudience = null; // Default Audience

	SessionLoginBehavior loginBehavior = null; // Login Behaviour
	
	boolean hasPublishPermissions = false; // Has Publish Permissions
	
	boolean rerequest = false; // Rerequest
	
	private boolean pendingLogin = false; // Indicator for pending
	
	private String pendingToken = null;
	
	// SessionConfig constructor
	public SessionConfig(Builder b) {
		appId = b.appId;
		namespace = b.namespace;
		// The lists are assigned by reference, so the config and the builder share the same list
		// objects.
		readPermissions = b.readPermissions;
		publishPermissions = b.publishPermissions;
		defaultAudience = b.defaultAudience;
		loginBehavior = b.loginBehavior;
		rerequest = b.rerequest;
		pendingLogin = false;
		pendingToken = null;
		// The publish list must be non-null. The builder default is an empty list, which leaves
		// the flag false.
		if ( publishPermissions.size() > 0 ) {
			hasPublishPermissions = true;
		}
	}
	
	// Static Config Builder class
	public static final class Builder {

		public String appId = null; // App ID
		
		public String namespace = null; // Namespace
		
		public ArrayList readPermissions = new ArrayList(); // Read Permissions

		public ArrayList publishPermissions = new ArrayList(); // Publish Permissions
		
		/**
		 * The defaults of FRIENDS and SSO_WITH_FALLBACK let toString call name() on both fields
		 * unless someone sets them to null.
		 */
		public SessionDefaultAudience defaultAudience = SessionDefaultAudience.FRIENDS; // Default Audience

		SessionLoginBehavior loginBehavior = SessionLoginBehavior.SSO_WITH_FALLBACK; // Login Behaviour
		
		public boolean rerequest = false; // Rerequest
		
		private boolean pendingLogin = false; // Indicator for pending
		
		private String pendingToken = null;
		
	};
	
	public final String toString() {
		StringBuilder b = new StringBuilder();
		b.append("[ mAppId:").append(appId);
		b.append(", mNamespace:").append(namespace);
		b.append(", mDefaultAudience:").append(defaultAudience.name());
		b.append(", mLoginBehavior:").append(loginBehavior.name());
		b.append(", mReadPermissions:").append(readPermissions.toString());
		b.append(", mPublishPermissions:").append(publishPermissions.toString());
		b.append(" ]");
		return b.toString();
	};
	
}
