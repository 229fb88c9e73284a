/*
 * Holds the game's textures, atlas regions, animations, fonts, sounds and background music in
 * public static fields that other code reads directly. loadAll disposes the previous atlas and
 * music, then builds regions, the player sheet, fonts, animations and sounds in that order.
 * Animations are cut from regions that must already exist, so the order of those calls cannot
 * change. Atlas regions all come from one atlas that getAtlas creates on first use. Credits art is
 * loaded and disposed on its own through loadCredits and disposeCredits, outside loadAll and
 * disposeAll.
 */
package elnoren.studio.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import elnoren.util.ScreenSize;
import elnoren.studio.level.GamePrefs;

public class Assets
{

	/*========== METHODS ==========*/
	public static Texture loadTexture(String textureFile)
	{
		// Each call creates a new GPU texture from an internal (packaged) file, and the caller
		// must dispose it, as disposeAll and disposeCredits do for the textures kept here.
		return new Texture(Gdx.files.internal(textureFile));
	}

	public static TextureAtlas getAtlas()
	{
		// The first call reads the atlas file and later calls reuse it until resetAtlasAndMusic
		// clears the field, so the many lookups in loadRegions read the file only once per
		// loadAll.
		if (atlas == null)
		{
			atlas = new TextureAtlas(Gdx.files.internal("data/imageAtlas.sprites"));
		}
		return atlas;
	}

	public static void playSound(Sound sound)
	{
		// Plays at full volume (1.0). Precondition: loadAll must already have set the sound
		// fields.
		sound.play(1f);
	}

	public static void loadPlayer()
	{
		// Load player texture
		playerTexture = Assets.loadTexture("data/player.png");
		// loadAnimations splits this 1664x1024 area into 128x128 tiles, which gives 13 columns
		// (1664/128) and 8 rows (1024/128).
		playerRegion = new TextureRegion(playerTexture, 0, 0, 1664, 1024);
	}

	public static void loadAll()
	{
		// Runs first so that getAtlas and loadSounds create a new atlas and music rather than
		// reusing the previous ones.
		resetAtlasAndMusic();
		loadRegions();
		loadPlayer();
		loadFonts();
		// Splits playerRegion, ostrichSheet, coinsSheet and other sheets, so it must follow
		// loadRegions and loadPlayer, or those fields are still null.
		loadAnimations();
		// If GamePrefs has sound enabled, this call also starts the looping music.
		loadSounds();
	}

	public static void disposeAll()
	{
		// Releases the native resources that loadAll created, but the fields keep their
		// references, so none of these objects may be used again until loadAll runs. The credits
		// texture is left to disposeCredits.
		backgroundMusic.dispose();
		coinSound.dispose();
		owSound.dispose();
		metalHitSound.dispose();
		yesSound.dispose();
		yaySound.dispose();
		wowSound.dispose();
		roadTexture.dispose();
		playerTexture.dispose();
		dummyBgTexture.dispose();
		brownBgTexture.dispose();
		greenBgTexture.dispose();
		yellowStripTexture.dispose();
		whiteStripTexture.dispose();
		font.dispose();
		whiteFont.dispose();
		atlas.dispose();
	}

	public static void loadCredits()
	{
		// Each call makes a new texture, so pair every call with disposeCredits. The region covers
		// the 800x1024 area from the top-left corner.
		creditsTexture = Assets.loadTexture("data/credits.png");
		creditsRegion = new TextureRegion(creditsTexture, 0, 0, 800, 1024);
	}

	public static void disposeCredits()
	{
		// creditsRegion still points at this texture, so call loadCredits again before drawing it.
		creditsTexture.dispose();
	}

	/*========== CLASS VARIABLES ==========*/
	// Textures
	public static Texture roadTexture, playerTexture, brownBgTexture, greenBgTexture, yellowStripTexture, whiteStripTexture,
			creditsTexture, dummyBgTexture;

