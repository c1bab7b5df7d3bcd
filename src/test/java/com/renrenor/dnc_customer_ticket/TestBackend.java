package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A fresh stand-in backend (stubs/firebase-server/serve.js) per test, on free loopback ports:
 * {@code @Rule public TestBackend backend = new TestBackend();} (seeded from stubs/seed.json) or
 * {@code new TestBackend("{...}")} (seeded from that JSON). Sets the System properties firebase.url,
 * fcm.url and firebase.storage.dir while the test runs; stops the server afterwards. Also creates
 * the FirebaseInitProvider, as Android does at process start (Robolectric tests do not).
 */
public class TestBackend extends ExternalResource {

    private static final ObjectMapper JSON = new ObjectMapper();
    private final String seedJson;
    private Process process;
    private File fcmLog, rules;
    public String dbUrl, fcmUrl;
    public File storageDir;

    public TestBackend() {
        this(null);
    }

    public TestBackend(String seedJson) {
        this.seedJson = seedJson;
    }

    @Override
    protected void before() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric tests do not
        Robolectric.buildContentProvider(FirebaseInitProvider.class).create();
        // ButterKnife re-enables clicks by a runnable on the main looper, which Robolectric drops between tests
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        // FileProvider keeps its roots for the process; each test has new storage folders
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File stubs = new File(System.getProperty("stubs.dir", "stubs"));
        File seed = new File(stubs, "seed.json");
        if (seedJson != null) {
            seed = File.createTempFile("seed", ".json");
            seed.deleteOnExit();
            Files.write(seed.toPath(), seedJson.getBytes(StandardCharsets.UTF_8));
        }
        fcmLog = File.createTempFile("fcm", ".jsonl");
        fcmLog.deleteOnExit();
        storageDir = Files.createTempDirectory("storage").toFile();
        List<String> command = new ArrayList<>(java.util.Arrays.asList("node", new File(stubs, "firebase-server/serve.js").getAbsolutePath(),
                "--port", "0", "--fcm-port", "0", "--seed", seed.getAbsolutePath(),
                "--fcm-log", fcmLog.getAbsolutePath(), "--exit-on-eof"));
        if (rules != null) command.addAll(java.util.Arrays.asList("--rules", rules.getAbsolutePath()));
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        final StringBuilder output = new StringBuilder();
        final CountDownLatch ready = new CountDownLatch(1);
        final InputStream out = process.getInputStream();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(out, StandardCharsets.UTF_8))) {
                    for (String line; (line = r.readLine()) != null; ) {
                        synchronized (output) {
                            output.append(line).append('\n');
                        }
                        if (line.contains("] ready ")) ready.countDown();
                    }
                } catch (Exception ignored) {
                }
                ready.countDown();
            }
        });
        reader.setDaemon(true);
        reader.start();
        ready.await(30, TimeUnit.SECONDS);
        Matcher m = Pattern.compile("] ready db=(\\S+) fcm=(\\S+)").matcher(output);
        if (!m.find()) {
            after();
            fail("stand-in backend did not start:\n" + output);
        }
        dbUrl = m.group(1);
        fcmUrl = m.group(2);
        System.setProperty("firebase.url", dbUrl);
        System.setProperty("fcm.url", fcmUrl);
        System.setProperty("firebase.storage.dir", storageDir.getAbsolutePath());
    }

    @Override
    protected void after() {
        System.clearProperty("firebase.url");
        System.clearProperty("fcm.url");
        System.clearProperty("firebase.storage.dir");
        if (process == null) return;
        process.destroy();
        try {
            if (!process.waitFor(5, TimeUnit.SECONDS)) process.destroyForcibly();
        } catch (InterruptedException e) {
            process.destroyForcibly();
        }
    }

    /** Restarts the server with security rules that let the app read every seeded node but this one. */
    public void restartDenyingRead(String node) throws Exception {
        after();
        StringBuilder json = new StringBuilder("{\"rules\": {\".write\": true");
        for (String n : new String[]{"Version", "Admin", "Clients", "Homepage", "Tickets", "Chats", "Notifications"}) {
            json.append(", \"").append(n).append("\": {\".read\": ").append(!n.equals(node)).append("}");
        }
        rules = File.createTempFile("rules", ".json");
        rules.deleteOnExit();
        Files.write(rules.toPath(), json.append("}}").toString().getBytes(StandardCharsets.UTF_8));
        before();
    }

    /** Makes an upload to this bucket path store nothing, so its download URL request fails. */
    public void loseUpload(String path) throws Exception {
        File object = new File(storageDir, path);
        object.getParentFile().mkdirs();
        Files.createSymbolicLink(object.toPath(), new File("/dev/null").toPath());
    }

    /** The database's current value at path ("Clients/key/isActive"): Map, List, String, Number, Boolean or null. */
    public Object get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(dbUrl + "/" + path + ".json").openConnection();
        try (InputStream in = c.getInputStream()) {
            return JSON.readValue(in, Object.class);
        } finally {
            c.disconnect();
        }
    }

    /** Writes json (any JSON value) at path, as another device would. */
    public void put(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(dbUrl + "/" + path + ".json").openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        c.getInputStream().close();
        c.disconnect();
    }

    /** Every message POSTed to the FCM stand-in so far, oldest first ({"to": token, "data": {...}}). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> fcmMessages() throws Exception {
        List<Map<String, Object>> messages = new ArrayList<>();
        for (String line : Files.readAllLines(fcmLog.toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) messages.add(JSON.readValue(line, Map.class));
        }
        return messages;
    }

    /** Idles the main looper (where the clients post their callbacks) until condition holds, or fails. */
    public static void waitFor(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            if (System.currentTimeMillis() > end) fail("condition not met within " + timeoutMillis + " ms");
            Thread.sleep(20);
        }
    }
}
