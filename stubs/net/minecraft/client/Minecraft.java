// Stand-in for the game client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayDeque;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private ClientPacketListener connection;
    private IntegratedServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void setScreen(Screen screen) {
        // Unlike the game, this prints when a screen closes, and sizes each new screen at 427 by
        // 240 and renders it once at once.
        if (this.screen != null && screen == null) System.out.println("Screen closed");
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 427, 240);
            screen.render(new GuiGraphics(), 0, 0, 0);
        }
    }

    public boolean isPaused() {
        return singleplayerServer != null && screen != null && screen.isPauseScreen();
    }

    public IntegratedServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void joinWorld(boolean singleplayer) {
        player = new LocalPlayer();
        level = new ClientLevel();
        connection = new ClientPacketListener();
        singleplayerServer = singleplayer ? new IntegratedServer() : null;
    }

    public void disconnect(Component reason) {
        player = null;
        level = null;
        connection = null;
        singleplayerServer = null;
        System.out.println("Disconnected: " + reason.getString());
    }

    public void tick() {
        GLFW.glfwPollEvents();
        // Tasks queued during this tick wait for the next.
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        // Only a Post event is posted; the game's tick also posts Pre and updates the world.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
