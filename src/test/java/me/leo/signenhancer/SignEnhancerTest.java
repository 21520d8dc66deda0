/*
 * JUnit tests of SignEnhancer run against the stub server. Each test gets a fresh Server with
 * SignEnhancer enabled and then TestSigns enabled. The tests drive it through writeSign,
 * breakBlock, dispatchCommand and PlayerInteractEvents, then check the lines on the blocks and the
 * messages collected by the player. The post stands on the stone and the wall sign hangs beside
 * it, so breaking the stone reaches both.
 */
package me.leo.signenhancer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SignEnhancerTest {

	/**
	 * DENIED is what sign creation and breaking say when refused; REFUSED, which differs only in
	 * case and punctuation, is what commands say.
	 */
	private static final String DENIED = ChatColor.RED + "You are not Permitted.";
	private static final String REFUSED = ChatColor.RED + "You are not permitted!";
	private final Player player = new Player("Alex");
	private final World world = new World();
	private final Block stone = world.getBlockAt(0, 64, 0);
	private final Block post = world.getBlockAt(0, 65, 0);
	private final Block wall = world.getBlockAt(0, 64, -1);
	private Server server;
	private PluginManager manager;
	private TestSigns plugin;
	private SignEnhancer enhancer;
	private SignListener signs;

	/**
	 * SignEnhancer must be enabled first, because TestSigns' onEnable looks it up and registers
	 * with it.
	 */
	@BeforeEach
	void start() throws Exception {
		server = new Server();
		manager = server.getPluginManager();
		manager.enablePlugin(manager.getPlugin("SignEnhancer"));
		plugin = (TestSigns)manager.getPlugin("TestSigns");
		manager.enablePlugin(plugin);
		enhancer = ((SignServices)manager.getPlugin("SignEnhancer")).getSignEnhancer();
		signs = enhancer.getSignListener();
	}

	private void place(Block b, Material type, int data, String name){
		b.setType(type, data);
		Sign s = (Sign)b.getState();
		s.setLine(0, name);
		s.update();
	}

	private String line(Block b, int i){
		return ((Sign)b.getState()).getLine(i);
	}

	/**
	 * Needs at least one message, or get throws.
	 */
	private String said(){
		return player.messages.get(player.messages.size() - 1);
	}

	/**
	 * Every click targets the post block.
	 */
	private PlayerInteractEvent click(Action action){
		PlayerInteractEvent e = new PlayerInteractEvent(player, action, post);
		manager.callEvent(e);
		return e;
	}

	@Test
	void enablingRegistersSignsButTakenNameAndDisablingClearsAll(){
		// 22 is Shop, Sign0 to Sign19 and Free; the red "sHOP" is rejected because its name
		// matches Shop once case and colour are ignored.
		assertEquals(22, signs.getSigns().size());
		manager.disablePlugin(manager.getPlugin("SignEnhancer"));
		assertTrue(signs.getSigns().isEmpty());
		assertTrue(enhancer.getPlugins().isEmpty());
	}

	@Test
	void registeredSignKeepsItsDataAndNameMatchesWhateverCaseAndColours(){
		// The red "fREE" still finds "Free", which shows that lookup ignores colour codes and
		// case.
		ESign free = signs.getSign(ChatColor.RED + "fREE");
		assertEquals("Free", free.getData().getLine());
		assertEquals("For all", free.getData().getDescription());
		assertSame(plugin, free.getData().getPlugin());
	}

	@Test
	void signRegisteredOutsideRegisterSignsIsRefused(){
		// The register kept from registerSigns refuses signs once that call has returned.
		assertFalse(plugin.register.registerSign(new TestSigns.TestSign("Late", true)));
		assertNull(signs.getSign("Late"));
	}

	@Test
	void leavingPluginLosesItsSigns(){
		enhancer.unregisterPlugin(plugin);
		assertNull(signs.getSign("Shop"));
		enhancer.registerPlugin(plugin);
		assertNotNull(signs.getSign("Shop"));
		manager.disablePlugin(plugin);
		assertNull(signs.getSign("Shop"));
	}

	@Test
	void creatingNeedsSeCreateOrCanCreateAndKeepsColoursTyped(){
		String c = "" + ChatColor.COLOR_CHAR;
		post.setType(Material.SIGN_POST, 0);
		assertFalse(server.writeSign(player, post, "Shop"));
		assertEquals(DENIED, said());
		assertEquals("", line(post, 0));
		assertTrue(server.writeSign(player, post, "free"));
		assertEquals("Free", line(post, 0));
		player.permissions.add("se.create");
		// With se.create, &c and &l become colour codes, and the visible text takes the registered
		// name's case letter by letter (S, then hop). "& " and "&z" are not codes, so they stay as
		// typed.
		assertTrue(server.writeSign(player, post, "&cs&lHOP", "&1a & b", "&zx", "&"));
		assertEquals(Arrays.asList(c + "cS" + c + "lhop", c + "1a & b", "&zx", "&"),
				Arrays.asList(line(post, 0), line(post, 1), line(post, 2), line(post, 3)));
	}

	@Test
	void rightClickUsesSignOfEnabledPluginOnly(){
		place(post, Material.SIGN_POST, 0, "Shop");
		assertFalse(click(Action.LEFT_CLICK_BLOCK).isCancelled());
		assertTrue(click(Action.RIGHT_CLICK_BLOCK).isCancelled());
		assertEquals(Arrays.asList("use Shop"), player.messages);
		// Disabling through setEnabled keeps the sign registered, yet a right click no longer
		// cancels the event or sends a message.
		plugin.setEnabled(false);
		assertFalse(click(Action.RIGHT_CLICK_BLOCK).isCancelled());
		assertEquals(1, player.messages.size());
	}

	@Test
	void breakingSignNeedsSeDestroyOrCanDestroy(){
		place(post, Material.SIGN_POST, 0, "Shop");
		place(wall, Material.WALL_SIGN, 2, "Free");
		assertFalse(server.breakBlock(player, post));
		assertEquals(DENIED, said());
		assertTrue(server.breakBlock(player, wall));
		assertEquals("destroy Free", said());
		player.permissions.add("se.destroy");
		assertTrue(server.breakBlock(player, post));
		assertEquals("destroy Shop", said());
	}

	@Test
	void breakingBlockChecksSignsHungOnItBeforeAnyOnDestroy(){
		place(post, Material.SIGN_POST, 0, "Free");
		place(wall, Material.WALL_SIGN, 2, "Shop");
		place(world.getBlockAt(1, 64, 0), Material.WALL_SIGN, 2, "Sign0");
		// The wall sign Shop is attached to the stone, so the whole break is denied before Free's
		// onDestroy can run. The sign at (1,64,0) is not attached, so it is never reached.
		assertFalse(server.breakBlock(player, stone));
		assertEquals(Arrays.asList(DENIED), player.messages);
		player.permissions.add("se.destroy");
		assertTrue(server.breakBlock(player, stone));
		assertEquals(Arrays.asList(DENIED, "destroy Free", "destroy Shop"), player.messages);
	}

	@Test
	void helpIsShown(){
		server.dispatchCommand(player, "se ?");
		assertTrue(said().endsWith("/se signs [PAGE] -> Shows the Signs that are registered"));
	}

	@Test
	void reloadNeedsSeReloadAndReplacesSigns(){
		ESign shop = signs.getSign("Shop");
		server.dispatchCommand(player, "se reload");
		assertEquals(REFUSED, said());
		player.permissions.add("se.reload");
		server.dispatchCommand(player, "se reload");
		assertNotSame(shop, signs.getSign("Shop"));
	}

	@Test
	void signsListsTenAPageToSeListOnly(){
		String y = ChatColor.YELLOW.toString();
		server.dispatchCommand(player, "se signs");
		assertEquals(Arrays.asList(REFUSED), player.messages);
		player.permissions.add("se.list");
		server.dispatchCommand(player, "se signs x");
		assertEquals(ChatColor.RED + "[SignEnhancer] The second argument has to be a Number", said());
		player.messages.clear();
		server.dispatchCommand(player, "se signs");
		// Page 1 is the header plus 10 entries; a sign with no description shows "  - - -".
		assertEquals(11, player.messages.size());
		assertEquals(y + "Shop ->   - - -", player.messages.get(1));
		player.messages.clear();
		// 22 signs at 10 a page make 3 pages, so page 3 holds the last two, in the order they were
		// registered.
		server.dispatchCommand(player, "se signs 3");
		assertEquals(Arrays.asList(y + "[SignEnhancer] SignList(Page 3/3)", y + "Sign19 ->   - - -", y + "Free -> For all"),
				player.messages);
	}
}
