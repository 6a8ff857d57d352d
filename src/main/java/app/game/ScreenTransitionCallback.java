package app.game;

/**
 * Of the popup events, only countdown end, next hand and retry do anything. Countdown end and next
 * hand start the same transition; retry opens a LobbyScreen.
 */
public final class ScreenTransitionCallback implements ResultDialog2.ResultListener {
	private PlayScreen2	 game;
	private final boolean animate;
	private final boolean enabled;

	public ScreenTransitionCallback( final PlayScreen2 game, final boolean animateIn ) {
		this.game = game;
		this.animate = animateIn;
		this.enabled = true;
	}

	@Override
	public final void onClose() {
	}

	@Override
	public final void onCountdownEnd() {
		// Same call as onNextHand. Only the animate flag varies, and it comes from the
		// constructor.
		this.game.startTransition( false, this.animate, true, true );
		return;
	}

	@Override
	public final void onNewGame() {
	}

	@Override
	public final void onNextHand() {
		PlayScreen2.startTransitionFor( this.game, false, this.animate, true, true );
		return;
	}

	@Override
	public final void onQuit() {
	}

	@Override
	public final void onRetry() {
		GameContext context = PlayScreen2.getGame( this.game );
		context.setScreen( new LobbyScreen( context ) );
		return;
	}

	@Override
	public final void onViewResult() {
	}
}
