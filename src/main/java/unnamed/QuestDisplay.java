package unnamed;

/** One layer of the quest display; the quest loader keeps them by layer number. */
public final class QuestDisplay {
}
