/*
 * Exercises the campfire plugin through the stub server: each test places lit and unlit campfires
 * beside a player, joins that player and sets them sneaking, then advances ticks and checks
 * health, food and messages. Config.yml is deleted before and after every test, so each server
 * start reads the jar's defaults unless a test writes the file. Join must come before run because
 * join creates the server.
 */
package dortevan.campfire;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.*;

public class CampfireTest {
    static final Path CONFIG = Path.of("plugins/Campfire/config.yml");
    final World world = new World();
    final Player player = new Player(new Location(world, 0, 64, 0));
    Server server;

    // The example in README.md.
    public static void main(String[] args) throws Exception {
        CampfireTest example = new CampfireTest();
        // Takes the lit count, unlit count and starting health in join's order, then prints the
        // player's state after 100 ticks.
        example.join(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Double.parseDouble(args[2]));
        example.server.tick(100);
        System.out.println("Health " + example.player.getHealth() + ", food " + example.player.getFoodLevel() + ", messages " + example.player.getMessages());
    }

    void join(int lit, int unlit, double health) throws Exception {
        // Places campfires in pairs at x 1: the even index at y 64 and the odd one at y 63, with
        // one z step per pair starting from z -2. Only the first lit of them are lit, so six
        // campfires fill z -2, -1 and 0 beside the player at 0, 64, 0.
        for (int i = 0; i < lit + unlit; i++)
            world.setBlockAt(1, 64 - i % 2, i / 2 - 2, new Block(Material.CAMPFIRE, i < lit));
        player.setHealth(health);
        server = new Server();
        server.join(player);
        player.setSneaking(true);
    }

    /**
     * Compares the player's whole message list, which is never cleared, so a later run repeats the
     * messages that earlier runs already saw.
     */
    void run(int ticks, double health, String... messages) {
        server.tick(ticks);
        assertEquals(health, player.getHealth(), 0);
        assertArrayEquals(messages, player.getMessages().toArray());
    }

    @Before
    @After
    public void reset() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    public void startWritesTheConfigAndTheNextStartUsesEdits() throws Exception {
        new Server();
        assertTrue(Files.exists(CONFIG));
        Files.writeString(CONFIG, "CampfireRegen: false");
        join(2, 0, 10);
        run(30, 10);
    }

    @Test
    public void warmthHealsFromTheDelayOn() throws Exception {
        join(2, 0, 10);
        run(19, 10);
        run(11, 11, "You feel warm.");
        player.quit();
        // After the quit, health stays at 11 and no message is added.
        run(10, 11, "You feel warm.");
    }

    @Test
    public void healingFireHealsButNeverPast20() throws Exception {
        join(3, 0, 18.5);
        run(30, 20, "You feel better.");
    }

    @Test
    public void smokeHurtsAndStarvesEveryThirdRun() throws Exception {
        join(6, 0, 3);
        run(30, 3);
        run(10, 1, "\u00a7cToo much smoke!");
        assertEquals(18, player.getFoodLevel());
        run(30, 0, "\u00a7cToo much smoke!", "\u00a7cToo much smoke!");
    }

    @Test
    public void unlitCampfiresAreSaidOncePerSneak() throws Exception {
        join(0, 2, 10);
        server.join(new Player(player.getLocation()));
        run(40, 10, "A campfire is unlit.");
        player.setSneaking(false);
        server.tick(10);
        player.setSneaking(true);
        server.tick(10);
        assertEquals(2, player.getMessages().size());
    }
}