	// Regions
	public static TextureRegion roadRegion, playerRegion, dummyBgRegion, brownBgRegion, greenBgRegion, yellowStripRegion,
			whiteStripRegion, creditsRegion, creditsIconRegion, startIconRegion, soundOnIconRegion, soundOffIconRegion,
			highscoresIconRegion, ostrichSheet, logoRegion, backIconRegion, homeIconRegion, likeFacebookIconRegion,
			pauseIconRegion, playIconRegion, quitIconRegion, rateUsIconRegion, boardRegion, coinsSheet, hole1Region,
			hole2Region, hole3Region, hole4Region, gameOverRegion, poofSheet, readyRegion, wonderfulRegion, magicUpRegion,
			dollarRegion1, dollarRegion2, snakesSheet, powerpadRegion, policeRegion1, policeRegion2, policeRegion3,
			policeRegion4, policeRegion5, policeRegion6, car1Region, car2Region, car3Region, car4Region, car5Region,
			car6Region, manHoleRegion, healthBarRegion, healthBarFrameRegion, healthStripRegion, emptyRegion;

	// Animations
	public static Animation carSpinAnimation, singleFrameAnimation, flipAnimation, playerAnimation, crashAnimation,
			ostrichAnimation, coinsAnimation, poofAnimation, policeAnimation, snakesAnimation, sparkAnimation, dustAnimation,
			burstAnimation, smokeAnimation, flashAnimation, jumpAnimation, emptyAnimation;

	// Fonts
	public static BitmapFont font, whiteFont;

	// Sounds
	public static Sound coinSound, owSound, yesSound, yaySound, wowSound, metalHitSound;

	// Music
	public static Music backgroundMusic;

	/**
	 * Null before the first getAtlas call and after resetAtlasAndMusic, so read it through
	 * getAtlas.
	 */
	public static TextureAtlas atlas;

	private static void loadSounds()
	{
		// resetAtlasAndMusic nulls this field first, so on the loadAll path a new Music object is
		// created here every time.
		if (backgroundMusic == null)
		{
			backgroundMusic = Gdx.audio.newMusic(Gdx.files.internal("data/music.mp3"));
		}

		// Looping is set on every call, whether the music was just created or already existed.
		backgroundMusic.setLooping(true);

		// When sound is disabled, the music is loaded but not started.
		if (GamePrefs.isSoundEnabled())
		{
			backgroundMusic.play();
		}

		// Each new Sound replaces the field's previous reference, and disposeAll releases the
		// current set.
		coinSound = Gdx.audio.newSound(Gdx.files.internal("data/coin_sound.mp3"));
		owSound = Gdx.audio.newSound(Gdx.files.internal("data/ow.ogg"));
		metalHitSound = Gdx.audio.newSound(Gdx.files.internal("data/metal_hit.ogg"));
		yesSound = Gdx.audio.newSound(Gdx.files.internal("data/yes.mp3"));
		yaySound = Gdx.audio.newSound(Gdx.files.internal("data/yay.mp3"));
		wowSound = Gdx.audio.newSound(Gdx.files.internal("data/wow.mp3"));
	}

