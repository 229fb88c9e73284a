package elnoren.studio.entity;

public class Countdown {
	public boolean finished = false;
	public boolean running = true;
	private int remaining;
	public int kind;

	public Countdown (int kind, int remaining) {
		this.remaining = remaining;
		this.kind = kind;
	}

	/**
	 * Never goes below zero. A countdown created with 0 remaining finishes on its first update.
	 * kind plays no part in this.
	 */
	private void tick () {
		if (remaining > 0) {
			remaining--;
		}
		if (remaining == 0) {
			finished = true;
			running = false;
		}
	}

	public void update () {
		tick();
	}
}
