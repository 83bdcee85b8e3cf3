// Stand-in for a game server that speaks Fluorine's payloads: listens on loopback, takes one
// client, sends the payloads that standard input asks for and prints each one the client sends.
// Run it as: MinecraftServer PORT
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;

import dev.weldalia.fluorine.HandshakePayload;
import dev.weldalia.fluorine.KeybindRegisterPayload;
import dev.weldalia.fluorine.KeybindSendPayload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Unlike Minecraft's MinecraftServer, an abstract class that runs the game world, this one has no
 * world or players and only relays Fluorine payloads between standard input and output and one
 * socket.
 */
public class MinecraftServer {
    private static final Map<Identifier, StreamCodec<RegistryFriendlyByteBuf, ? extends CustomPacketPayload>> SERVERBOUND =
            Map.of(HandshakePayload.HANDSHAKE_ID, HandshakePayload.CODEC,
                    KeybindSendPayload.KEYBINDS_SEND_ID, KeybindSendPayload.CODEC);

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 1, InetAddress.getLoopbackAddress());
        System.out.println("Listening on port " + server.getLocalPort());
        Socket socket = server.accept();
        System.out.println("Client connected");
        RegistryFriendlyByteBuf connection = new RegistryFriendlyByteBuf(socket);

        Thread reader = new Thread(() -> {
            try {
                while (true)
                    System.out.println(SERVERBOUND.get(connection.readId()).decode(connection));
            } catch (IOException e) {
                System.out.println("Client disconnected: " + e);
                System.exit(0);
            }
        });
        reader.setDaemon(true);
        reader.start();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("handshake") && words.length == 2)
                connection.write(HandshakePayload.HANDSHAKE_ID, HandshakePayload.CODEC, new HandshakePayload(words[1]));
            else if (words[0].equals("bind") && words.length == 5)
                connection.write(KeybindRegisterPayload.KEYBINDS_REGISTER_ID, KeybindRegisterPayload.CODEC,
                        new KeybindRegisterPayload(words[1], words[2], words[3], words[4]));
            else
                System.out.println("usage: handshake TEXT | bind ID TRANSLATION_KEY DEFAULT_KEY CATEGORY");
        }
        socket.close();
    }
}
