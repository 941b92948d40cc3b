// Stand-in for the client's world.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ClientLevel {
    public void disconnect(Component reason) {
        Minecraft.getInstance().disconnect(reason);
    }
}
