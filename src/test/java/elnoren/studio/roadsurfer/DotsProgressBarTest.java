/*
 * Tests the splash's dot progress bar under Robolectric. Each check draws the bar onto shadow
 * canvases and reads the circles drawn, while advancing the main looper in 300 ms steps to move
 * the dark dot.
 */
package elnoren.studio.roadsurfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DotsProgressBarTest
{
	private ActivityController<SplashScreenActivity> splash;
	private DotsProgressBar bar;

	@Before
	public void openSplash()
	{
		splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		ViewGroup content = splash.get().findViewById(android.R.id.content);
		// The bar is the first child of the splash layout, which is itself the content view's
		// first child.
		bar = (DotsProgressBar) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// Runs the tasks already due on the main looper before any check.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void darkDotStepsEvery300MsAndBouncesAtBothEnds()
	{
		assertEquals(6, drawnDots());
		// With six dots the index climbs to 5, then walks back to 0 and climbs again, rather than
		// jumping.
		assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 4, 3, 2, 1, 0, 1), darkDotsOverTicks(12));
	}

	@Test
	public void setDotsCountChangesTheRow()
	{
		bar.setDotsCount(3);
		assertEquals(3, drawnDots());
		assertEquals(Arrays.asList(0, 1, 2, 1, 0, 1), darkDotsOverTicks(6));
	}

	@Test
	public void aSingleDotStaysDark()
	{
		bar.setDotsCount(1);
		assertEquals(Arrays.asList(0, 0, 0), darkDotsOverTicks(3));
	}

	@Test
	public void theDarkDotStopsOnceTheSplashIsDestroyed()
	{
		splash.pause().stop().destroy();
		// With the splash destroyed, passing time no longer moves the dark dot from 0.
		assertEquals(Arrays.asList(0, 0, 0), darkDotsOverTicks(3));
	}

	private int drawnDots()
	{
		Canvas canvas = new Canvas();
		bar.draw(canvas);
		return shadowOf(canvas).getCirclePaintHistoryCount();
	}

	/** Index of the dark dot at the current tick and each of the next ticks, 300 ms apart. */
	private List<Integer> darkDotsOverTicks(int ticks)
	{
		List<Integer> darkDots = new ArrayList<Integer>();
		for (int tick = 0; tick < ticks; tick++)
		{
			if (tick > 0)
			{
				// The first reading is taken before any time passes.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			}
			Canvas canvas = new Canvas();
			bar.draw(canvas);
			// Keeps the index of the last black circle; -1 means no circle was drawn black.
			int dark = -1;
			for (int i = 0; i < shadowOf(canvas).getCirclePaintHistoryCount(); i++)
			{
				if (shadowOf(canvas).getDrawnCircle(i).paint.getColor() == Color.BLACK)
				{
					dark = i;
				}
			}
			darkDots.add(dark);
		}
		return darkDots;
	}
}
