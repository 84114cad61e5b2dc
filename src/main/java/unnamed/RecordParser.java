package unnamed;

/** The guild's member list that the map server sends in one packet (0x0AA5, PacketDispatcher(19)). */
public final class RecordParser {
    private RecordParser() {
    }

    /**
     * Puts the members into the guild's menu, where the member page reads them: account id, head,
     * palette and sex (for the icon), level, exp, online state and position; the name is the unit's
     * on the map, else the one the server told for the character id. The guild window is filled again when it shows.
     */
    public static void store(PacketEntry[] entries) {
        ClientSession session = GameLauncher.dispatcher.session;
        if (session.menu == null) {
            session.menu = new ArchiveIndex();
        }
        session.menu.imageHeaders.clear();
        for (PacketEntry entry : entries) {
            ImageHeader member = new ImageHeader();
            member.id = entry.startX;
            ActorSprite unit = GameLauncher.objects.getActorSprite(entry.startX);
            member.name = unit != null ? unit.name : GameLauncher.bitmapCache.names.get(entry.startY);
            member.width = entry.width;
            member.height = entry.height;
            member.format = entry.red;
            member.level = entry.blue;
            member.exp = entry.alpha;
            member.online = entry.speed != 0;
            member.rankId = entry.delay;
            session.menu.imageHeaders.add(member);
        }
        GuildPagerFragment guild = GameLauncher.dispatcher.imageLoader.guildPagerFragment;
        if (guild != null && guild.isAttached()) {
            guild.refresh();
        }
    }
}
