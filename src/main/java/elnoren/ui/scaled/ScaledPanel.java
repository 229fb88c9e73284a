/*
 * A ScaledGroup that only forwards its width, height and scale flag.
 */
package elnoren.ui.scaled;

import elnoren.engine.core.ScaledGroup;

public class ScaledPanel extends ScaledGroup
{
	/*===== CONSTRUCTOR =====*/
	public ScaledPanel(float width, float height, boolean scale)
	{
		super(width, height, scale);
	}
}
