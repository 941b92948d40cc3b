// Stand-in for a singleplayer world's server.
package net.minecraft.client.server;

public class IntegratedServer {
}
