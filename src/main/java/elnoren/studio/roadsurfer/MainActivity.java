package elnoren.studio.roadsurfer;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The Android start of the game, opened by the splash.
 */
public class MainActivity extends AndroidApplication
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// GL 2.0
		initialize(new RacerGame(), true);
	}
}
