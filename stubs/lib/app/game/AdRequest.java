/*
 * Plain declaration for compiling dead code: the show request that the Unity Ads
 * ShowAdRunnable in app.game reads. Nothing in the game creates it. Written for this project.
 */
package app.game;

import java.util.Map;

final class AdRequest {
	String zoneId;
	Map<String, Object> options;
}
