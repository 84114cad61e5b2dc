package unnamed;

import java.util.TreeMap;

public class LayerContainer {

    public QuestDisplay display = new QuestDisplay();
    /**
     * The TreeMap iterates layers in ascending key order.
     */
    public TreeMap<Integer, QuestDisplay> layers = new TreeMap<Integer, QuestDisplay>();
}
