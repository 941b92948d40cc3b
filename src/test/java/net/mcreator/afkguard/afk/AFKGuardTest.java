/*
 * Runs the AFK mod inside the client's tick loop and checks what it does: idle time opening the
 * pause menu or leaving the world, input and open screens changing the idle count, the K key
 * opening AFKSettingsScreen, and that screen showing and saving ModConfig. join() puts each test
 * in a fresh singleplayer world with a 60 s timeout and mode 1. Results are read from mc.screen,
 * mc.player, ModConfig or the lines printed into out.
 */
package net.mcreator.afkguard.afk;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.PauseScreen;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;
import org.lwjgl.glfw.GLFW;

// The mod in the stand-in game, under an X display; K is pressed through the X server.
class AFKGuardTest {
    /**
     * One client is shared by every test, so join() must reset world, screen and ModConfig each
     * time.
     */
    static final Minecraft mc = Minecraft.getInstance();
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // J0: what NeoForge does with the mod's toml and its @EventBusSubscriber.
    @BeforeAll
    static void loadTheModAsNeoForgeDoes() throws Exception {
        String toml = new String(AFKGuardTest.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
        // The toml must declare the mod id named by the @EventBusSubscriber annotation before the
        // class's handlers are registered.
        assertTrue(toml.contains("modId = \"" + AFKTrackerLogic.class.getAnnotation(EventBusSubscriber.class).modid() + "\""));
        NeoForge.EVENT_BUS.register(AFKTrackerLogic.class);
    }

    @BeforeEach
    void join() {
        ModConfig.maxAfkTime = 60.0;
        ModConfig.singleplayerMode = 1;
        mc.joinWorld(true);
        tick(1);
        mc.setScreen(null);
        // One tick of forward movement counts as input, so each test's idle count starts after it.
        mc.player.zza = 1;
        tick(1);
        mc.player.zza = 0;
        System.setOut(new PrintStream(out));
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.tick();
    }

    static void key(String action, int state) throws Exception {
        new ProcessBuilder("xdotool", action, "k").start().waitFor();
        // Waits at most 200 polls of 10 ms; each tick polls GLFW events, which is how the window
        // learns of the key.
        for (int i = 0; i < 200 && GLFW.glfwGetKey(mc.getWindow().getWindow(), GLFW.GLFW_KEY_K) != state; i++) {
            Thread.sleep(10);
            tick(1);
        }
    }

    static void open(String typed, String... clicks) {
        mc.setScreen(new AFKSettingsScreen());
        ((EditBox) mc.screen.children().get(0)).setValue(typed);
        for (String label : clicks) {
            // orElseThrow fails the test if no button carries the label; labels change as buttons
            // cycle, so click order matters.
            mc.screen.children().stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals(label)).findFirst().map(Button.class::cast).orElseThrow().onPress();
        }
    }

    @Test
    void j1IdleOpensTheGameMenuAtTick1200() {
        // 60 s is 1200 ticks at 20 a second: 1200 idle ticks must not act, the next one opens the
        // menu.
        tick(1200);
        assertNull(mc.screen);
        tick(1);
        assertInstanceOf(PauseScreen.class, mc.screen);
    }

    @Test
    void j2Mode2LeavesTheWorld() {
        ModConfig.singleplayerMode = 2;
        tick(1201);
        assertEquals("Disconnected: Disconnected due to inactivity.\n", out.toString());
    }

    @Test
    void j3MultiplayerDisconnectsWhateverTheMode() {
        mc.joinWorld(false);
        tick(1201);
        assertEquals("Disconnected: You have been disconnected for being AFK!\n", out.toString());
    }

