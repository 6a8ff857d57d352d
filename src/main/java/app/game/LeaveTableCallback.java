/*
 * Runs when its target is shown. It logs the leave event and queues a lost-chips popup showing the
 * table's buy-in when chips is above zero. It then switches to the lobby screen and finally stops
 * the game state.
 */
package app.game;

public final class LeaveTableCallback implements VisibilityListener {
	
    private final long chips;
    private PlayScreen3 context;
    
    LeaveTableCallback(final PlayScreen3 context, final long chips) {
        this.context = context;
        this.chips = chips;
    }
    
	public final void onHide() {}
	
	public final void onShow() {
            this.context.game.activity.logEvent("EVENT LEAVE TABLE", "KEY LEAVE TABLE", "Leave table");
            if (this.chips > 0L) {
            this.context.game.enqueuePopup(new LostDialog(this.context.game, this.context.buyIn + "", "LOST   CHIPS"));}
            this.context.game.setScreen(new LobbyScreen(this.context.game));
            this.context.gameState.stop();
    }
}
