/*
 * Builds the main menu: a road background with a scrolling strip, a pulsing logo, an animated icon
 * and a row of buttons that slides up from below the screen. Buttons start new screens, open web
 * pages or toggle music, which GamePrefs keeps between runs; the back key exits the app. Actors
 * are added to one stage, so later ones draw over earlier ones.
 */
package elnoren.studio.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import elnoren.engine.core.ActorButton;
import elnoren.engine.core.BaseScreen;
import elnoren.engine.core.ButtonFactory;
import elnoren.ui.scaled.BackgroundTable;
import elnoren.ui.scaled.ScaledBox;
import elnoren.ui.scaled.ScaledPanel;
import elnoren.util.ScreenSize;
import elnoren.framework.gdx.effects.ScaledGroup;
import elnoren.studio.asset.Assets;
import elnoren.studio.entity.Scroller;
import elnoren.studio.level.GamePrefs;
import elnoren.studio.roadsurfer.AppExit;

public class MenuScreen extends BaseScreen {
	private Scroller scroller;
	private ScaledBox logo;
	private ScaledPanel icon;

	private BackgroundTable menu;

	public MenuScreen (Game game, String name) {
		// The init order sets draw order: the scroller goes first so everything paints over it,
		// and the menu last so its buttons sit on top.
		super(game, name);
		initBackground();
		initIcons();
		initMenu();
	}

	@Override
	public void onBackPressed () {
		super.onBackPressed();
		AppExit.exit();
	}

	public void initBackground () {
		setBackground(Assets.roadRegion);
		// The back key is caught here, and onBackPressed then calls AppExit.exit.
		setCatchBackKey(true);
		// Full width and two fifths of the height, e.g. 192 on a 480-high screen.
		scroller = new Scroller(ScreenSize.screenWidth, ScreenSize.screenHeight * 2 / 5);
		getStage().addActor(scroller);
	}

	public void initIcons () {
		logo = new ScaledBox(432, 106.4f, true);
		// The origin is centred so the scaling in render shrinks and grows the logo about its
		// middle.
		logo.setOrigin(logo.getWidth() / 2, logo.getHeight() / 2);
		// Centred horizontally, with its top edge one tenth of its height below viewHeight.
		logo.setPosition((ScreenSize.screenWidth / 2) - (logo.getWidth() / 2), ScreenSize.viewHeight - (logo.getHeight() * 1.1f));
		logo.setImage(Assets.logoRegion, true);
		getStage().addActor(logo);

		icon = new ScaledPanel(128, 128, true);
		icon.setPosition(ScreenSize.unitX() * 50, ScreenSize.unitY() * 20);
		icon.setAnimation(Assets.crashAnimation, true, true);
		getStage().addActor(icon);
	}

	public void initMenu () {
		menu = new BackgroundTable(null, ScreenSize.screenWidth, ScreenSize.screenHeight / 3);
		// Starts one menu height below the bottom edge, then moves to screenHeight / 2.2 over half
		// a second, about 327 on a 720-high screen.
		menu.setPosition(0, -menu.getHeight());
		menu.addAction(Actions.moveTo(0, ScreenSize.screenHeight / 2.2f, .5f));

		final ActorButton play = ButtonFactory.create(null, Assets.startIconRegion, Assets.startIconRegion, 100, 100, true);
		play.addListener(new GameListener());
		final ActorButton privacy = ButtonFactory.create(null, Assets.highscoresIconRegion, Assets.highscoresIconRegion, 100, 100, true);
		privacy.addListener(new PrivacyListener());
		final ActorButton credits = ButtonFactory.create(null, Assets.creditsIconRegion, Assets.creditsIconRegion, 100, 100, true);
		credits.addListener(new CreditsListener());
		final ActorButton rate = ButtonFactory.create(null, Assets.rateUsIconRegion, Assets.rateUsIconRegion, 100, 100, true);
		rate.addListener(new RateListener());
		// Sound is a plain box with a gesture listener rather than a button, so its image is
		// swapped by hand to show the setting.
		final ScaledBox sound = new ScaledBox(100, 100, true);
		// The icon comes from the saved preference, so the current setting shows when the menu
		// opens.
		sound.setImage(GamePrefs.isSoundEnabled() ? Assets.soundOnIconRegion : Assets.soundOffIconRegion, true);
		sound.addListener(new ActorGestureListener() {
			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);

				// Each touch flips the saved setting: music is paused or started only if its
				// playing state differs, then the icon and the preference are updated to match.
				if (GamePrefs.isSoundEnabled()) {
					if (Assets.backgroundMusic.isPlaying()) Assets.backgroundMusic.pause();
					sound.setImage(Assets.soundOffIconRegion, true);
					GamePrefs.saveSoundEnabled(false);
				} else {
					if (!Assets.backgroundMusic.isPlaying()) Assets.backgroundMusic.play();
					sound.setImage(Assets.soundOnIconRegion, true);
					GamePrefs.saveSoundEnabled(true);
				}
			}
		});

		// Left to right: credits (opens ShopScreen titled "Credits Screen"), play, sound, rate
		// (store page), privacy.
		menu.add(credits).size(credits.getWidth(), credits.getHeight()).center().pad(5);
		menu.add(play).size(play.getWidth(), play.getHeight()).center().pad(5);
		menu.add(sound).size(sound.getWidth(), sound.getHeight()).center().pad(5);
		menu.add(rate).size(rate.getWidth(), rate.getHeight()).center().pad(5);
		menu.add(privacy).size(privacy.getWidth(), privacy.getHeight()).center().pad(5);

		getStage().addActor(menu);
	}

	@Override
	public void render (float delta) {
		super.render(delta);

		// Pulse the logo between full and reduced scale
		if (getTimer() % 2 == 0) {
			ScaledGroup.scale(logo, 1, 1, 1, getStage(), false);
		} else {
			ScaledGroup.scale(logo, .8f, .8f, 1, getStage(), false);
		}
	}

	class RateListener extends ActorGestureListener {
		@Override
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			// Hands the store page to Gdx.net.openURI; this screen stays as it is.
			Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.racer");
		}
	}

	class CreditsListener extends ActorGestureListener {
		@Override
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			// A new screen object is made on every tap; this menu is not reused.
			getGame().setScreen(new ShopScreen(getGame(), "Credits Screen"));
		}
	}

	class PrivacyListener extends ActorGestureListener {
		@Override
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			// Hands the privacy page to Gdx.net.openURI; nothing on this screen changes.
			Gdx.net.openURI("http://publisher.example/privacy-policy.html");
		}
	}

	class GameListener extends ActorGestureListener {
		@Override
		public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			// A new GameScreen is built on every tap, so each game starts from a fresh screen.
			getGame().setScreen(new GameScreen(getGame(), "Game Screen"));
		}
	}
}
