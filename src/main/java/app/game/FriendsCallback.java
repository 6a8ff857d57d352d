/*
 * Callback contract with one method that receives a response as a raw, untyped ArrayList.
 */
package app.game;

import java.util.ArrayList;

public interface FriendsCallback{
	public void deliver(ArrayList response);

}
