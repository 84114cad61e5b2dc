package unnamed;

/** The game menu's pick by entry id, as a GAMEMENU hotkey makes it (the game menu, ItemSelector). */
public interface FilterState {
    void setFilter(int index);
}
