package phone;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Phone stand-in: Robolectric has no EGL, so libGDX's check for OpenGL ES 2.0 is answered yes.
 * Registered in robolectric.properties, with com.badlogic.gdx.backends.android instrumented.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics")
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Always true in this shadow, unlike libGDX, which asks EGL whether any ES 2.0 config
		// exists.
		return true;
	}
}
