// Stand-in for the network connection.
package net.minecraft.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Connection {
    /**
     * Closes no channel; the client leaves the world at once here.
     */
    public void disconnect(Component reason) {
        Minecraft.getInstance().disconnect(reason);
    }
}
