/*
 * Logs through Gdx.app when two caller flags are both true, after switching on the logging flags
 * of several engine classes.
 */
package elnoren.util;

import com.badlogic.gdx.Gdx;

import elnoren.engine.core.AnalyticsFlags;
import elnoren.engine.core.BaseScreen;
import elnoren.engine.core.ScaledGroup;
import elnoren.engine.core.SoundFlags;
import elnoren.engine.core.TutorialFlags;

public class DebugLog
{
	private static void enableFlags()
	{
		debugEnabled = true;
		ScreenSize.enabled = true;
		BaseScreen.logging = true;
		SoundFlags.logging = true;
		TutorialFlags.logging = true;
		ScaledGroup.logging = true;
		AnalyticsFlags.logging = false;
	}

	/**
	 * enableFlags sets debugEnabled to true on every call, so in practice the check below depends
	 * only on flag1 and flag2.
	 */
	public static void logIf(boolean flag1, boolean flag2, String tag, String message)
	{
		// Flags are forced on before every log call
		enableFlags();
		if (debugEnabled && flag1 && flag2)
		{
			Gdx.app.log(tag, message);
		}
	}

	private static boolean debugEnabled = false;
}
