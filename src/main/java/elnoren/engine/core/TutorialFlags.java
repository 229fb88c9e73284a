/*
 * Holds a single static logging switch, false until something sets it.
 */
package elnoren.engine.core;

public class TutorialFlags
{
	public static boolean logging = false;
}
