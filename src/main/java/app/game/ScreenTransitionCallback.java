package app.game;

/**
 * Of the popup events, only countdown end, next hand and retry do anything. Countdown end starts the
 * leave-table transition, next hand (the New Game button) a new game; retry opens a LobbyScreen.
 */
public final class ScreenTransitionCallback implements ResultDialog2.ResultListener {
	private PlayScreen2	 screen;
	private final boolean animate;
	private final boolean enabled;

	public ScreenTransitionCallback( final PlayScreen2 screen, final boolean animateIn ) {
		this.screen = screen;
		this.animate = animateIn;
		this.enabled = true;
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final void onCountdownEnd() {
		// The animate flag comes from the constructor.
		this.screen.startTransition( false, this.animate, true, true );
		return;
	}

	@Override
	public final void onNewGame() {
	}

	@Override
	public final void onNextHand() {
		PlayScreen2.startNextGame( this.screen, false, this.animate, true, true );
		return;
	}

	@Override
	public final void onQuit() {
	}

	@Override
	public final void onRetry() {
		GameContext context = PlayScreen2.getGame( this.screen );
		context.setScreen( new LobbyScreen( context ) );
		return;
	}

	@Override
	public final void onViewResult() {
	}
}
