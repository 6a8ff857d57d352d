/*
 * Goes from the offline lobby through Play now to Select Points, the 77 option, and the city
 * panel. It then taps a city the balance cannot cover and waits for the NOT ENOUGH CHIPS dialog.
 * Each menu is given half a second before the next tap.
 */
package jobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

/**
 * Play now offers Play, Select Hand (2/5/7) and Select Points (33/55/77); each leads to the city
 * panel, and a city dearer than the balance brings the not-enough-chips dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ModesAndCitiesTest {
	@Test
	public void modesLeadToCitiesAndTooDearACityIsRefused() {
		Phone phone = Player.offline();
		phone.tap(90, 240);
		Player.waitFor(phone, "Image [select_points]", 5);
		phone.waitSeconds(0.5);
		phone.tap(670, 220);
		Player.waitFor(phone, "Image [points77]", 5);
		phone.waitSeconds(0.5);
		phone.tap(240, 220);
		// The city panel is shown once Singapore is drawn at its place.
		Player.waitFor(phone, "Image [singapore] 200,90", 5);
		phone.tap(760, 240);
		Player.waitFor(phone, "Label \"NOT   ENOUGH   CHIPS\"", 5);
	}
}
