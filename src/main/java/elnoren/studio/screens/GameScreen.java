/*
 * Runs one play session as a phase state machine driven from render: updatePhase advances the
 * world only in phase 1, then render draws or shows the panel for the current phase. A round ends
 * in updateRound, which moves to phase 2 with roundState 1 or 2. After a 3 s delay the
 * end-of-round tick moves on to phase 3 or 4. A player pause is phase 2 with roundState 0, which
 * opens PauseMenu. The phase, round state, level and score are static, so panels and other screens
 * share them and resetRound or restart send play back to phase 0. Stage-wide gesture listeners
 * turn swipes into lane changes and an upward lift.
 */
package elnoren.studio.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import elnoren.engine.core.ActorButton;
import elnoren.engine.core.AnalyticsFlags;
import elnoren.engine.core.BaseScreen;
import elnoren.engine.core.ButtonFactory;
import elnoren.studio.asset.Assets;
import elnoren.studio.dialog.GameOverPanel;
import elnoren.studio.dialog.MissionCompletePanel;
import elnoren.studio.dialog.MissionStartPanel;
import elnoren.studio.dialog.PauseMenu;
import elnoren.studio.entity.Player;
import elnoren.studio.game.GameWorld;
import elnoren.studio.game.WorldRenderer;
import elnoren.studio.level.BackgroundConfig;
import elnoren.studio.level.GamePrefs;
import elnoren.studio.level.ObstacleSpawner;
import elnoren.studio.level.ScoreRules;
import elnoren.util.ScreenSize;

public class GameScreen extends BaseScreen
{
	/**
	 * Scroll speed given to the background once a round has ended, against 200 during play; 0
	 * freezes it.
	 */
	final static int BACKGROUND_SPEED = 0;

	// 0: running or paused by the player, 1: level complete, 2: crashed
	public static int roundState;

	/**
	 * Reset to 1 each time a GameScreen is constructed; resetRound raises it by one unless
	 * retrying.
	 */
	public static int level;

	public static int coins;

	public static int score;

	public static String scoreText;

	// 0: start panel, 1: running, 2: paused or finishing a round, 3: mission complete, 4: game over
	public static int phase;

	/**
	 * The show methods and updateOverlays skip a panel whose flag is true; PauseMenu sets and
	 * clears pauseShown in open and close.
	 */
	public boolean gameOverShown;

	public boolean missionCompleteShown;

	public boolean pauseShown;

	public boolean startShown;

	public PauseMenu pauseMenu;

	public GameOverPanel gameOverMenu;

	public MissionCompletePanel missionCompleteMenu;


	public MissionStartPanel startMenu;


	AnalyticsFlags swipeDetector;

	float swipeThreshold;

	private boolean swiping;


	private ActorButton pauseButton;

	private BackgroundConfig background;

	private SpriteBatch batch;

	private GameWorld gameWorld;

	private ObstacleSpawner spawner;

	private WorldRenderer sceneRenderer;

	private boolean levelComplete;

	/**
	 * One ninth of the screen width; sizes and spaces the power icons in the HUD.
	 */
	private final float columnWidth;

	/**
	 * spawnTimer counts down by 50 per second of play, so starting at 100 the first spawn comes
	 * after 2 s and then one every spawnInterval / 50 = 2 s.
	 */
	private float spawnTimer = 100f;
	private boolean spawnPending = false;
	private float spawnInterval = 100f;

	public GameScreen(Game game, String name)
	{
		super(game, name);

		columnWidth = ScreenSize.screenWidth / 9f;

		swipeThreshold = ScreenSize.screenWidth / 10f;

		setTime(0);
		phase = 0;
		roundState = 0;

		background = new BackgroundConfig();

		setupLevel();

		onShow();

		buildHud();

		initInput();

		// The stage's own batch is shared by drawGame and the WorldRenderer, and dispose releases
		// it.
		batch = getStage().getSpriteBatch();
		gameWorld = new GameWorld();
		gameWorld.jack = new Player(ObstacleSpawner.lane2X, 20, 128, 128);
		gameWorld.jack.setAnimation(Assets.carSpinAnimation, true, true);
		getStage().addActor(gameWorld.jack);
		spawner = new ObstacleSpawner(gameWorld);
		sceneRenderer = new WorldRenderer(gameWorld, batch);

		level = 1;
		levelComplete = false;
	}