	private static void loadAnimations()
	{
		// Spin, Single, Flip, Run, Crash
		TextureRegion[][] playerSplitRegions = Assets.playerRegion.split(128, 128);

		// Uses row 4 of the player sheet, columns 0 to 12. Column 4 is listed three times, so that
		// frame is held for 3 x 0.03 = 0.09 s, and the 15 frames make one 0.45 s loop.
		carSpinAnimation = new Animation(0.03f, playerSplitRegions[4][0], playerSplitRegions[4][1], playerSplitRegions[4][2],
				playerSplitRegions[4][3], playerSplitRegions[4][4], playerSplitRegions[4][4], playerSplitRegions[4][4],
				playerSplitRegions[4][5], playerSplitRegions[4][6], playerSplitRegions[4][7], playerSplitRegions[4][8],
				playerSplitRegions[4][9], playerSplitRegions[4][10], playerSplitRegions[4][11], playerSplitRegions[4][12]);
		carSpinAnimation.setPlayMode(Animation.LOOP);

		// With a single frame it returns column 10 of row 4 for any state time.
		singleFrameAnimation = new Animation(0.2f, playerSplitRegions[4][10]);

		// Alternates columns 3 and 9 of row 4, half a second each, for a 1 s cycle.
		flipAnimation = new Animation(0.5f, playerSplitRegions[4][3], playerSplitRegions[4][9]);
		flipAnimation.setPlayMode(Animation.LOOP);

		// Row 0 repeats the same pattern with column 4 tripled: 15 frames at 0.1 s give a 1.5 s
		// loop.
		playerAnimation = new Animation(0.1f, playerSplitRegions[0][0], playerSplitRegions[0][1], playerSplitRegions[0][2],
				playerSplitRegions[0][3], playerSplitRegions[0][4], playerSplitRegions[0][4], playerSplitRegions[0][4],
				playerSplitRegions[0][5], playerSplitRegions[0][6], playerSplitRegions[0][7], playerSplitRegions[0][8],
				playerSplitRegions[0][9], playerSplitRegions[0][10], playerSplitRegions[0][11], playerSplitRegions[0][12]);
		playerAnimation.setPlayMode(Animation.LOOP);

		// Row 7, with the same tripled column: 15 x 0.05 = 0.75 s per loop.
		crashAnimation = new Animation(0.05f, playerSplitRegions[7][0], playerSplitRegions[7][1], playerSplitRegions[7][2],
				playerSplitRegions[7][3], playerSplitRegions[7][4], playerSplitRegions[7][4], playerSplitRegions[7][4],
				playerSplitRegions[7][5], playerSplitRegions[7][6], playerSplitRegions[7][7], playerSplitRegions[7][8],
				playerSplitRegions[7][9], playerSplitRegions[7][10], playerSplitRegions[7][11], playerSplitRegions[7][12]);
		crashAnimation.setPlayMode(Animation.LOOP);

		// Uses 140x146 tiles, taking the first four from row 0, so the sheet must be at least
		// 560x146 pixels for these indices to exist.
		TextureRegion[][] ostrichSplitRegions = Assets.ostrichSheet.split(140, 146);
		ostrichAnimation = new Animation(0.1f, ostrichSplitRegions[0][0], ostrichSplitRegions[0][1], ostrichSplitRegions[0][2],
				ostrichSplitRegions[0][3]);
		ostrichAnimation.setPlayMode(Animation.LOOP);

		// Ten 100x100 frames at 0.05 s each give a 0.5 s loop, which needs the region to be at
		// least 1000 pixels wide.
		TextureRegion[][] coinsSplitRegions = Assets.coinsSheet.split(100, 100);
		coinsAnimation = new Animation(0.05f, coinsSplitRegions[0][0], coinsSplitRegions[0][1], coinsSplitRegions[0][2],
				coinsSplitRegions[0][3], coinsSplitRegions[0][4], coinsSplitRegions[0][5], coinsSplitRegions[0][6],
				coinsSplitRegions[0][7], coinsSplitRegions[0][8], coinsSplitRegions[0][9]);
		coinsAnimation.setPlayMode(Animation.LOOP);

		TextureRegion[][] poofSplitRegions = Assets.poofSheet.split(90, 90);
		poofAnimation = new Animation(0.1f, poofSplitRegions[0][0], poofSplitRegions[0][1], poofSplitRegions[0][2],
				poofSplitRegions[0][3], poofSplitRegions[0][4]);
		poofAnimation.setPlayMode(Animation.LOOP);

		// Built from six separate atlas regions instead of a split sheet: 6 x 0.15 = 0.9 s per
		// loop.
		policeAnimation = new Animation(0.15f, Assets.policeRegion1, Assets.policeRegion2, Assets.policeRegion3,
				Assets.policeRegion4, Assets.policeRegion5, Assets.policeRegion6);
		policeAnimation.setPlayMode(Animation.LOOP);

		// Three 96x102 frames from row 0 at 0.2 s give a 0.6 s loop.
		TextureRegion[][] snakesSplitRegions = Assets.snakesSheet.split(96, 102);
		snakesAnimation = new Animation(0.2f, snakesSplitRegions[0][0], snakesSplitRegions[0][1], snakesSplitRegions[0][2]);
		snakesAnimation.setPlayMode(Animation.LOOP);

		// The effects below each take the 8 columns of one row, using rows 0 to 5, so this region
		// must be at least 648x486 pixels (8x81 by 6x81).
		TextureRegion[][] powerpadSplitRegions = Assets.powerpadRegion.split(81, 81);

		// Spark
		sparkAnimation = new Animation(0.1f, powerpadSplitRegions[3][0], powerpadSplitRegions[3][1], powerpadSplitRegions[3][2],
				powerpadSplitRegions[3][3], powerpadSplitRegions[3][4], powerpadSplitRegions[3][5], powerpadSplitRegions[3][6],
				powerpadSplitRegions[3][7]);
		sparkAnimation.setPlayMode(Animation.LOOP);

		// Dust
		dustAnimation = new Animation(0.1f, powerpadSplitRegions[5][0], powerpadSplitRegions[5][1], powerpadSplitRegions[5][2],
				powerpadSplitRegions[5][3], powerpadSplitRegions[5][4], powerpadSplitRegions[5][5], powerpadSplitRegions[5][6],
				powerpadSplitRegions[5][7]);
		dustAnimation.setPlayMode(Animation.LOOP);

		// Burst
		burstAnimation = new Animation(0.1f, powerpadSplitRegions[4][0], powerpadSplitRegions[4][1], powerpadSplitRegions[4][2],
				powerpadSplitRegions[4][3], powerpadSplitRegions[4][4], powerpadSplitRegions[4][5], powerpadSplitRegions[4][6],
				powerpadSplitRegions[4][7]);
		burstAnimation.setPlayMode(Animation.LOOP);

		smokeAnimation = new Animation(0.1f, powerpadSplitRegions[1][0], powerpadSplitRegions[1][1], powerpadSplitRegions[1][2],
				powerpadSplitRegions[1][3], powerpadSplitRegions[1][4], powerpadSplitRegions[1][5], powerpadSplitRegions[1][6],
				powerpadSplitRegions[1][7]);
		smokeAnimation.setPlayMode(Animation.LOOP);

		flashAnimation = new Animation(0.1f, powerpadSplitRegions[0][0], powerpadSplitRegions[0][1], powerpadSplitRegions[0][2],
				powerpadSplitRegions[0][3], powerpadSplitRegions[0][4], powerpadSplitRegions[0][5], powerpadSplitRegions[0][6],
				powerpadSplitRegions[0][7]);
		flashAnimation.setPlayMode(Animation.LOOP);

		jumpAnimation = new Animation(0.1f, powerpadSplitRegions[2][0], powerpadSplitRegions[2][1], powerpadSplitRegions[2][2],
				powerpadSplitRegions[2][3], powerpadSplitRegions[2][4], powerpadSplitRegions[2][5], powerpadSplitRegions[2][6],
				powerpadSplitRegions[2][7]);
		jumpAnimation.setPlayMode(Animation.LOOP);

		// A single frame of emptyRegion, returned for any state time.
		emptyAnimation = new Animation(0.15f, Assets.emptyRegion);
	}

