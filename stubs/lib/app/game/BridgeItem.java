/*
 * Plain declaration for compiling dead code: the node-info wrapper that the support-library
 * accessibility classes in app.game pass around.
 * Nothing in the game creates or runs it. Written for this project.
 */
package app.game;

class BridgeItem {
	private final Object info;

	BridgeItem(Object info) {
		this.info = info;
	}

	Object getInfo() {
		return info;
	}

	Object getValue() {
		return info;
	}
}
