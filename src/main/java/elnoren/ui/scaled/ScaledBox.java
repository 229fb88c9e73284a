/*
 * A ScaledWidget that only forwards its size and scale flag.
 */
package elnoren.ui.scaled;

import elnoren.engine.core.ScaledWidget;

public class ScaledBox extends ScaledWidget
{
	public ScaledBox(float width, float height, boolean scale)
	{
		super(width, height, scale);
	}
}
