package net.mcreator.afkguard.afk;

/**
 * Shared by the settings screen and the tracker; maxAfkTime is in seconds.
 */
public class ModConfig {
    // We store the raw count of total elapsed seconds before a trigger occurs.
    // Default baseline is set to 60.0 (meaning 1 minute).
    public static double maxAfkTime = 60.0;

    // 1 = Open Pause Menu | 2 = Complete Disconnect (Single Player Only)
    public static int singleplayerMode = 1;
}
