/*
 * Translates key names of the form key.keyboard.<name>, as carried in a keybind request's
 * defaultKey, into GLFW key codes. A static initializer fills one map when the class loads, and
 * resolve is a plain lookup into it. Names not in the map, including any with another prefix, give
 * null, which callers have to handle.
 */
package dev.weldalia.fluorine.client;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class FluorineKeyNames {
    /**
     * Written only in the static block and read only by resolve; lookups are exact and
     * case-sensitive, so key.keyboard.A does not match the entry for key.keyboard.a.
     */
    private static final Map<String, Integer> NAMES = new HashMap<>();

    static {
        // a-z, 0-9 follow GLFW naming directly
        for (char c = 'a'; c <= 'z'; c++)
            NAMES.put("key.keyboard." + c, 'A' + (c - 'a'));

        // The letter loop above stores the uppercase code while the names stay lowercase: 'q'
        // gives 'A' + 16, the code of 'Q', which GLFW uses for the Q key. Digits need no shift,
        // since '0' + (c - '0') is just c, so key.keyboard.7 maps to the code of '7'.
        for (char c = '0'; c <= '9'; c++)
            NAMES.put("key.keyboard." + c, '0' + (c - '0'));

        // F1-F25
        int[] fKeys = {
                GLFW.GLFW_KEY_F1, GLFW.GLFW_KEY_F2, GLFW.GLFW_KEY_F3, GLFW.GLFW_KEY_F4,
                GLFW.GLFW_KEY_F5, GLFW.GLFW_KEY_F6, GLFW.GLFW_KEY_F7, GLFW.GLFW_KEY_F8,
                GLFW.GLFW_KEY_F9, GLFW.GLFW_KEY_F10, GLFW.GLFW_KEY_F11, GLFW.GLFW_KEY_F12,
                GLFW.GLFW_KEY_F13, GLFW.GLFW_KEY_F14, GLFW.GLFW_KEY_F15, GLFW.GLFW_KEY_F16,
                GLFW.GLFW_KEY_F17, GLFW.GLFW_KEY_F18, GLFW.GLFW_KEY_F19, GLFW.GLFW_KEY_F20,
                GLFW.GLFW_KEY_F21, GLFW.GLFW_KEY_F22, GLFW.GLFW_KEY_F23, GLFW.GLFW_KEY_F24,
                GLFW.GLFW_KEY_F25
        };
        // Index i holds F(i+1), so the array must stay in order from F1 to F25; i = 11 gives
        // key.keyboard.f12 and GLFW_KEY_F12, and inserting or dropping an entry would move every
        // later name onto the wrong key.
        for (int i = 0; i < fKeys.length; i++)
            NAMES.put("key.keyboard.f" + (i + 1), fKeys[i]);

        // Navigation & editing
        NAMES.put("key.keyboard.space", GLFW.GLFW_KEY_SPACE);
        // Multi-word keys are joined with dots, as in page.up and caps.lock, and a name spelled
        // any other way resolves to null.
        NAMES.put("key.keyboard.tab", GLFW.GLFW_KEY_TAB);
        NAMES.put("key.keyboard.escape", GLFW.GLFW_KEY_ESCAPE);
        NAMES.put("key.keyboard.enter", GLFW.GLFW_KEY_ENTER);
        NAMES.put("key.keyboard.backspace", GLFW.GLFW_KEY_BACKSPACE);
        NAMES.put("key.keyboard.delete", GLFW.GLFW_KEY_DELETE);
        NAMES.put("key.keyboard.insert", GLFW.GLFW_KEY_INSERT);
        NAMES.put("key.keyboard.home", GLFW.GLFW_KEY_HOME);
        NAMES.put("key.keyboard.end", GLFW.GLFW_KEY_END);
        NAMES.put("key.keyboard.page.up", GLFW.GLFW_KEY_PAGE_UP);
        NAMES.put("key.keyboard.page.down", GLFW.GLFW_KEY_PAGE_DOWN);
        NAMES.put("key.keyboard.up", GLFW.GLFW_KEY_UP);
        NAMES.put("key.keyboard.down", GLFW.GLFW_KEY_DOWN);
        NAMES.put("key.keyboard.left", GLFW.GLFW_KEY_LEFT);
        NAMES.put("key.keyboard.right", GLFW.GLFW_KEY_RIGHT);
        NAMES.put("key.keyboard.caps.lock", GLFW.GLFW_KEY_CAPS_LOCK);
        NAMES.put("key.keyboard.num.lock", GLFW.GLFW_KEY_NUM_LOCK);
        NAMES.put("key.keyboard.scroll.lock", GLFW.GLFW_KEY_SCROLL_LOCK);
        NAMES.put("key.keyboard.print.screen", GLFW.GLFW_KEY_PRINT_SCREEN);
        NAMES.put("key.keyboard.pause", GLFW.GLFW_KEY_PAUSE);

        // Modifiers
        NAMES.put("key.keyboard.left.shift", GLFW.GLFW_KEY_LEFT_SHIFT);
        NAMES.put("key.keyboard.right.shift", GLFW.GLFW_KEY_RIGHT_SHIFT);
        NAMES.put("key.keyboard.left.control", GLFW.GLFW_KEY_LEFT_CONTROL);
        NAMES.put("key.keyboard.right.control", GLFW.GLFW_KEY_RIGHT_CONTROL);
        NAMES.put("key.keyboard.left.alt", GLFW.GLFW_KEY_LEFT_ALT);
        NAMES.put("key.keyboard.right.alt", GLFW.GLFW_KEY_RIGHT_ALT);
        // GLFW calls this key SUPER, so the win names are stored against the SUPER constants.
        NAMES.put("key.keyboard.left.win", GLFW.GLFW_KEY_LEFT_SUPER);
        NAMES.put("key.keyboard.right.win", GLFW.GLFW_KEY_RIGHT_SUPER);
        NAMES.put("key.keyboard.menu", GLFW.GLFW_KEY_MENU);

        // Symbols
        NAMES.put("key.keyboard.apostrophe", GLFW.GLFW_KEY_APOSTROPHE);
        NAMES.put("key.keyboard.backslash", GLFW.GLFW_KEY_BACKSLASH);
        NAMES.put("key.keyboard.comma", GLFW.GLFW_KEY_COMMA);
        NAMES.put("key.keyboard.equal", GLFW.GLFW_KEY_EQUAL);
        NAMES.put("key.keyboard.grave.accent", GLFW.GLFW_KEY_GRAVE_ACCENT);
        NAMES.put("key.keyboard.left.bracket", GLFW.GLFW_KEY_LEFT_BRACKET);
        NAMES.put("key.keyboard.right.bracket", GLFW.GLFW_KEY_RIGHT_BRACKET);
        NAMES.put("key.keyboard.minus", GLFW.GLFW_KEY_MINUS);
        NAMES.put("key.keyboard.period", GLFW.GLFW_KEY_PERIOD);
        NAMES.put("key.keyboard.semicolon", GLFW.GLFW_KEY_SEMICOLON);
        NAMES.put("key.keyboard.slash", GLFW.GLFW_KEY_SLASH);

        // Numpad
        NAMES.put("key.keyboard.keypad.0", GLFW.GLFW_KEY_KP_0);
        // Keypad digits have codes separate from the top-row digits, so key.keyboard.keypad.1 and
        // key.keyboard.1 resolve to different keys.
        NAMES.put("key.keyboard.keypad.1", GLFW.GLFW_KEY_KP_1);
        NAMES.put("key.keyboard.keypad.2", GLFW.GLFW_KEY_KP_2);
        NAMES.put("key.keyboard.keypad.3", GLFW.GLFW_KEY_KP_3);
        NAMES.put("key.keyboard.keypad.4", GLFW.GLFW_KEY_KP_4);
        NAMES.put("key.keyboard.keypad.5", GLFW.GLFW_KEY_KP_5);
        NAMES.put("key.keyboard.keypad.6", GLFW.GLFW_KEY_KP_6);
        NAMES.put("key.keyboard.keypad.7", GLFW.GLFW_KEY_KP_7);
        NAMES.put("key.keyboard.keypad.8", GLFW.GLFW_KEY_KP_8);
        NAMES.put("key.keyboard.keypad.9", GLFW.GLFW_KEY_KP_9);
        NAMES.put("key.keyboard.keypad.add", GLFW.GLFW_KEY_KP_ADD);
        NAMES.put("key.keyboard.keypad.subtract", GLFW.GLFW_KEY_KP_SUBTRACT);
        NAMES.put("key.keyboard.keypad.multiply", GLFW.GLFW_KEY_KP_MULTIPLY);
        NAMES.put("key.keyboard.keypad.divide", GLFW.GLFW_KEY_KP_DIVIDE);
        NAMES.put("key.keyboard.keypad.equal", GLFW.GLFW_KEY_KP_EQUAL);
        NAMES.put("key.keyboard.keypad.decimal", GLFW.GLFW_KEY_KP_DECIMAL);
        // keypad.enter is its own entry, distinct from key.keyboard.enter above; no name is stored
        // twice, so no later put overwrites an earlier one.
        NAMES.put("key.keyboard.keypad.enter", GLFW.GLFW_KEY_KP_ENTER);
    }

    /**
     * Returns the GLFW code, or null for an unknown name; the Integer return type is what lets
     * callers tell a missing name from a real code. A null argument also returns null, since no
     * null key is ever stored.
     */
    public static Integer resolve(String translationKey) {
        return NAMES.get(translationKey);
    }
}
