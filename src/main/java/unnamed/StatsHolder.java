package unnamed;

/** The player's stats as the game state keeps them. */
public final class StatsHolder {
}
