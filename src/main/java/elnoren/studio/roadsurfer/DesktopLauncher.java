package elnoren.studio.roadsurfer;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * The desktop start of the game, at the design size of ScreenSize.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "RoadSurfer";
		config.width = 960;
		config.height = 540;
		config.useGL20 = true;
		new LwjglApplication(new RacerGame(), config);
	}
}
