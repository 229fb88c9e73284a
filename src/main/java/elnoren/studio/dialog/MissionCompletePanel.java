/*
 * Builds a mission-complete dialog, a BackgroundTable with a title image, four text rows and a
 * continue button, which slides in from above the screen and out below it. build must run once
 * before show or hide and adds the table to the screen's stage. show sets missionCompleteShown and
 * fills the mission, result and reward rows from GameScreen and Player statics at that moment.
 * hide clears the flag. The continue button hides the panel, resets the round and sets the game
 * phase back to 0.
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
import elnoren.studio.entity.Player;
import elnoren.studio.screens.GameScreen;

import static elnoren.util.ScreenSize.screenHeight;
import static elnoren.util.ScreenSize.screenWidth;

public class MissionCompletePanel {

    public TextLabel rewardLabel;
    public TextLabel bestScoreLabel;
    public BackgroundTable table;
    public TextLabel missionLabel;
    public TextLabel resultLabel;
    private ActorButton titleButton;
    private ActorButton continueButton;

    private final float defaultScale = 1;

    /**
     * This table is taller than the game-over table (screenHeight / 1.3 against / 1.8) so that it
     * fits five rows below the title.
     */
    private final float tableHeight = screenHeight / 1.3f;
    private final float tableWidth = screenWidth / 2;

    public void build(GameScreen screen) {

        table = new BackgroundTable(Assets.boardRegion, tableWidth, tableHeight);
        // The table starts one full table height above the top edge, so it stays off screen until
        // show moves it.
        table.setPosition(screenWidth / 2 - table.getWidth() / 2, screenHeight + table.getHeight());

        titleButton = ButtonFactory.create(null, Assets.wonderfulRegion, Assets.wonderfulRegion, 275, 79, true);

        missionLabel = new TextLabel(Assets.font, 0, 0, false);
        resultLabel = new TextLabel(Assets.font, 0, 0, false);
        bestScoreLabel = new TextLabel(Assets.font, 0, 0, false);
        rewardLabel = new TextLabel(Assets.font, 0, 0, false);

        continueButton = ButtonFactory.create(null, Assets.playIconRegion, Assets.playIconRegion, 100, 100, true);
        continueButton.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                hide(screen);
                // The panel is hidden first, then resetRound(false) runs, and phase 0 is set last.
                screen.resetRound(false);
                GameScreen.phase = 0;
            }
        });

        // The rows are stacked in order: title, mission, result, reward, best score, then the
        // continue button, which expands to fill the remaining space.
        table.add(titleButton).size(titleButton.getWidth(), titleButton.getHeight()).center();
        table.row();
        table.add(missionLabel).size(tableWidth / 1.5f, 30).center();
        table.row();
        table.add(resultLabel).size(tableWidth / 1.5f, 30).center();
        table.row();
        table.add(rewardLabel).size(tableWidth / 1.5f, 30).center();
        table.row();
        table.add(bestScoreLabel).size(tableWidth / 1.5f, 30).center();
        table.row();
        table.add(continueButton).size(continueButton.getWidth(), continueButton.getHeight()).expand().fill();
        screen.getStage().addActor(table);
    }

    /**
     * Sets missionCompleteShown, so GameScreen shows the panel once per completed mission.
     */
    public void show(GameScreen screen) {
        screen.missionCompleteShown = true;
        // The result row repeats GameScreen.scoreText unchanged.
        resultLabel.setText(GameScreen.scoreText);

        // For example, level 3 gives "MISSION 3 COMPLETED".
        missionLabel.setText("MISSION " + GameScreen.level + " COMPLETED");

        // The money shown is Player.money at the time show() runs.
        rewardLabel.setText("Money Earned : $" + Player.money);
        // The table slides in to one eighth of the screen height, lower than the other panels, to
        // make room for its greater height.
        table.addAction(Actions.moveTo(screenWidth / 2 - table.getWidth() / 2, screenHeight / 8, 0.5f));

    }

    public void hide(GameScreen screen) {
        screen.missionCompleteShown = false;
        // The table exits to 1.1 table heights below the bottom edge rather than back above the
        // top, and the next show animates it up from there.
        table.addAction(Actions.moveTo(screenWidth / 2 - table.getWidth() / 2, table.getHeight() * -1.1f, 0.5f));
    }
}