	private void drawGame(float dt)
	{
		// Once a round has ended the background is frozen; during play it scrolls at 200.
		if(roundState == 1 ||
				roundState == 2)
			background.background.render(dt, BACKGROUND_SPEED);
		else
			background.background.render(dt, 200);

		// Draw order sets layering: ground items, then the player, then effects above it, then the
		// HUD text on top.
		batch.begin();
		sceneRenderer.renderProgressBar(dt, gameWorld.ticks);
		sceneRenderer.renderRocks(batch);
		sceneRenderer.renderCoins(batch);
		sceneRenderer.renderPowerups(batch);
		sceneRenderer.renderPoles(batch);
		sceneRenderer.renderWalls(batch);
		sceneRenderer.renderOstriches(batch);
		sceneRenderer.renderEnemies(batch);
		sceneRenderer.renderSmugglers(batch);
		gameWorld.jack.draw(batch, 1);
		sceneRenderer.renderEffects(batch);

		if(pauseButton.isVisible())
			pauseButton.draw(batch, 1);
		// Label and value lines sit at fixed offsets from the top, scaled by the height ratio:
		// score at 15 and 45, money at 85 and 115, powers at 155.
		Assets.font.draw(batch,"SCORE", 10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 15 * ScreenSize.getHeightRatio());
		Assets.font.draw(batch, "" + GameWorld.score, 10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 45 * ScreenSize.getHeightRatio());
		Assets.font.draw(batch,"MONEY ", 10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight -  85 * ScreenSize.getHeightRatio());
		Assets.font.draw(batch, "$" + Player.money, 10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 115 * ScreenSize.getHeightRatio());
		Assets.font.draw(batch,"POWERS", 10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight -  155 * ScreenSize.getHeightRatio());

		// Icons go under the POWERS label in two slots, 1.3 and 2.6 column widths down. Boost
		// shows two icons and wins over the others, and shield plus magnet shows spark then burst.
		// A lone shield or magnet fills only the first slot. For a 900 px wide screen, columnWidth
		// is 100, so each icon is 100 by 100 and the first slot's bottom edge is 130 px below the
		// label line.
		if(Player.boostActive || Player.magnetActive || Player.shieldActive) {
			if (Player.boostActive) {
				batch.draw(Assets.dustAnimation.getKeyFrame(gameWorld.jack.stateTime),
						10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 1.3f * columnWidth, columnWidth, columnWidth);
				batch.draw(Assets.burstAnimation.getKeyFrame(gameWorld.jack.stateTime),
						10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 2.6f * columnWidth, columnWidth, columnWidth);
			} else {
				if (Player.shieldActive && Player.magnetActive) {
					batch.draw(Assets.sparkAnimation.getKeyFrame(gameWorld.jack.stateTime),
							10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 1.3f * columnWidth, columnWidth, columnWidth);
					batch.draw(Assets.burstAnimation.getKeyFrame(gameWorld.jack.stateTime),
							10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 2.6f * columnWidth, columnWidth, columnWidth);
				} else {
					if (Player.shieldActive) {
						batch.draw(Assets.burstAnimation.getKeyFrame(gameWorld.jack.stateTime),
								10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 1.3f * columnWidth, columnWidth, columnWidth);
					}
					if (Player.magnetActive) {
						batch.draw(Assets.sparkAnimation.getKeyFrame(gameWorld.jack.stateTime),
								10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 1.3f * columnWidth, columnWidth, columnWidth);
					}
				}
			}
		}
		else
		{

			// With no power active, a placeholder icon fills the first slot.
			batch.draw(Assets.magicUpRegion,
					10 * ScreenSize.getWidthRatio(), ScreenSize.screenHeight - 155 * ScreenSize.getHeightRatio() - 1.3f * columnWidth, columnWidth, columnWidth);
		}


		if(roundState == 1) {
			// Level-complete banner at a fixed 275 by 79, with x centered on the region's own
			// width.
			batch.draw(Assets.wonderfulRegion, ScreenSize.screenWidth / 2f - Assets.wonderfulRegion.getRegionWidth() / 2,
					ScreenSize.screenHeight / 2f, 275, 79);
		}
		if(roundState == 2)
		{

			if(Player.speed > 0)
			{
				// elapsedTime() was reset by setTime(0) when the crash was found, so the poof
				// plays from its first frame during the delay.
				batch.draw(Assets.poofAnimation.getKeyFrame(elapsedTime()),
						gameWorld.jack.position.x, gameWorld.jack.position.y + 64, 90, 90);
			}
		}


		batch.end();
	}

