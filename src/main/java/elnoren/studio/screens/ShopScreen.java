/*
 * Shows one scrollable credits image with a back button in the top-right corner, and both that
 * button and the back key return to the main menu. The credits asset is loaded in the constructor
 * and released in hide, so each instance holds it only while it is the active screen. render acts
 * and draws the stage directly, without calling the base render.
 */
package elnoren.studio.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import elnoren.engine.core.ActorButton;
import elnoren.engine.core.BaseScreen;
import elnoren.engine.core.ButtonFactory;
import elnoren.studio.asset.Assets;
import elnoren.ui.scaled.BackgroundTable;
import elnoren.ui.scaled.ScaledPanel;
import elnoren.util.ScreenSize;

public class ShopScreen extends BaseScreen
{

	private float itemSize;

	private ScaledPanel itemImage;

	private BackgroundTable itemTable;

	private ActorButton backButton;

	public ShopScreen(Game game, String name)
	{
		super(game, name);

		// Leaves a margin of 50 scaled by the width ratio; 1080 wide at ratio 1 gives 1030.
		itemSize = ScreenSize.screenWidth - 50 * ScreenSize.getWidthRatio();

		Assets.loadCredits();

		setupBackground();

		buildBackButton();

		buildItems();
	}

	private void buildItems()
	{

		// The height keeps the region's aspect ratio: a 400 by 600 region at width 1030 gives
		// 1545.
		itemImage = new ScaledPanel(itemSize,
				itemSize * Assets.creditsRegion.getRegionHeight() / Assets.creditsRegion.getRegionWidth(),
				false);

		itemImage.setRegion(Assets.creditsRegion, true);

		itemTable = new BackgroundTable(null, ScreenSize.viewWidth, ScreenSize.viewHeight);
		itemTable.defaults().space(100);

		itemTable.add(itemImage);

		ScrollPane scrollPane = new ScrollPane(itemTable);
		// The pane stops 80 px short of the top, leaving a strip for the 70-high back button.
		scrollPane.setBounds(0, 0,
				ScreenSize.screenWidth, ScreenSize.screenHeight - 80);
		// Passing false, false leaves scrolling on for both axes, and with overscroll off the
		// content stops at its edges.
		scrollPane.setScrollingDisabled(false, false);
		scrollPane.setOverscroll(false, false);
		scrollPane.invalidate();
		getStage().addActor(scrollPane);
	}

	private void buildBackButton()
	{
		backButton = ButtonFactory.create(null,
				Assets.backIconRegion,  Assets.backIconRegion,
				70, 70, true);

		// Flush with the top-right corner of the view.
		backButton.setPosition(ScreenSize.viewWidth - backButton.getWidth(),
				ScreenSize.viewHeight - backButton.getHeight());

		backButton.addListener(new BackButtonListener());
		getStage().addActor(backButton);

	}

	private void setupBackground()
	{
		setBackground(Assets.roadRegion);
		setCatchBackKey(true);
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		getGame().setScreen(new MenuScreen(getGame(),"MainMenu Screen"));
	}

	@Override
	public void hide()
	{
		super.hide();
		// Releases what loadCredits loaded in the constructor; a new ShopScreen loads it again.
		Assets.disposeCredits();
	}

	@Override
	public void render (float dt)
	{
		getStage().act(dt);
		getStage().draw();
	}


	class BackButtonListener extends ActorGestureListener
	{
		public void touchUp(InputEvent event, float x, float y,
		                    int pointer, int button)
		{
			super.touchUp(event, x, y, pointer, button);
			// The slide-down is only queued on the table, and the screen is switched in the same
			// call.
			itemTable.addAction(Actions.moveTo(0, -itemTable.getHeight(), 0.3f));
			getGame().setScreen(new MenuScreen(getGame(),"MainMenu"));
		}
	}
}
