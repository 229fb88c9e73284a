/*
 * Tests GamePrefs against real preference files kept in a fresh temporary folder for each test,
 * through the Gdx.app that GameFixture installs.
 */
package elnoren.studio.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import elnoren.studio.GameFixture;

public class GamePrefsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void open()
	{
		GameFixture.installApp(folder.getRoot());
		// highScore is static and outlives a test, so it is cleared before open.
		GamePrefs.highScore = 0;
		GamePrefs.open();
	}

	@Test
	public void defaultsThenSavedValuesLastAcrossStarts()
	{
		assertEquals(0, GamePrefs.loadHighScore());
		assertEquals(1, GamePrefs.loadMissionId());
		assertTrue(GamePrefs.isSoundEnabled());

		GamePrefs.submitScore(120);
		GamePrefs.saveHighScore();
		GamePrefs.saveMissionId(3);
		GamePrefs.saveSoundEnabled(false);

		// Clearing the field and opening again acts as a new start, so the values can come only
		// from the file, named RoadSurfer in the folder.
		GamePrefs.highScore = 0;
		GamePrefs.open();
		assertEquals(120, GamePrefs.loadHighScore());
		assertEquals(3, GamePrefs.loadMissionId());
		assertEquals(false, GamePrefs.isSoundEnabled());
		assertTrue(new File(folder.getRoot(), "RoadSurfer").isFile());
	}

	@Test
	public void onlyAHigherScoreReplacesTheBestAndOnlyOnceSaved()
	{
		// 80 is below the best of 120, so it is expected to leave that best in place.
		GamePrefs.submitScore(120);
		GamePrefs.submitScore(80);
		assertEquals(120, GamePrefs.highScore);

		// Not saved yet: loading reads the stored best back.
		assertEquals(0, GamePrefs.loadHighScore());
	}
}