	private void updatePhase(float dt)
	{
		// Clamping bounds the step after a long frame: a 0.5 s stall advances the world and spawn
		// timer as if only 0.1 s had passed.
		if (dt > 0.1f) dt = 0.1f;

		// Only phase 1 changes state here; the step methods for the other phases are empty, so the
		// world stands still outside play.
		switch (phase)
		{
			case 0:
				idleStep();
				break;

			case 1:
				updateRound(dt);
				break;

			case 2:
				pausedStep();
				break;

			case 3:
				missionCompleteStep();
				break;

			case 4:
				gameOverStep();
				break;
		}
	}

	private void updateRound(float dt)
	{
		gameWorld.update(dt);

		// score mirrors the world's score every frame, so saveScore and resetRound see the latest
		// value.
		score = GameWorld.score;
		scoreText = "SCORE : " + score;

		// While an up swipe is held and the player has landed, the vertical velocity is set to the
		// lift speed. That holds until the player is within 128 px of the top, then it is set
		// to 0.
		if(swiping)
		{
			if(gameWorld.jack.landed)
			{
				if (gameWorld.jack.position.y <= ScreenSize.screenHeight - 128)
				{
					gameWorld.jack.velocity.y = gameWorld.jack.liftSpeed;
				}
				else
					gameWorld.jack.velocity.y = 0;
			}
		}

		// Boost lifts the player whether or not a swipe is held or the player has landed, stopping
		// 256 px below the top instead of 128.
		if( Player.boostActive)
		{
				if (gameWorld.jack.position.y <= ScreenSize.screenHeight - 256)
				{
					gameWorld.jack.velocity.y = gameWorld.jack.liftSpeed;
				}
				else
					gameWorld.jack.velocity.y = 0;
		}

		if (!spawnPending)
		{
			spawnTimer -= dt * 50;
			// On expiry the timer reloads to spawnInterval and drops the overshoot: at 2 with dt
			// 0.1 it reaches -3 and restarts at 100, not 97.
			if (spawnTimer <= 0)
			{
				spawnPending = true;
				spawnTimer = spawnInterval;
			}
		}

		if (spawnPending)
		{
			spawner.spawn();
			spawnPending = false;
		}

		// Both end checks can hit in the same frame; the game-over block runs last, so roundState
		// ends as 2 and the crash path wins.
		levelComplete = ScoreRules.isScoreReached(level, gameWorld.ticks);
		if (levelComplete)
		{
			// Restarting the clock begins the 3 s delay that tickToMissionComplete and
			// tickToGameOver wait on.
			setTime(0);

			phase = 2;
			roundState = 1;

		}

		if (gameWorld.gameOver == 1)
		{
			setTime(0);

			// The score is saved only on a crash, at the moment it is found.
			saveScore();

			phase = 2;
			roundState = 2;
		}
	}

	private void initInput()
	{
		swipeDetector = new AnalyticsFlags();
		// Replaces the width / 10 set in the constructor; a 1080 px wide screen gives 216 px.
		swipeThreshold = ScreenSize.screenWidth / 5f;
		swipeDetector.setThreshold(swipeThreshold);
		// Added to the whole stage, so a swipe anywhere on screen counts.
		getStage().addListener(new SwipeListener());
	}

	private void tickToGameOver()
	{
		// Waits 3 s from the setTime(0) in updateRound, then clears roundState and moves to the
		// game-over phase, whose panel render then shows.
		if (elapsedTime() >= 3)
		{
			roundState = 0;
			phase = 4;
		}
	}

