// Stand-in for Minecraft's RegistryFriendlyByteBuf: the bytes of payloads, read from and written to
// one connection through the JDK's data streams, each payload behind the id of its type.
package net.minecraft.network;

import java.io.*;
import java.net.Socket;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public class RegistryFriendlyByteBuf {
    public final DataInputStream in;
    public final DataOutputStream out;

    public RegistryFriendlyByteBuf(Socket socket) throws IOException {
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
    }

    public Identifier readId() throws IOException {
        return Identifier.fromNamespaceAndPath(in.readUTF(), in.readUTF());
    }

    public <T> void write(Identifier id, StreamCodec<RegistryFriendlyByteBuf, T> codec, T payload) throws IOException {
        out.writeUTF(id.namespace());
        out.writeUTF(id.path());
        codec.encode(this, payload);
        out.flush();
    }
}
