/*
 * Builds a full-screen pause panel that waits just above the visible area and slides down over the
 * game when opened and back up when closed. build must run before open or close, because it
 * creates the table they animate and attaches it to the screen's stage. open and close also pause
 * or resume the background music and keep the screen's pauseShown flag in step, which GameScreen
 * reads so it does not reopen the panel every frame. The three buttons resume play, return to the
 * main menu after a full restart, or exit the app.
 */
package elnoren.studio.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import elnoren.engine.core.ActorButton;
import elnoren.engine.core.ButtonFactory;
import elnoren.studio.asset.Assets;
import elnoren.studio.roadsurfer.AppExit;
import elnoren.studio.screens.GameScreen;
import elnoren.studio.screens.MenuScreen;
import elnoren.ui.scaled.BackgroundTable;
import elnoren.util.ScreenSize;

public class PauseMenu
{
	public BackgroundTable menuTable;

	private ActorButton resumeButton;
	private ActorButton menuButton;
	private ActorButton quitButton;

	private final float buttonScale = 0.8f;

	public void build(final GameScreen screen)
	{
		menuTable = new BackgroundTable(null, ScreenSize.screenWidth, ScreenSize.screenHeight);
		// A y equal to the table's own height puts it just above the top edge in the stage's y-up
		// coordinates, the same spot close slides it back to.
		menuTable.setPosition(0, menuTable.getHeight());

		quitButton = ButtonFactory.create(null,
				Assets.quitIconRegion,  Assets.quitIconRegion, 120, 120, true);
		quitButton.addListener(new QuitListener());

		menuButton = ButtonFactory.create(null,
				Assets.homeIconRegion,  Assets.homeIconRegion, 120, 120, true);
		menuButton.addListener(new ActorGestureListener()
		{
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);

				// close first resumes the music and clears pauseShown. restart(false) then zeroes
				// score and money, increments level and sets phase 0, before the menu screen
				// replaces this one.
				close(screen);
				screen.restart(false);
				screen.getGame().setScreen(new MenuScreen(screen.getGame(),"MainMenu Screen"));
			}
		});

		resumeButton = ButtonFactory.create(null,
				Assets.playIconRegion,  Assets.playIconRegion, 120, 120, true);
		resumeButton.addListener(new ActorGestureListener()
		{
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				super.touchUp(event, x, y, pointer, button);
				// close clears pauseShown before phase returns to 1, so a later pause tap can open
				// the panel again.
				close(screen);
				// back to the running phase
				GameScreen.phase = 1;
			}
		});

		// Rows stack top to bottom as resume, quit, home, each cell sized to its button's current
		// width and height.
		menuTable.add(resumeButton).size(resumeButton.getWidth(), resumeButton.getHeight()).center();
		menuTable.row();
		menuTable.add(quitButton).size(quitButton.getWidth(), quitButton.getHeight()).center();
		menuTable.row();
		menuTable.add(menuButton).size(menuButton.getWidth(), menuButton.getHeight()).center();

		screen.getStage().addActor(menuTable);
	}

	public void open(GameScreen screen)
	{
		Assets.backgroundMusic.pause();
		// pauseShown is set before the slide starts, so GameScreen stops calling open from the
		// next frame on.
		screen.pauseShown = true;
		menuTable.addAction(Actions.moveTo(0, 0, 0.5f));
	}

	public void close(GameScreen screen)
	{
		screen.pauseShown = false;
		Assets.backgroundMusic.play();
		menuTable.addAction(Actions.moveTo(0, menuTable.getHeight(), 0.5f));
	}

	class QuitListener extends ActorGestureListener
	{
		public void touchUp(InputEvent event, float x, float y,
		                    int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);

			// Exits straight away, without calling close or restart first.
			AppExit.exit();

		}
	}
}