    @Test
    void moveTurnAndJumpResetTheCountAnOpenScreenFreezesItAndATimeoutActsOnce() {
        ModConfig.maxAfkTime = 1.0;
        // With a 20-tick timeout, each stretch after a strafe, a turn or a jump reaches 15 idle
        // ticks; the 100 ticks under a screen add nothing, so 15+4 stays quiet and 15+6 opens the
        // menu.
        tick(15);
        mc.player.xxa = 1;
        tick(1);
        mc.player.xxa = 0;
        tick(15);
        mc.player.setYRot(90);
        tick(16);
        mc.options.keyJump.setDown(true);
        tick(1);
        mc.options.keyJump.setDown(false);
        tick(15);
        assertNull(mc.screen);
        mc.setScreen(new PauseScreen(true));
        tick(100);
        mc.setScreen(null);
        tick(4);
        assertNull(mc.screen);
        tick(2);
        assertInstanceOf(PauseScreen.class, mc.screen);
        mc.setScreen(null);
        tick(20);
        assertNull(mc.screen);
    }

    @Test
    void j4KeyKOpensTheSettingsOnceAndNotOverAScreen() throws Exception {
        key("keydown", GLFW.GLFW_PRESS);
        tick(1);
        assertInstanceOf(AFKSettingsScreen.class, mc.screen);
        mc.setScreen(null);
        tick(2);
        key("keyup", GLFW.GLFW_RELEASE);
        // K pressed while another screen is open must not open settings, even after that screen
        // closes with K still held.
        mc.setScreen(new PauseScreen(true));
        key("keydown", GLFW.GLFW_PRESS);
        mc.setScreen(null);
        tick(2);
        key("keyup", GLFW.GLFW_RELEASE);
        assertNull(mc.screen);
    }

    String shown(double seconds, int mode) {
        ModConfig.maxAfkTime = seconds;
        ModConfig.singleplayerMode = mode;
        out.reset();
        mc.setScreen(new AFKSettingsScreen());
        return out.toString();
    }

    @Test
    void j5TheScreenShowsTheCurrentValues() {
        // 7200 s shows as 2 Hours and 120 s as 2 Minutes, while 90.5 s, not a whole minute, shows
        // as 90 Seconds.
        assertEquals("Text: 2\n[Hours]\n[Action: Pause Screen]\n[Save and Close]\n[Cancel]\nAFK Guard Options\nInactivity Timeout Value:\nSingleplayer Behavior:\n", shown(7200, 1));
        assertTrue(shown(120, 2).startsWith("Text: 2\n[Minutes]\n[Action: Disconnect]\n"));
        assertTrue(shown(90.5, 1).startsWith("Text: 90\n[Seconds]\n"));
        assertTrue(mc.isPaused());
    }

    @Test
    void j6SaveStoresTheTypedTimeAndModeAndTheTrackerUsesThem() {
        // The unit cycles Minutes, Hours, Seconds and back to Minutes, so 1.5 is saved as 90 s;
        // the action click saves mode 2.
        open("1.5", "Minutes", "Hours", "Seconds", "Action: Pause Screen", "Save and Close");
        assertNull(mc.screen);
        assertEquals(90.0, ModConfig.maxAfkTime);
        assertEquals(2, ModConfig.singleplayerMode);
        // Mode 2 at 90 s: still in the world after 1800 idle ticks, gone after 1801.
        tick(1800);
        assertNotNull(mc.player);
        tick(1);
        assertNull(mc.player);
    }

    @Test
    void j7CancelLeavesModConfigUnchanged() {
        open("5", "Minutes", "Action: Pause Screen", "Cancel");
        assertNull(mc.screen);
        assertEquals(60.0, ModConfig.maxAfkTime);
        assertEquals(1, ModConfig.singleplayerMode);
    }

    @Test
    void saveRules() {
        ModConfig.maxAfkTime = 7200.0;
        ModConfig.singleplayerMode = 7;
        // With 7200 s and mode 7 the action label reads Disconnect; typing 0.2 and saving stores
        // 3600 s and mode 1.
        open("0.2", "Action: Disconnect", "Save and Close");
        assertEquals(3600.0, ModConfig.maxAfkTime);
        assertEquals(1, ModConfig.singleplayerMode);
        open("", "Save and Close");
        assertEquals(60.0, ModConfig.maxAfkTime);
    }
}