	private void tickToMissionComplete()
	{
		if (elapsedTime() >= 3)
		{
			roundState = 0;
			phase = 3;
		}
	}

	private void showGameOver()
	{
		if (!gameOverShown)
		{
			gameOverMenu.show(this);
		}
	}

	private void showMissionComplete()
	{
		if (!missionCompleteShown)
		{
			missionCompleteMenu.show(this);
		}
	}

	private void updateOverlays()
	{
		// Runs only in phase 2, where roundState 0 means a player pause; pauseShown keeps open to
		// a single call, while the other two states wait out the 3 s delay.
		if (roundState == 0 && !pauseShown)
		{
			pauseMenu.open(this);
		}
		if (roundState == 1) {
			tickToMissionComplete();
		}
		if (roundState == 2) {
			tickToGameOver();
		}
	}

	private void showStart()
	{
		if (!startShown)
		{
			startMenu.show(this);
		}
	}

	private void saveScore()
	{
		// The >= makes a tie with the stored high score count as a new record.
		boolean isHighScore = score >= GamePrefs.loadHighScore();

		scoreText = isHighScore ? "NEW RECORD: " + score : "SCORE: " + score;

		GamePrefs.submitScore(score);
		GamePrefs.saveHighScore();
	}

	private void gameOverStep()
	{

	}

	private void missionCompleteStep()
	{
	}

	private void pausedStep()
	{

	}

	private void idleStep()
	{

	}

	/**
	 * Clears every entity list, restores the speed to 100 and removes all powers. It then saves the
	 * mission and returns to the start panel, and level advances only when isRetry is false.
	 */
	public void resetRound(boolean isRetry)
	{
		// Copies the screen's score back into the world's score, keeping the two equal for the
		// next round.
		GameWorld.score = score;
		gameWorld.ostriches.clear();
		gameWorld.walls.clear();
		gameWorld.coins.clear();
		gameWorld.rocks.clear();
		gameWorld.poles.clear();
		gameWorld.smugglers.clear();
		gameWorld.enemies.clear();
		gameWorld.powerups.clear();
		gameWorld.effects.clear();
		gameWorld.gameOver = 0;
		spawner.reset();
		gameWorld.ticks = 0;
		levelComplete = false;

		if (!isRetry) level += 1;

		Player.speed = 100;
		Player.boostActive = false;
		Player.magnetActive = false;
		Player.shieldActive = false;
		GamePrefs.saveMissionId(level);
		gameWorld.gameOver = 0;
		phase = 0;
	}

	public void restart(boolean isRetry)
	{
		// Zeroes the whole run's totals before resetRound, which on its own keeps score and money.
		gameWorld.ticks = 0;
		GameWorld.score = 0;
		score = 0;
		Player.money = 0;
		resetRound(isRetry);
	}

	public void dispose()
	{
		super.dispose();
		batch.dispose();
		background.background.dispose();
	}

	public void setupLevel()
	{
		setBackground(Assets.roadRegion);
		setCatchBackKey(false);
	}

	public void onShow()
	{
	}

	public void buildHud()
	{

		pauseButton = ButtonFactory.create(null,
				Assets.pauseIconRegion, Assets.pauseIconRegion, 60, 60, true);

		// x centers the button between five sixths of the width and the right edge less a scaled
		// 40 px margin: at width 1200 and scale 1, (1000 + 1160) / 2 = 1080, minus half the button
		// width. y puts it 1.2 button heights below the top.
		pauseButton.setPosition((ScreenSize.screenWidth * 5f / 6 + (ScreenSize.screenWidth-40 * ScreenSize.getScale()))/2 - pauseButton.getWidth()/2,
			ScreenSize.screenHeight - pauseButton.getHeight() * 1.2f);

		pauseButton.addListener(new PauseButtonListener());

		getStage().addActor(pauseButton);


		// Each panel gets this screen in build; PauseMenu.build also adds its table to the stage.
		startMenu = new MissionStartPanel();
		startMenu.build(this);
		pauseMenu = new PauseMenu();
		pauseMenu.build(this);
		missionCompleteMenu = new MissionCompletePanel();
		missionCompleteMenu.build(this);
		gameOverMenu = new GameOverPanel();
		gameOverMenu.build(this);

	}

