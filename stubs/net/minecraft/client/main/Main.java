// Stand-in for the game's launcher; each stdin line is a player's action.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.mcreator.afkguard.afk.AFKTrackerLogic;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public class Main {
    /**
     * The game's launcher reads many options from args; here only args[0] is read: missing or
     * singleplayer joins a singleplayer world, anything else multiplayer.
     */
    public static void main(String[] args) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        NeoForge.EVENT_BUS.register(AFKTrackerLogic.class);
        mc.joinWorld(args.length == 0 || args[0].equals("singleplayer"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        while (mc.player != null && !GLFW.glfwWindowShouldClose(mc.getWindow().getWindow())) {
            if (in.ready()) {
                String line = in.readLine().trim();
                mc.execute(() -> act(mc, line));
            }
            mc.tick();
            Thread.sleep(50);
        }
    }

    private static void act(Minecraft mc, String line) {
        LocalPlayer player = mc.player;
        if (player == null) return;
        if (mc.screen != null) {
            Button button = (Button) mc.screen.children().stream().filter(w -> w instanceof Button b && b.getMessage().getString().equals(line)).findFirst().orElse(null);
            if (button != null) button.onPress();
            else mc.screen.children().stream().filter(w -> w instanceof EditBox).forEach(box -> ((EditBox) box).setValue(line));
            if (mc.screen != null) mc.screen.render(new GuiGraphics(), 0, 0, 0);
            return;
        }
        // move and jump last one tick; look turns for good.
        player.zza = line.equals("move") ? 1.0F : 0.0F;
        mc.options.keyJump.setDown(line.equals("jump"));
        if (line.equals("look")) player.setYRot(player.getYRot() + 15.0F);
        mc.execute(() -> {
            player.zza = 0.0F;
            mc.options.keyJump.setDown(false);
        });
    }
}
