package jobs;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * Leaving an offline table with Save keeps the game: the next table entry offers CONTINUE GAME and
 * Yes brings back the same hand.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveAndResumeTest {
	@Test
	public void savedGameContinues() {
		Phone phone = Player.offline();
		phone.tap(90, 240);
		phone.waitSeconds(0.5);
		phone.tap(130, 220);
		Player.waitFor(phone, "Image [singapore] 200,90", 5);
		phone.tap(400, 240);
		Player.waitFor(phone, "Label \"Play\"", 5);
		phone.tap(400, 85);
		OfflineGameTest.until(phone, 30, "sprite arrow 370,190");
		for (int i = 0; i < 30; i++) {
			phone.frame();
		}
		List<int[]> hand = OfflineGameTest.cards(phone.screen(), 112);
		phone.tap(758, 438);
		Player.waitFor(phone, "Label \"LEAVE TABLE?\"", 5);
		phone.tap(560, 146);
		Player.waitFor(phone, "MenuTile [play now]", 10);
		phone.waitSeconds(1);
		phone.tap(90, 240);
		phone.waitSeconds(0.5);
		phone.tap(130, 220);
		phone.waitSeconds(1.5);
		phone.tap(400, 240);
		Player.waitFor(phone, "Label \"CONTINUE   GAME\"", 5);
		phone.tap(320, 147);
		OfflineGameTest.until(phone, 10, "sprite arrow 370,190");
		List<int[]> resumed = OfflineGameTest.cards(phone.screen(), 112);
		assertEquals(hand.size(), resumed.size());
		for (int i = 0; i < hand.size(); i++) {
			assertEquals(hand.get(i)[0] * 13 + hand.get(i)[1], resumed.get(i)[0] * 13 + resumed.get(i)[1]);
		}
	}
}
