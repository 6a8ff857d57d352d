/*
 * Plain declaration for compiling dead code: the node provider source that the BundleSourceAdapter
 * in app.game implements; it is the provider type of AccessibilityBridge.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

interface Provider extends AccessibilityBridge.Provider {
}
