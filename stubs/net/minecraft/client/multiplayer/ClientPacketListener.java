// Stand-in for the client's packet listener.
package net.minecraft.client.multiplayer;

import net.minecraft.network.Connection;

public class ClientPacketListener {
    private final Connection connection = new Connection();

    public Connection getConnection() {
        return connection;
    }
}
