package elnoren.studio;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.math.Vector2;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import elnoren.studio.asset.Assets;
import elnoren.studio.entity.Player;
import elnoren.studio.game.GameWorld;
import elnoren.studio.parallax.ParallaxBackground;
import elnoren.util.ScreenSize;

/**
 * What the game's start sets up before play, without GL: the 960 x 540 design screen, sounds that
 * play nothing, a cleared round, and where asked a Gdx.app that keeps preferences in a folder and
 * records log lines.
 */
public final class GameFixture
{
	public static void setUp()
	{
		ScreenSize.screenWidth = ScreenSize.viewWidth = ScreenSize.designWidth = 960;
		ScreenSize.screenHeight = ScreenSize.viewHeight = ScreenSize.designHeight = 540;
		Sound silent = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> method.getReturnType() == long.class ? 0L : null);
		Assets.coinSound = Assets.owSound = Assets.yesSound = Assets.yaySound = Assets.wowSound = silent;
		Assets.metalHitSound = silent;
		Player.boostActive = Player.magnetActive = Player.shieldActive = false;
		GameWorld.score = 0;
		GameWorld.gravity = 0;
		setScrollSpeed(0);
	}

	/**
	 * The background's scroll speed, which every falling entity reads; ParallaxBackground sets it
	 * only where GL is.
	 */
	public static void setScrollSpeed(float speedY)
	{
		try
		{
			Field speed = ParallaxBackground.class.getDeclaredField("speed");
			speed.setAccessible(true);
			((Vector2) speed.get(null)).y = speedY;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Installs a Gdx.app whose preferences live in the given folder; returns the log lines it gets.
	 */
	public static List<String> installApp(File preferencesFolder)
	{
		List<String> log = new ArrayList<String>();
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
				new Class<?>[] { Application.class }, (proxy, method, args) -> {
					if (method.getName().equals("getPreferences"))
					{
						return new LwjglPreferences(
								new LwjglFileHandle(new File(preferencesFolder, (String) args[0]), FileType.Absolute));
					}
					if (method.getName().equals("log") && args.length == 2)
					{
						log.add(args[0] + ": " + args[1]);
					}
					return null;
				});
		return log;
	}
}
