/*
 * FriendsCallback that marks the friends picker as loaded and posts a FriendsTableFiller with the
 * delivered items and the target table to the libGDX application thread.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.ArrayList;

public final class SessionCallback
    implements FriendsCallback
{
    final FriendsPickerScreen owner;
    private final Table table;

    SessionCallback(FriendsPickerScreen menu, Table table)
    {
        this.owner = menu;
        this.table = table;
    }

    public final void deliver(ArrayList items)
    {
        owner.itemsLoaded = true;
        // postRunnable runs the filler on the rendering thread before the next frame, so the
        // scene2d table is changed there.
        Gdx.app.postRunnable(new FriendsTableFiller(this, items, this.table));
    }
}
