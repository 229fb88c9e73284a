/*
 * Builds the pre-mission dialog, a BackgroundTable with a title image, a mission label, a subtitle
 * row and a start button, which slides in from above the screen. build must run once before show
 * or hide and adds the table to the screen's stage. show sets startShown and writes the current
 * level into the mission label. The start button hides the panel and sets GameScreen.phase to 1,
 * while the other panels' buttons set it back to 0.
 */
package elnoren.studio.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import elnoren.engine.core.ActorButton;
import elnoren.engine.core.ButtonFactory;
import elnoren.util.ScreenSize;
import elnoren.ui.scaled.BackgroundTable;
import elnoren.ui.scaled.TextLabel;
import elnoren.studio.asset.Assets;
import elnoren.studio.screens.GameScreen;

import static elnoren.util.ScreenSize.screenHeight;
import static elnoren.util.ScreenSize.screenWidth;

public class MissionStartPanel {

    public TextLabel subtitleLabel;
    public BackgroundTable table;
    public TextLabel missionLabel;
    private ActorButton titleButton;
    private ActorButton startButton;
    /**
     * The size comes from the screen size at construction; for example, a 1320 by 680 screen gives
     * a table 600 wide and 400 high.
     */
    private final float tableHeight = screenHeight/1.7f;
    private final float tableWidth = (screenWidth/2.2f);

    public MissionStartPanel() { }

    public void build(GameScreen screen) {

        table = new BackgroundTable(Assets.boardRegion, tableWidth, tableHeight);
        // The table is centred horizontally and placed a full table height above the top edge, so
        // it is hidden until show runs.
        table.setPosition(screenWidth/2 - table.getWidth()/2, screenHeight + table.getHeight());

        missionLabel = new TextLabel(Assets.font, 0, 0, false);

        startButton = ButtonFactory.create(null, Assets.startIconRegion, Assets.startIconRegion, 100, 100, true);
        startButton.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                hide(screen);
                // Phase 1 is set only after hide has begun the slide-out animation.
                GameScreen.phase = 1;
            }
        });

        subtitleLabel = new TextLabel(Assets.font, 0, 0, false);

        titleButton = ButtonFactory.create(null, Assets.readyRegion, Assets.readyRegion, 370, 96, true);

        table.add(titleButton).size(titleButton.getWidth(), titleButton.getHeight()).center();
        table.row();
        // Only this row scales its height by ScreenSize.getHeightRatio(); the other rows use a
        // fixed height or a fraction of the table height.
        table.add(missionLabel)
                .size(tableWidth/2, 20 * ScreenSize.getHeightRatio())
                .center();
        table.row();
        table.add(subtitleLabel)
                .size(tableWidth/2,tableHeight/8)
                .center();
        table.row();
        // The start button expands without fill, so it keeps its 100 by 100 size within the
        // remaining space.
        table.add(startButton).size(startButton.getWidth(), startButton.getHeight()).expand();
        screen.getStage().addActor(table);
    }

    public void show(GameScreen screen) {
        screen.startShown = true;
        // For example, level 2 gives "MISSION 2 BEGINS".
        missionLabel.setText("MISSION " + GameScreen.level + " BEGINS");
        // The table slides in to one quarter of the screen height over 0.5 seconds.
        table.addAction(Actions.moveTo(screenWidth/2 - table.getWidth()/2, screenHeight/4, 0.5f));
    }

    public void hide(GameScreen screen) {
        screen.startShown = false;
        // The table exits below the bottom edge, and the next show animates it upward from there.
        table.addAction(Actions.moveTo(screenWidth/2 - table.getWidth()/2, table.getHeight() * -1.1f, 0.5f));
    }

}
