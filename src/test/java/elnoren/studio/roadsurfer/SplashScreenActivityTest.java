/*
 * Tests the splash under Robolectric by advancing the main looper's clock: its layout and window
 * flags, the four-second wait before MainActivity starts, and that a recreated splash still starts
 * it only once.
 */
package elnoren.studio.roadsurfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest
{
	@Test
	public void showsTheSplashFullScreenThenOpensMainActivityAfterFourSeconds()
	{
		SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		ViewGroup layout = (ViewGroup) content.getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof DotsProgressBar);
		int flags = splash.getWindow().getAttributes().flags;
		assertTrue((flags & LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue((flags & LayoutParams.FLAG_FULLSCREEN) != 0);

		// At 3900 ms nothing has started and the splash is not finishing; the next 100 ms reaches
		// 4000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Starting MainActivity is expected to finish the splash as well.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aSplashRecreatedOnTheWayOpensMainActivityOnce()
	{
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		// Recreating right after setup builds a new splash while the first one's wait may still be
		// pending.
		splash.recreate();

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		Intent next = shadowOf(splash.get()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// getNextStartedActivity removes the intent it returns, so null here means no second start
		// was recorded.
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
