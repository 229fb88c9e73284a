package elnoren.framework.gdx.effects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Scale effect that may be asked for on every frame.
 */
public class ScaledGroup
{
	/**
	 * Scales the actor toward (scaleX, scaleY) over duration seconds. A new scale starts only when
	 * the actor runs no action and is not at that scale yet, so repeated calls do not pile up. The
	 * actor runs the action itself on its stage; the last two arguments change nothing here.
	 */
	public static void scale(Actor actor, float scaleX, float scaleY, float duration, Stage stage, boolean flag)
	{
		if (actor.getActions().size == 0 && (actor.getScaleX() != scaleX || actor.getScaleY() != scaleY))
		{
			actor.addAction(Actions.scaleTo(scaleX, scaleY, duration));
		}
	}
}
