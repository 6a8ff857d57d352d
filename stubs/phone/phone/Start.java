package phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Phone stand-in's power button: run by JUnitCore from the README's start command, it starts the
 * app in Robolectric and hands the phone the commands typed on standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Phone.start().run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
