package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The item table and the item icons, read from the client folder that the start picks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-hdpi")
public class ItemTableTest {
    @After
    public void close() throws Exception {
        InGame.close();
    }

    @Test
    public void anItemsNameTypeAndIconComeFromTheClientFolder() throws Exception {
        InGame.enter();
        assertEquals("Placeholder Potion", GameLauncher.dispatcher.imageLoader.getItemName(501));
        assertEquals("HEALING", GameConstants.itemSubtypeName(GameConstants.itemTypeOf(501)));
        // The record after a description over several lines reads whole, card slots included.
        assertEquals("Placeholder Knife [3]", new Gear(1201, 1).describeDefault());
        // An inventory row shows the placeholder until its icon has loaded by the item's id.
        ImageOwner row = new ImageOwner(new Gear(501, 1), 0);
        InGame.idle();
        assertSame(GameLauncher.bitmapCache.images.get(501), row.icon);
        assertEquals(0xffd03030, row.icon.getPixel(12, 12));
    }
}
