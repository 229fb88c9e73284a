package elnoren.studio.roadsurfer;

import com.badlogic.gdx.Game;

import elnoren.studio.asset.Assets;
import elnoren.studio.level.GamePrefs;
import elnoren.studio.screens.MenuScreen;
import elnoren.util.ScreenSize;

/**
 * The game that every start runs: sizes, then preferences, then assets, then the main menu.
 */
public class RacerGame extends Game
{
	@Override
	public void create()
	{
		// Sizes come before the regions that read them, preferences before the music that
		// checks the sound flag.
		ScreenSize.updateSizes();
		GamePrefs.open();
		Assets.loadAll();
		setScreen(new MenuScreen(this, "MainMenu Screen"));
	}

	@Override
	public void dispose()
	{
		super.dispose();
		Assets.disposeAll();
	}
}
