/*
 * Plain declaration for compiling dead code: the framework node provider that the
 * AccessibilityBridge in app.game wraps a provider in.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

class ProviderWrapper {
	ProviderWrapper(AccessibilityBridge.Provider provider) {
	}
}