	@Override
	public void render(float dt)
	{
		super.render(dt);

		// The state step runs before drawing, so a round ending in updateRound already draws as
		// phase 2 in the same frame.
		updatePhase(dt);

		switch (phase)
		{
			case 0:
				showStart();
				break;

			case 1:
				drawGame(dt);
				break;

			case 2:
				updateOverlays();
				// During a player pause the world is not drawn; during the 3 s end-of-round delay
				// it is drawn without being updated.
				if (roundState != 0)
                {
                    drawGame(dt);
                }
				break;

			case 3:
				showMissionComplete();
				break;

			case 4:
				showGameOver();
				break;
		}

		if (phase == 1)
		{
			pauseButton.setVisible(true);
		}
		else
		{
			pauseButton.setVisible(false);
			// Outside phase 1 the player's animation is replaced every frame: a single frame in
			// game over and during the end-of-round delay, else the empty animation (start panel,
			// player pause, mission complete).
			gameWorld.jack.setAnimation((phase == 4
					|| (phase == 2 && roundState != 0))
							? Assets.singleFrameAnimation
							: Assets.emptyAnimation, true, true);
		}
	}

	class PauseButtonListener extends ActorGestureListener
	{
		public void touchUp(InputEvent event, float x, float y,
		                    int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);

			// phase 2 with roundState still 0 is what updateOverlays and render treat as a player
			// pause.
			phase = 2;
			pauseMenu.open(GameScreen.this);
		}
	}

	class SwipeListener extends ActorGestureListener
	{

		public void touchDown (InputEvent event, float x, float y, int pointer, int button) {
			super.touchDown(event, x, y, pointer, button);

			swipeDetector.start(x, y);
		}

		public void pan (InputEvent event, float x, float y, float deltaX, float deltaY) {
			super.pan(event, x, y, deltaX, deltaY);

			swipeDetector.track(x, y);

			swipeDetector.evaluate();

			// The up swipe is not limited to phase 1; it only sets swiping, which updateRound
			// reads while running.
			if(swipeDetector.direction() == AnalyticsFlags.SwipeDirection.TOUCH_D_UP &&
					swipeDetector.isSwipe() && gameWorld.jack.getActions().size == 0)
			{
				   swiping = true;
			}

			if(swipeDetector.direction() == AnalyticsFlags.SwipeDirection.TOUCH_D_RIGHT &&
					swipeDetector.isSwipe() && phase == 1 && gameWorld.jack.getActions().size == 0)
			{
				// Lanes are clamped to 1 through 4; at lane 4 a right swipe keeps the lane and
				// still queues a move to the same x.
				int lane = Math.min(4, gameWorld.jack.getLane() + 1);
				gameWorld.jack.setLane(lane);
				gameWorld.jack.addAction(Actions.moveTo(ObstacleSpawner.laneX(lane),
						gameWorld.jack.position.y, 0.2f));
				// position.x takes the target at once, while the moveTo action moves the actor
				// there over 0.2 s.
				gameWorld.jack.position.x = ObstacleSpawner.laneX(lane);
			}

			if(swipeDetector.direction() == AnalyticsFlags.SwipeDirection.TOUCH_D_LEFT &&
					swipeDetector.isSwipe() && phase == 1 && gameWorld.jack.getActions().size == 0)
			{
				int lane = Math.max(1, gameWorld.jack.getLane() - 1);
				gameWorld.jack.setLane(lane);
				gameWorld.jack.addAction(Actions.moveTo(ObstacleSpawner.laneX(lane),
						gameWorld.jack.position.y, 0.2f));
				gameWorld.jack.position.x = ObstacleSpawner.laneX(lane);
			}

		}

		public void touchUp (InputEvent event, float x, float y,
		                     int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);

			// Lifting the finger ends the up-swipe lift and clears the detector for the next
			// gesture.
			swipeDetector.reset();
			swiping = false;
		}
	}
}
