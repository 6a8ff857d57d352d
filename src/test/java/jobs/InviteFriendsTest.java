/*
 * Seeds three friends through a system property before the phone starts, logs in with Facebook,
 * and opens the friends picker twice through openFriendsPicker. An Invite with nobody picked must
 * leave the chips unchanged. One pick followed by Select All then invites all three and pays three
 * times GameConstants.chipReward.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.game.GameConstants;
import app.game.GameContext;
import phone.Phone;

/**
 * Invite friends: the lobby's invite button, the invite popup, the friends picker with the
 * Facebook friends, one picked and Select All, Invite, and the chips for each invited friend; an
 * invite to nobody sends nothing and pays nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
	/** The lobby's invite button, then the invite popup's friends button: the picker's screen. */
	private static String openFriendsPicker(Phone phone) {
		phone.tap(626, 440);
		Player.waitFor(phone, "InviteDialog", 5);
		phone.tap(400, 70);
		// An avatar drawn at a fixed place shows the list is up, and the returned dump is used for
		// counting.
		return Player.waitFor(phone, "AvatarWidget2 490,315 160x40", 5);
	}

	@Test
	public void invitedFriendsEarnChips() {
		// These three names are the friends the picker lists, as the count of three below checks.
		System.setProperty("facebook.friends", "Bob,Cleo,Dan");
		Phone phone = Phone.start();
		Player.waitFor(phone, "FacebookLoginImage [facebook]", 30);
		phone.tap(400, 180);
		Player.waitFor(phone, "MenuTile [play now]", 10);
		GameContext game = Player.game(phone);
		long chips = game.profile.chips;

		openFriendsPicker(phone);
		phone.tap(400, 75);
		phone.waitSeconds(1);
		// An empty invite pays nothing.
		assertEquals(chips, game.profile.chips);

		String screen = openFriendsPicker(phone);
		// split yields one more piece than there are matches, so length - 1 counts the avatar
		// widgets: 3.
		assertEquals(screen, 3, screen.split("AvatarWidget2").length - 1);
		phone.tap(250, 330);
		// Select All after a single pick still counts each friend once, paying 3 rewards and not
		// 4.
		phone.tap(140, 75);
		phone.tap(400, 75);
		screen = Player.waitFor(phone, "RewardPopup2", 5);
		assertTrue(screen, screen.contains("Label \"" + 3 * GameConstants.chipReward + "\""));
		assertEquals(chips + 3 * GameConstants.chipReward, game.profile.chips);
	}
}
