// Stand-in for the Minecraft client and the Fabric loader that starts it: opens a real GLFW window,
// calls each client entrypoint in fabric.mod.json, connects to the game server and runs the client
// loop at 20 ticks a second. Run it as: Minecraft HOST PORT
package net.minecraft.client;

import java.io.InputStreamReader;
import java.net.Socket;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.system.MemoryUtil;

public class Minecraft {
    private static Minecraft instance;

    private final Window window;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public record Window(long handle) {}

    private Minecraft(Window window) {
        this.window = window;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    /**
     * Queues the task for the client thread, which runs it in its next tick.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public static void main(String[] args) throws Exception {
        if (!GLFW.glfwInit())
            throw new IllegalStateException("GLFW could not start; is there a display?");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        instance = new Minecraft(new Window(
                GLFW.glfwCreateWindow(854, 480, "Minecraft", MemoryUtil.NULL, MemoryUtil.NULL)));

        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Minecraft.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                    .onInitializeClient();

        ClientPlayNetworking.connect(new Socket(args[0], Integer.parseInt(args[1])));
        System.out.println("Connected to " + args[0] + ":" + args[1]);

        long handle = instance.window.handle();
        while (!GLFW.glfwWindowShouldClose(handle)) {
            long tickEnd = System.nanoTime() + 50_000_000;
            GLFW.glfwPollEvents();
            for (Runnable task; (task = instance.tasks.poll()) != null; )
                task.run();
            ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.onEndTick(instance));
            Thread.sleep(Math.max(0, (tickEnd - System.nanoTime()) / 1_000_000));
        }
        GLFW.glfwTerminate();
    }
}
