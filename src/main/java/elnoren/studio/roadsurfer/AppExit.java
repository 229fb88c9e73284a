package elnoren.studio.roadsurfer;

import com.badlogic.gdx.Gdx;

public class AppExit
{
	/**
	 * Ends the app through the running libGDX backend.
	 */
	public static void exit()
	{
		Gdx.app.exit();
	}
}
