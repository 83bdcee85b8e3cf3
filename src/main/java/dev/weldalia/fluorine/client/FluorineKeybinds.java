/*
 * Holds the keybinds the connected server asked for and turns their key presses into messages back
 * to it. register adds a bind with its last known state, clear empties both maps when the
 * connection ends, and tick polls GLFW once per client tick, sending only when a key goes up or
 * down.
 */
package dev.weldalia.fluorine.client;

import dev.weldalia.fluorine.Fluorine;
import dev.weldalia.fluorine.KeybindSendPayload;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;

public class FluorineKeybinds {
    private record Bind(String id, int glfwKey) {}

    private static final Map<String, Bind> KEYBINDS = new HashMap<>();
    private static final Map<String, Boolean> LAST_STATE = new HashMap<>();

    public static void register(String id, String defaultKey) {
        Integer glfwKey = FluorineKeyNames.resolve(defaultKey);
        Fluorine.LOGGER.info("resolved "+defaultKey+" to "+glfwKey);
        if (glfwKey == null) {
            Fluorine.LOGGER.error("Unresolvable key "+defaultKey+" received");
            return;
        }
        KEYBINDS.put(id, new Bind(id, glfwKey));
        // Both maps keep the same ids, because tick unboxes LAST_STATE.get and would throw on a
        // missing one; registering an existing id replaces its bind and resets it to released.
        LAST_STATE.put(id, false);

    }

    public static void clear() {
        KEYBINDS.clear();
        LAST_STATE.clear();
    }

    public static void tick() {
        long window = Minecraft.getInstance().getWindow().handle();

        for (Bind bind : KEYBINDS.values()) {
            boolean down = GLFW.glfwGetKey(window, bind.glfwKey()) == GLFW.GLFW_PRESS;
            boolean last = LAST_STATE.get(bind.id());

            // Holding a key sends one true, then one false on release.
            if (down != last) {
                String id = bind.id();
                Fluorine.LOGGER.info("keybind state change: "+id+" "+down);
                LAST_STATE.put(id, down);
                ClientPlayNetworking.send(new KeybindSendPayload(id, down));
            }
        }
    }
}
