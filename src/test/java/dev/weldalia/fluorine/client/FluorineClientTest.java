package dev.weldalia.fluorine.client;

import static org.junit.jupiter.api.Assertions.*;

import dev.weldalia.fluorine.Fluorine;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.*;

/**
 * Runs both stand-ins as the README does and presses keys with xdotool, so it needs a display.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FluorineClientTest {
    private static final BlockingQueue<String> SERVER_LINES = new LinkedBlockingQueue<>();
    private static final BlockingQueue<String> CLIENT_LINES = new LinkedBlockingQueue<>();
    private static Process server;
    private static Process client;
    private static List<String> clientStart;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server socket take any free port, which the server then prints.
        server = start(SERVER_LINES, "net.minecraft.server.MinecraftServer", "0");
        // The prefix is 18 characters long, so "Listening on port 41234" gives "41234"; the server
        // prints this line before any other, hence get(0).
        String port = await(SERVER_LINES, "Listening on port ").get(0).substring(18);
        client = start(CLIENT_LINES, "net.minecraft.client.Minecraft", "127.0.0.1", port);
        // Keeps every client line up to the connection message, so the entrypoint test can search
        // the start-up log.
        clientStart = await(CLIENT_LINES, "Connected to ");
        // Waiting for the accept on the server side means the first command a test sends already
        // has a client to go to.
        await(SERVER_LINES, "Client connected");
    }

    @AfterAll
    static void stop() {
        client.destroy();
        server.destroy();
    }

    @Test
    void startRunsTheClientEntrypointOfFabricModJson() {
        assertTrue(clientStart.stream().anyMatch(line -> line.endsWith("Initializing Fluorine")));
    }

    @Test
    void handshakeIsAnsweredWithTheModVersion() throws Exception {
        send("handshake hello");
        assertEquals("HandshakePayload[version=" + Fluorine.version + "]", next());
    }

    @Test
    void boundKeySendsPressAndReleaseOnceAndUnknownKeyIsDropped() throws Exception {
        send("bind click key.attack key.mouse.left key.categories.gameplay");
        send("bind jump key.jump key.keyboard.f6 key.categories.movement");
        // Both binds travel in order over one connection, so the rejection of the mouse key is
        // logged before the F6 line that ends the wait.
        assertTrue(await(CLIENT_LINES, "resolved key.keyboard.f6").stream()
                .anyMatch(line -> line.endsWith("Unresolvable key key.mouse.left received")));
        xdotool("click", "1", "keydown", "F6");
        assertEquals("KeybindSendPayload[id=jump, pressed=true]", next());
        // Registering the held key again resets it to released, so it is pressed once more.
        send("bind jump key.jump key.keyboard.f6 key.categories.movement");
        assertEquals("KeybindSendPayload[id=jump, pressed=true]", next());
        xdotool("keyup", "F6");
        assertEquals("KeybindSendPayload[id=jump, pressed=false]", next());
        // Half a second with no further server line shows that the mouse click, whose key was
        // dropped, sent nothing, and that F6 sent no extra payload.
        assertNull(SERVER_LINES.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    @Order(Order.DEFAULT + 1) // ends the connection that the other tests use
    void bindsAreDroppedWhenTheServerDisconnects() throws Exception {
        send("bind jump key.jump key.keyboard.f6 key.categories.movement");
        // Closing the server's standard input ends its command loop, which closes the socket; the
        // client then reads end of stream and logs the disconnect.
        server.getOutputStream().close();
        await(CLIENT_LINES, "Disconnected: ");
        xdotool("keydown", "F6");
        // waitFor returns false while the process still runs, so this passes only if pressing the
        // formerly bound key leaves the client alive for a second.
        assertFalse(client.waitFor(1, TimeUnit.SECONDS), "the client stopped");
        xdotool("keyup", "F6");
    }

    private static Process start(BlockingQueue<String> lines, String... mainAndArgs) throws IOException {
        List<String> command = new ArrayList<>(List.of("java", "-cp", System.getProperty("java.class.path")));
        command.addAll(List.of(mainAndArgs));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The daemon thread copies merged stdout and stderr into the queue in order, and does not
        // keep the test JVM alive.
        Thread reader = new Thread(() -> process.inputReader().lines().forEach(lines::add));
        reader.setDaemon(true);
        reader.start();
        return process;
    }

    /**
     * Reads lines up to the first that holds the text, and returns them all.
     */
    private static List<String> await(BlockingQueue<String> lines, String text) throws InterruptedException {
        List<String> read = new ArrayList<>();
        // Reads until the newest line holds the text; each poll waits up to 20 seconds, and a
        // timeout fails the test with every line read so far.
        while (read.isEmpty() || !read.get(read.size() - 1).contains(text)) {
            String line = lines.poll(20, TimeUnit.SECONDS);
            assertNotNull(line, "no line with " + text + " after " + read);
            read.add(line);
        }
        return read;
    }

    private static String next() throws InterruptedException {
        // Gives null after 10 seconds without a line, so the assertEquals against it fails instead
        // of hanging.
        return SERVER_LINES.poll(10, TimeUnit.SECONDS);
    }

    private static void send(String command) throws IOException {
        BufferedWriter input = server.outputWriter();
        input.write(command + "\n");
        input.flush();
    }

    private static void xdotool(String... commands) throws Exception {
        // The anchored pattern waits for a window titled exactly Minecraft and focuses it, so the
        // events reach the client's GLFW window.
        List<String> command = new ArrayList<>(List.of("xdotool", "search", "--sync", "--name", "^Minecraft$",
                "windowfocus", "--sync"));
        command.addAll(List.of(commands));
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }
}
