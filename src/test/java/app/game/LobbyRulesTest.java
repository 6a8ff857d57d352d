/*
 * Builds lobby screens and dialogs on the shared headless game, then reads back the fields and
 * actors they derive from the profile's chips and xp. The constructor first adds the lobby
 * background and the city atlas the screens draw. Each test sets chips or xp before constructing a
 * screen, because the value is read at construction. Chips and xp are saved when the instance is
 * made and written back after every test, so the shared game is left as it was found.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import aurelienribon.tweenengine.TweenCallback;

import org.junit.After;
import org.junit.Test;

/**
 * Rules the lobby's screens hold: which city is preselected for a balance, which decks stay locked
 * at a level, and that a daily spin pays its prize once.
 */
public class LobbyRulesTest {
	private final GameContext game = Headless.start();
	/**
	 * Captured at construction, before any test changes them. restoreProfile writes them back.
	 */
	private final long chips = game.profile.chips, xp = game.profile.xp;

	public LobbyRulesTest() {
		game.inputMultiplexer = new InputMultiplexer();
		// Added only once, because the game and its skin outlive each test instance.
		if (!game.textureSkin.has("main_bg", Texture.class)) {
			game.textureSkin.add("main_bg", new Texture("data/main_bg.jpg"));
		}
		CardAssets.assets.load("data/atlas/city.atlas", TextureAtlas.class);
		// finishLoading blocks until the queued atlas is loaded, so screens built afterwards can
		// take regions from it.
		CardAssets.assets.finishLoading();
	}

	/** The headless game is shared with the other tests. */
	@After
	public void restoreProfile() {
		game.profile.chips = chips;
		game.profile.xp = xp;
	}

	private int preselectedCity(long chips) {
		game.profile.chips = chips;
		// The city is chosen when the screen is constructed, so each call builds a new screen
		// after setting chips.
		return new LobbyScreen(game).selectedCity;
	}

	@Test
	public void richestAffordableCityIsPreselected() {
		assertEquals(0, preselectedCity(4999));
		assertEquals(3, preselectedCity(100000));
		assertEquals(9, preselectedCity(100000000));
	}

	@Test
	public void levelBarRightEndOverlapsTheLastGreenPiece() {
		LobbyScreen lobby = new LobbyScreen(game);
		lobby.levelBarSprite.setPosition(100, 100);
		// Drawing needs an open batch. The 3 is the number of middle green pieces drawn after the
		// left end.
		game.batch.begin();
		LobbyScreen.drawLevelBar(lobby, game.batch, 3);
		game.batch.end();
		// The left end and three middle pieces; the right end starts 2 back over the last one.
		float fillEnd = 100 + lobby.greenEndSprite.getWidth() + 3 * lobby.greenMidSprite.getWidth();
		assertEquals(fillEnd - 2, lobby.greenEndSprite.getX(), 0);
	}

	/**
	 * A depth-first search through nested groups. A null name matches any actor of the given kind.
	 * The first match in child order is returned, or null if there is none.
	 */
	private static <T extends Actor> T find(Group group, Class<T> kind, String name) {
		for (Actor actor : group.getChildren()) {
			if (kind.isInstance(actor) && (name == null || name.equals(actor.getName()))) {
				return kind.cast(actor);
			}
			if (actor instanceof Group) {
				T found = find((Group) actor, kind, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void deckIsLockedUntilItsLevel() {
		// Union_Jack unlocks at level 5; 0 xp is level 1 and 1000 xp is far above 5.
		game.profile.xp = 0;
		// xp is read when the dialog is built, so a second dialog is made after raising xp.
		DecksDialog early = new DecksDialog(game, DecksDialog.DeckCategory.COUNTRY);
		assertNotNull(find(early, LockedLevelImage.class, null));
		assertNull(find(early, Actor.class, "Union_Jack"));
		game.profile.xp = 1000;
		DecksDialog later = new DecksDialog(game, DecksDialog.DeckCategory.COUNTRY);
		assertNull(find(later, LockedLevelImage.class, null));
		assertNotNull(find(later, Actor.class, "Union_Jack"));
	}

	@Test
	public void spinEndPaysThePrizeOnceAndFreesTheWheel() {
		game.profile.chips = 1000;
		RewardState wheel = new RewardState(game);
		// The wheel stopped on segment 0, worth 15,000 chips.
		wheel.spinning = true;
		wheel.selectedIndex = 0;
		// The COMPLETE event is sent here directly, as if the wheel's spin tween had finished, so
		// the prize at selectedIndex is paid.
		new RewardTweenCallback(wheel).onEvent(TweenCallback.COMPLETE, null);
		assertEquals(16000, game.profile.chips);
		assertFalse(wheel.spinning);
		// The reward banner plays out and goes; nothing more is paid.
		for (int i = 0; i < 10; i++) {
			// Ten one-second act steps give the banner's actions time to run out.
			wheel.act(1);
		}
		assertEquals(16000, game.profile.chips);
	}
}
