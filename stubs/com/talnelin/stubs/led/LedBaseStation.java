// Stands in for the LED base station: the RF gateway on the LAN that drives the shelf lights. It is an
// MQTT client of the app's own broker whose client id is its station id (it matches the CODE02 rule,
// ^90A9F73[A-Z0-9]{5}). It carries out the light commands of /estation/<id>/task and /group, keeps
// each light's on/off/colour state, answers each task on /estation/<id>/result, and reports every
// light's battery on the same topic as its heartbeat.
package com.talnelin.stubs.led;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.connect.Mqtt3ConnectBuilder;
import com.hivemq.client.mqtt.mqtt3.message.connect.connack.Mqtt3ConnAck;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LedBaseStation {

    /** One shelf light as the station holds it. */
    public static class Light {
        public boolean on;
        public boolean r, g, b;
        public boolean beep, flashing;
        public int time;
        /** 0..31, as the lights report it. */
        public int battery = 31;
    }

    private final String stationId;
    private final Map<String, Light> lights = new LinkedHashMap<>();
    private final Gson gson = new Gson();
    private Mqtt3AsyncClient client;
    private ScheduledExecutorService heartbeat;

    public LedBaseStation(String stationId) {
        this.stationId = stationId;
    }

    /** Connects to the broker (user null = no credentials) and listens for light commands. */
    public void connect(String host, int port, String user, String password) throws Exception {
        client = MqttClient.builder().useMqttVersion3()
                .identifier(stationId).serverHost(host).serverPort(port).buildAsync();
        Mqtt3ConnectBuilder.Send<CompletableFuture<Mqtt3ConnAck>> connect = client.connectWith();
        if (user != null) {
            connect = connect.simpleAuth().username(user)
                    .password(password.getBytes(StandardCharsets.UTF_8)).applySimpleAuth();
        }
        connect.send().get(10, TimeUnit.SECONDS);
        subscribe("task");
        subscribe("group");
    }

    private void subscribe(String kind) throws Exception {
        client.subscribeWith().topicFilter("/estation/" + stationId + "/" + kind)
                .callback(publish -> onCommand(kind, publish)).send().get(10, TimeUnit.SECONDS);
    }

    private void onCommand(String kind, Mqtt3Publish publish) {
        JsonObject cmd = gson.fromJson(new String(publish.getPayloadAsBytes(), StandardCharsets.UTF_8),
                JsonObject.class);
        List<String> tags = new ArrayList<>();
        synchronized (this) {
            if (kind.equals("task")) {
                int time = cmd.get("Time").getAsInt();
                for (JsonElement e : cmd.getAsJsonArray("Items")) {
                    JsonObject item = e.getAsJsonObject();
                    String tag = item.get("TagID").getAsString();
                    JsonObject colour = item.getAsJsonArray("Colors").get(0).getAsJsonObject();
                    set(light(tag), time, colour, bool(item, "Beep"), bool(item, "Flashing"));
                    tags.add(tag);
                }
            } else {
                int times = cmd.get("Times").getAsInt();
                for (Map.Entry<String, Light> e : lights.entrySet()) {
                    set(e.getValue(), times, cmd, bool(cmd, "Beep"), false);
                    tags.add(e.getKey());
                }
            }
        }
        report(tags);
    }

    private static void set(Light light, int time, JsonObject colour, boolean beep, boolean flashing) {
        light.r = bool(colour, "R");
        light.g = bool(colour, "G");
        light.b = bool(colour, "B");
        light.time = time;
        light.on = time > 0 && (light.r || light.g || light.b);
        light.beep = light.on && beep;
        light.flashing = light.on && flashing;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private synchronized Light light(String tag) {
        Light light = lights.get(tag);
        if (light == null) {
            light = new Light();
            lights.put(tag, light);
        }
        return light;
    }

    /** Adds a light to the shelf (or returns the one there), e.g. to set its battery. */
    public Light addLight(String tag) {
        return light(tag);
    }

    public synchronized Light getLight(String tag) {
        return lights.get(tag);
    }

    /** Publishes one /result with the state and battery of the given lights. */
    public void report(Collection<String> tags) {
        JsonArray results = new JsonArray();
        synchronized (this) {
            for (String tag : tags) {
                Light light = lights.get(tag);
                JsonObject colour = new JsonObject();
                colour.addProperty("R", light.on && light.r);
                colour.addProperty("G", light.on && light.g);
                colour.addProperty("B", light.on && light.b);
                JsonArray colours = new JsonArray();
                colours.add(colour);
                JsonObject result = new JsonObject();
                result.addProperty("TagID", tag);
                result.addProperty("Version", "1.0");
                result.addProperty("ResultType", 0);
                result.addProperty("RfPowerSend", -40);
                result.addProperty("RfPowerRecv", -45);
                result.addProperty("Battery", light.battery);
                result.add("Colors", colours);
                results.add(result);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("ID", stationId);
        resp.addProperty("TotalCount", results.size());
        resp.addProperty("SendCount", results.size());
        resp.add("Results", results);
        client.publishWith().topic("/estation/" + stationId + "/result")
                .payload(resp.toString().getBytes(StandardCharsets.UTF_8)).qos(MqttQos.AT_MOST_ONCE).send();
    }

    /** The heartbeat: reports every light's battery now. */
    public void reportAll() {
        List<String> tags;
        synchronized (this) {
            tags = new ArrayList<>(lights.keySet());
        }
        if (!tags.isEmpty()) {
            report(tags);
        }
    }

    /** Sends the heartbeat every periodMs until disconnect. */
    public void startHeartbeat(long periodMs) {
        heartbeat = Executors.newSingleThreadScheduledExecutor();
        heartbeat.scheduleAtFixedRate(this::reportAll, periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    public void disconnect() throws Exception {
        if (heartbeat != null) {
            heartbeat.shutdownNow();
        }
        client.disconnect().get(10, TimeUnit.SECONDS);
    }

    /** Runs alone: LedBaseStation <port> [stationId] [user password] [light tags...]. */
    public static void main(String[] args) throws Exception {
        LedBaseStation station = new LedBaseStation(args.length > 1 ? args[1] : "90A9F7300102");
        for (int i = 4; i < args.length; i++) {
            station.addLight(args[i]);
        }
        station.connect("127.0.0.1", Integer.parseInt(args[0]),
                args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        station.startHeartbeat(30_000);
        System.out.println("LED base station " + station.stationId + " connected");
    }
}
