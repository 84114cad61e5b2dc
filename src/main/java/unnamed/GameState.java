/*
 * Mutable game status fields, plus a StatsHolder created with each instance.
 */
package unnamed;

public final class GameState {
	public boolean active;
	public int level;
	public int score;
	public int lives;
	public int timer;
	public StatsHolder stats;

	public GameState() {
		this.stats = new StatsHolder();
	}
}
