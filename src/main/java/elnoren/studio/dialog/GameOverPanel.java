/*
 * Builds a game-over dialog as a BackgroundTable that starts above the top of the screen and
 * slides in or out with half-second moveTo actions. build must run once before show or hide,
 * because those use the table and labels that build creates, and build also adds the table to the
 * screen's stage. show raises the static coin counter, fills the labels from GameScreen.scoreText
 * or the stored high score, and sets gameOverShown. hide clears that flag and slides the table
 * below the screen. The two buttons hide the panel and restart the screen, then either open a new
 * MenuScreen or return to play at the saved mission.
 */
package elnoren.studio.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import elnoren.engine.core.ActorButton;
import elnoren.engine.core.ButtonFactory;
import elnoren.ui.scaled.BackgroundTable;
import elnoren.ui.scaled.TextLabel;
import elnoren.studio.asset.Assets;
import elnoren.studio.level.GamePrefs;
import elnoren.studio.screens.GameScreen;
import elnoren.studio.screens.MenuScreen;

import static elnoren.util.ScreenSize.screenHeight;
import static elnoren.util.ScreenSize.screenWidth;

public class GameOverPanel {

    public BackgroundTable table;
    public TextLabel titleLabel;
    public TextLabel scoreLabel;
    private ActorButton retryButton;
    private ActorButton titleButton;
    private ActorButton menuButton;
    private final float defaultScale = 1;

    /**
     * The sizes are read from ScreenSize once, when the panel is constructed, so later changes to
     * the screen size do not resize it.
     */
    private final float tableHeight = screenHeight / 1.8f;
    private final float tableWidth = screenWidth / 2;

    public void build(GameScreen screen) {

        table = new BackgroundTable(Assets.boardRegion, tableWidth, tableHeight);
        // The table is centred horizontally and placed one full table height above the top edge,
        // so it is hidden until show runs; for example, screenWidth 1280 gives tableWidth 640 and
        // x = 320.
        table.setPosition(screenWidth / 2 - table.getWidth() / 2, screenHeight + table.getHeight());

        titleLabel = new TextLabel(Assets.font, 0, 0, false);
        scoreLabel = new TextLabel(Assets.font, 0, 0, false);

        titleButton = ButtonFactory.create(null, Assets.gameOverRegion, Assets.gameOverRegion, 280, 64.28571f, true);
        menuButton = ButtonFactory.create(null, Assets.homeIconRegion, Assets.homeIconRegion, 100, 100, true);
        menuButton.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The panel is hidden before the screen restarts and the game switches to a new
                // MenuScreen.
                hide(screen);
                screen.restart(true);
                screen.getGame().setScreen(new MenuScreen(screen.getGame(), "MainMenu Screen"));


            }
        });

        retryButton = ButtonFactory.create(null, Assets.startIconRegion, Assets.startIconRegion, 100, 100, true);
        retryButton.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // The restart runs first; then level is reset to the saved mission id (1 if none
                // is stored) and phase to 0, and the panel is hidden last.
                screen.restart(true);
                GameScreen.level = GamePrefs.loadMissionId();
                GameScreen.phase = 0;
                hide(screen);
            }
        });

        table.add(titleButton).size(titleButton.getWidth(), titleButton.getHeight()).center();
        table.row();
        table.add(titleLabel).size(tableWidth / 4f, 10).center();
        table.row();
        table.add(scoreLabel).size(tableWidth / 4f, 50).center();
        table.row();
        // The menu and retry buttons share the last row, and retry expands to take the remaining
        // space.
        table.add(menuButton).size(menuButton.getWidth(), menuButton.getHeight()).fill();
        table.add(retryButton).size(retryButton.getWidth(), retryButton.getHeight()).expand().fill();
        screen.getStage().addActor(table);
    }

    public void show(GameScreen screen) {
        GameScreen.coins++;
        // If scoreText contains "NEW", a fixed message is shown; otherwise the stored high score
        // is read, which also overwrites GamePrefs.highScore with the saved value.
        scoreLabel.setText(GameScreen.scoreText.contains("NEW") ? " Great Work " : "Best Score: " + GamePrefs.loadHighScore());

        titleLabel.setText(GameScreen.scoreText);

        screen.gameOverShown = true;
        // The table slides in to one fifth of the screen height and keeps its horizontal centre.
        table.addAction(Actions.moveTo(screenWidth / 2 - table.getWidth() / 2, screenHeight / 5, 0.5f));
    }

    public void hide(GameScreen screen) {
        screen.gameOverShown = false;
        // The table slides to 1.1 table heights below the bottom edge, not back to its starting
        // point above the screen, so the next show animates it upward from there.
        table.addAction(Actions.moveTo(screenWidth / 2 - table.getWidth() / 2, table.getHeight() * -1.1f, 0.5f));
    }

}
