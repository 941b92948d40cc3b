package net.mcreator.afkguard.afk;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = "auto_afk_kick_")
public class AFKTrackerLogic {

    /**
     * Counts client ticks at 20 per second, so the 60 second default triggers at tick 1200.
     */
    private static int afkTicks = 0;
    private static float lastPitch = 0.0F;
    private static float lastYaw = 0.0F;

    // Tracks physical key state so the menu opens only on the initial press
    private static boolean wasKeyPressed = false;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;

        if (player == null) return;

        // Check the physical state of the K key
        boolean isKeyPressed = GLFW.glfwGetKey(mc.getWindow().getWindow(), GLFW.GLFW_KEY_K) == GLFW.GLFW_PRESS;

        // Execute action only on initial click frame, ignore if held down continuously
        if (isKeyPressed && !wasKeyPressed) {
            // Open the settings screen on the client thread
            if (mc.screen == null) {
                mc.execute(() -> {
                    mc.setScreen(new AFKSettingsScreen());
                });
            }
        }
        // Recorded every tick, even while a screen is open, so K held through a screen is not
        // treated as a new press after it closes.
        wasKeyPressed = isKeyPressed;

        // Pause Check: skip tracking while paused or while any screen is open
        if (mc.isPaused() || mc.screen != null) {
            // afkTicks is neither reset nor advanced here, so counting resumes where it stopped.
            return;
        }

        // Input & Motion Checks
        boolean isMoving = player.xxa != 0.0F || player.zza != 0.0F || mc.options.keyJump.isDown();
        // lastPitch and lastYaw start at 0, so the first tracked tick usually counts as looking.
        boolean isLooking = player.getXRot() != lastPitch || player.getYRot() != lastYaw;

        lastPitch = player.getXRot();
        lastYaw = player.getYRot();

        if (isMoving || isLooking) {
            afkTicks = 0;
        } else {
            afkTicks++;
        }

        // Evaluation against user-configured maxAfkTime in seconds
        if ((afkTicks / 20.0) >= ModConfig.maxAfkTime) {
            // Reset before the deferred action so it is queued once per timeout, not on every tick
            // until it runs.
            afkTicks = 0;

            mc.execute(() -> {
                // ENVIRONMENT DETECTION ROUTING
                if (mc.getSingleplayerServer() != null) {
                    // SINGLEPLAYER Mode Routing
                    if (ModConfig.singleplayerMode == 1) {
                        // The open pause screen stops tracking until it is closed.
                        mc.setScreen(new PauseScreen(true));
                    } else {
                        if (mc.level != null) {
                            mc.level.disconnect(Component.literal("Disconnected due to inactivity."));
                        }
                    }
                } else {
                    // MULTIPLAYER / ONLINE SERVER Mode Routing
                    if (mc.getConnection() != null) {
                        mc.getConnection().getConnection().disconnect(
                                Component.literal("You have been disconnected for being AFK!")
                        );
                    }
                }
            });
        }
    }
}
