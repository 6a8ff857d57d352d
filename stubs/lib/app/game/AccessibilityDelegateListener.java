/*
 * Plain declaration for compiling dead code: the accessibility delegate listener that the
 * AccessibilityDelegateAdapter in app.game implements; it is the listener type of
 * AccessibilityDelegateCompat2.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

interface AccessibilityDelegateListener extends AccessibilityDelegateCompat2.AccessibilityDelegateListener {
}