	private static void loadFonts()
	{
		// Both fonts share one glyph file and differ only in their page image. false keeps the
		// font unflipped, with y pointing up.
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"), Gdx.files.internal("data/font.png"), false);
		whiteFont = new BitmapFont(Gdx.files.internal("data/font.fnt"), Gdx.files.internal("data/whiteFont.png"), false);
	}

	private static void loadRegions()
	{
		// Road
		roadTexture = Assets.loadTexture("data/road.png");
		roadRegion = new TextureRegion(roadTexture, 0, 0, 600, 600);

		// Dummy background region
		dummyBgTexture = Assets.loadTexture("data/dummybg.png");
		dummyBgRegion = new TextureRegion(dummyBgTexture, 0, 0, 300, 300);

		// Background textures
		brownBgTexture = Assets.loadTexture("data/brown_bg.png");
		greenBgTexture = Assets.loadTexture("data/green_bg.png");
		yellowStripTexture = Assets.loadTexture("data/yellow_strip.png");
		whiteStripTexture = Assets.loadTexture("data/white_strip.png");

		brownBgRegion = new TextureRegion(brownBgTexture, 0, 0, 354, 574);
		greenBgRegion = new TextureRegion(greenBgTexture, 0, 0, 81, 574);
		// The width follows the screen: a 960-pixel screen gives 160, wider than the 81 pixels set
		// above. ScreenSize.updateSizes must run first, or screenWidth is still 0 and the width
		// becomes 0.
		greenBgRegion.setRegionWidth((int) ScreenSize.screenWidth / 6);
		yellowStripRegion = new TextureRegion(yellowStripTexture, 0, 0, 14, 574);
		whiteStripRegion = new TextureRegion(whiteStripTexture, 0, 0, 17, 81);

		// Atlas regions
		creditsIconRegion = getAtlas().findRegion("creditsIcon");
		startIconRegion = getAtlas().findRegion("startIcon");
		soundOnIconRegion = getAtlas().findRegion("soundon");
		soundOffIconRegion = getAtlas().findRegion("soundoff");
		highscoresIconRegion = getAtlas().findRegion("highscores_icon");
		// Sheets such as ostrich, coins, poof, snakes and powerpad are stored whole here and cut
		// into frames in loadAnimations.
		ostrichSheet = getAtlas().findRegion("ostrich");
		logoRegion = getAtlas().findRegion("logo");
		backIconRegion = getAtlas().findRegion("backIcon");
		homeIconRegion = getAtlas().findRegion("home_icon");
		likeFacebookIconRegion = getAtlas().findRegion("likeOnFacebook");
		pauseIconRegion = getAtlas().findRegion("pause_icon");
		playIconRegion = getAtlas().findRegion("play_icon");
		rateUsIconRegion = getAtlas().findRegion("rateUs");
		quitIconRegion = getAtlas().findRegion("quit_icon");
		boardRegion = getAtlas().findRegion("board");

		// Coins and poof
		coinsSheet = getAtlas().findRegion("coins");
		poofSheet = getAtlas().findRegion("poof_anim");

		// Holes
		hole1Region = getAtlas().findRegion("hole1");
		hole2Region = getAtlas().findRegion("hole2");
		hole3Region = getAtlas().findRegion("hole3");
		hole4Region = getAtlas().findRegion("hole4");

		// Messages
		gameOverRegion = getAtlas().findRegion("game_over");
		readyRegion = getAtlas().findRegion("get_ready");
		wonderfulRegion = getAtlas().findRegion("wonderful");
		magicUpRegion = getAtlas().findRegion("magic_up");

		// Dollars
		dollarRegion1 = getAtlas().findRegion("dollar1");
		dollarRegion2 = getAtlas().findRegion("dollar2");

		// Snakes
		snakesSheet = getAtlas().findRegion("snakes");

		// Car Regions
		car1Region = getAtlas().findRegion("car1");
		car2Region = getAtlas().findRegion("car2");
		car3Region = getAtlas().findRegion("car3");
		car4Region = getAtlas().findRegion("car4");
		car5Region = getAtlas().findRegion("car5");
		car6Region = getAtlas().findRegion("car6");

		// Police
		policeRegion1 = getAtlas().findRegion("police1");
		policeRegion2 = getAtlas().findRegion("police2");
		policeRegion3 = getAtlas().findRegion("police3");
		policeRegion4 = getAtlas().findRegion("police4");
		policeRegion5 = getAtlas().findRegion("police5");
		policeRegion6 = getAtlas().findRegion("police6");

		// Manhole
		manHoleRegion = getAtlas().findRegion("manHole");

		// Powerpad
		powerpadRegion = getAtlas().findRegion("powerpad");

		// Health bar
		healthBarFrameRegion = getAtlas().findRegion("health_bar");
		healthBarRegion = getAtlas().findRegion("healthBar");
		healthStripRegion = getAtlas().findRegion("healthstrip");

		// Empty
		emptyRegion = getAtlas().findRegion("empty_texture");
	}

	private static void resetAtlasAndMusic()
	{
		// Disposing and clearing the field makes getAtlas read the atlas file again on the next
		// call.
		if (atlas != null)
		{
			atlas.dispose();
		}
		atlas = null;
		// The music is cleared as well, so loadSounds builds a new Music object from the file.
		if (backgroundMusic != null)
		{
			backgroundMusic.dispose();
			backgroundMusic = null;
		}

	}

}
