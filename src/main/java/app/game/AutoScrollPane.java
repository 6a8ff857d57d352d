/*
 * Scroll pane that, on its first act, shifts horizontally to the owner's selected item at 600
 * units per item.
 */
package app.game;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class AutoScrollPane extends ScrollPane {
	private boolean scrolled;
	private AvatarShopPanel owner;
	
	AutoScrollPane(AvatarShopPanel dialog, Table table) {
		super(table);
		owner = dialog;
	}
	
	@Override
	public final void act(float delta) {
		if (!scrolled) {
			scrolled = true;
			
			// The flag makes this run once; for example, selectedIndex 2 moves the view 1200 units
			// right.
			setScrollX(getScrollX() + owner.selectedIndex * 600);
		}
		
		super.act(delta);
	}
}
