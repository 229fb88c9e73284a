/*
 * Checks that DebugLog.logIf writes a "tag: message" entry into the list returned by
 * GameFixture.installApp only when both boolean flags are true.
 */
package elnoren.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import elnoren.studio.GameFixture;

public class DebugLogTest
{
	@Test
	public void logsOnlyWhenBothFlagsAreSet()
	{
		List<String> log = GameFixture.installApp(new File("target"));

		DebugLog.logIf(true, true, "Game", "started");
		DebugLog.logIf(true, false, "Game", "hidden");
		DebugLog.logIf(false, true, "Game", "hidden");

		// Only the true/true call may appear, so a single entry is expected.
		assertEquals(Arrays.asList("Game: started"), log);
	}
}
