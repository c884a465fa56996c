/*
 * Plays the whole scene through Server.play and checks its one-line summary of the glass block,
 * mob and bob health, and bricks each player holds.
 */
package seldelix.crepii.spigotmc.brickbat;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
    @Test
    public void bricksBreakGlassHitMobsAndOtherPlayersOnlyWithPermission() throws Exception {
        assertEquals("glass: AIR, mob: 14.0, bob: 15.0, bricks: steve 1, alex 0, bob 1", Server.play());
    }
}
