package app.game;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

final class ChildChangedListener extends ChangeListener {
    private BaseScreen popup;

    ChildChangedListener(BaseScreen baseScreen) {
        super();
        popup = baseScreen;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {
        // Only changes from actors registered in actorStates give their value to result and close
        // the popup.
        if (!popup.actorStates.containsKey(actor)) {
            return;
        }
        // Climbs to the direct child of bodyTable; an actor outside bodyTable reaches a null
        // parent and throws.
        while (actor.getParent() != popup.bodyTable) {
            actor = actor.getParent();
        }
        popup.result(popup.actorStates.get(actor));
        popup.hide();
        popup.hidden = false;
    }
}
