/*
 * A Table that paints a region stretched to its own bounds, underneath its children.
 */
package elnoren.ui.scaled;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class BackgroundTable extends Table
{
	public BackgroundTable(TextureRegion background, float width, float height)
	{
		this.background = background;
		setHeight(height);
		setWidth(width);
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha)
	{
		// A false visible flag or a null background skips only the background, and super.draw
		// still draws the children.
		if (background != null && visible)
		{
			batcher.draw(background, getX(), getY(), getWidth(), getHeight());
		}
		super.draw(batcher, parentAlpha);
	}

	public boolean visible = true;
	public TextureRegion background;

}
