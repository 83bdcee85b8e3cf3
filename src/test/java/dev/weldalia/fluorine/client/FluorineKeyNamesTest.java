/*
 * Checks that FluorineKeyNames.resolve turns keyboard key names such as key.keyboard.page.up into
 * their GLFW key codes, and gives null for a name differing only in case, for a mouse button name
 * and for null.
 */
package dev.weldalia.fluorine.client;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FluorineKeyNamesTest {
    @Test
    void resolvesExactListedNamesOnly() {
        assertEquals(GLFW.GLFW_KEY_C, FluorineKeyNames.resolve("key.keyboard.c"));
        assertEquals(GLFW.GLFW_KEY_7, FluorineKeyNames.resolve("key.keyboard.7"));
        assertEquals(GLFW.GLFW_KEY_F12, FluorineKeyNames.resolve("key.keyboard.f12"));
        assertEquals(GLFW.GLFW_KEY_PAGE_UP, FluorineKeyNames.resolve("key.keyboard.page.up"));
        assertNull(FluorineKeyNames.resolve("key.keyboard.C"));
        assertNull(FluorineKeyNames.resolve("key.mouse.left"));
        assertNull(FluorineKeyNames.resolve(null));
    }
}
