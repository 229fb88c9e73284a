package elnoren.engine.core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen holding a stage the size of the screen, an optional background drawn behind it, a time
 * counter and the back key.
 */
public class BaseScreen implements Screen
{
	public static boolean logging = false;

	private final Game game;
	private final Stage stage;
	private TextureRegion background;
	private boolean catchBackKey;
	private float time;

	public BaseScreen(Game game, String name)
	{
		// The name only labels the screen for its callers.
		this.game = game;
		stage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), false);
		stage.addListener(new InputListener()
		{
			@Override
			public boolean keyDown(InputEvent event, int keycode)
			{
				// Escape stands for the back key on the desktop.
				if (catchBackKey && (keycode == Keys.BACK || keycode == Keys.ESCAPE))
				{
					onBackPressed();
					return true;
				}
				return false;
			}
		});
	}

	public Stage getStage()
	{
		return stage;
	}

	public Game getGame()
	{
		return game;
	}

	public void setBackground(TextureRegion background)
	{
		this.background = background;
	}

	/**
	 * Whether this screen catches the back key, from when it is shown; a caught back key calls
	 * onBackPressed.
	 */
	public void setCatchBackKey(boolean catchBackKey)
	{
		this.catchBackKey = catchBackKey;
	}

	public void onBackPressed()
	{
	}

	/**
	 * Sets the time counter, in seconds; setTime(0) starts it again from zero.
	 */
	public void setTime(float time)
	{
		this.time = time;
	}

	public float elapsedTime()
	{
		return time;
	}

	public int getTimer()
	{
		return (int) time;
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		time += delta;
		if (background != null)
		{
			SpriteBatch batch = stage.getSpriteBatch();
			batch.setProjectionMatrix(stage.getCamera().combined);
			batch.begin();
			batch.draw(background, 0, 0, stage.getWidth(), stage.getHeight());
			batch.end();
		}
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void show()
	{
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(catchBackKey);
	}

	@Override
	public void hide()
	{
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void dispose()
	{
		stage.dispose();
	}
}
