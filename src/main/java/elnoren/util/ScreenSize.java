package elnoren.util;

import com.badlogic.gdx.Gdx;

public class ScreenSize
{
	private enum Orientation
	{
		PORTRAIT, LANDSCAPE, BOTH, NONE
	}

	/*===== METHODS =====*/
	public static void updateSizes()
	{
		// Zeroing first makes the orientation LANDSCAPE again; the view size is always taken equal
		// to the screen size.
		resetSizes();

		screenWidth = Gdx.graphics.getWidth();
		screenHeight = Gdx.graphics.getHeight();
		designWidth = 960;
		designHeight = 540;

		portraitHeight = 540;
		portraitWidth = 960;

		landscapeWidth = 960;
		landscapeHeight = 540;
		viewWidth = Gdx.graphics.getWidth();
		viewHeight = Gdx.graphics.getHeight();
	}

	public static float getScale()
	{
		// Until updateSizes has run, the sizes are 0 and 0f/0f gives NaN. Example: a 1920x1080
		// view uses the height branch, 1080/540 = 2.
		float scaleFactor = 1;
		// Scale by the shorter side of the view
		if (viewWidth <= viewHeight)
		{
			scaleFactor = viewWidth / designWidth;
		}
		else
		{
			scaleFactor = viewHeight / designHeight;
		}
		return scaleFactor;
	}

	public static float getWidthRatio()
	{
		// Orientation does not change the ratio, e.g. 1280/960 ≈ 1.33.
		return viewWidth / designWidth;
	}

	public static float getHeightRatio()
	{
		return viewHeight / designHeight;
	}

	/**
	 * A hundredth of the screen width, so 50 units is the middle.
	 */
	public static float unitX()
	{
		return screenWidth / 100f;
	}

	/**
	 * A hundredth of the screen height.
	 */
	public static float unitY()
	{
		return screenHeight / 100f;
	}

	/*===== CLASS VARIABLES =====*/
	private static Orientation orientation;
	public static float screenWidth, screenHeight, designWidth, designHeight, viewWidth, viewHeight;
	private static float portraitWidth, portraitHeight, landscapeWidth, landscapeHeight;
	public static boolean enabled = true;
	public static boolean verbose = false;

	private static void resetSizes()
	{
		orientation = Orientation.LANDSCAPE;
		screenWidth = 0f;
		screenHeight = 0f;
		designWidth = 0f;
		designHeight = 0f;
		portraitHeight = 0f;
		portraitWidth = 0f;
		landscapeWidth = 0f;
		landscapeHeight = 0f;
		viewWidth = 0f;
		viewHeight = 0f;
	}

}
