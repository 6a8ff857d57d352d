/*
 * Plain declaration, written for this project, of the members of this support-library (v4) class
 * that the support-library helpers in app.game call. Nothing in the game creates or runs it; it
 * only has to compile.
 */
package android.support.v4.view;

/**
 * Extends nothing here; the library's PagerTabStrip is a view.
 */
public class PagerTabStrip {
	public ViewPager pager;
}
