/*
 * Plain declaration for compiling dead code: the members of this support-library (v4) class that
 * the decompiled support-library clones in app.game call, under the names the code writes. Nothing
 * in the game creates or runs it. Written for this project.
 */
package android.support.v4.view;

public class PagerTabStrip {
	public ViewPager ˊ;
}
