/*
 * Click handler that moves the strip's pager back one page.
 */
package app.game;

import android.support.v4.view.PagerTabStrip;
import android.view.View;

public final class TabClickListener implements View.OnClickListener {

	/**
	 * The pager's current item is read through this strip at each click.
	 */
	private PagerTabStrip tabStrip;

	public TabClickListener(PagerTabStrip tabStrip) {
		this.tabStrip = tabStrip;
	}

	@Override
	public final void onClick(View view) {
		// Selects the item before the current one.
		tabStrip.pager.setCurrentItem(tabStrip.pager.curItem - 1);
	}

}
