/*
 * A ScaledWidget that draws a text string with the given font at its own position, after the
 * widget's own drawing.
 */
package elnoren.ui.scaled;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import elnoren.engine.core.ScaledWidget;
import elnoren.util.ScreenSize;

public class TextLabel extends ScaledWidget
{
	public TextLabel(BitmapFont font, float width, float height, boolean scale)
	{
		super(width, height, scale);
		this.font = font;
		// This scales the passed font object itself, so every other user of that same font is
		// scaled too.
		if (scale)
		{
			font.setScale(ScreenSize.getScale());
		}
	}

	private void drawText(SpriteBatch batcher)
	{
		if (font != null)
		{
			font.draw(batcher, text, getX(), getY());
		}
	}

	public void setText(String text)
	{
		this.text = text;
	}

	@Override
	public void draw(SpriteBatch batcher, float parentAlpha)
	{
		super.draw(batcher, parentAlpha);
		drawText(batcher);
	}

	private String text = "";
	private BitmapFont font;

}
