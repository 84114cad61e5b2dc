package unnamed;

/** Applies the names the server sends for a unit on the map. */
public final class ActorNames {

    private ActorNames() {
    }

    /**
     * Sets the unit's name, and its guild name when one is given. The party name and title have no
     * place on the sprite and nothing shows them.
     */
    public static void update(int actorId, String name, String partyName, String guildName, String title) {
        ActorSprite actor = GameLauncher.objects.getActorSprite(actorId);
        if (actor == null) {
            return;
        }
        actor.name = name;
        if (guildName != null) {
            actor.guildName = guildName;
        }
    }
}
