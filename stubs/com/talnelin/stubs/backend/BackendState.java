/*
 * Stands in for the station's back-end servers (station API, app update, error-log, net-test,
 * upload-auth and voice servers): the state they keep. Stations with their users, the devices bound
 * to them (door and LED records in the app's DoorDeviceInfo fields), packages (PackageListBean
 * fields), QR login tickets, app versions, upload apps, and everything uploaded to them.
 */
package com.talnelin.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendState {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** QR ticket states, as scanLoop reports them in scanStatus. */
    public static final int WAITING = 1, SCANNED = 2, CONFIRMED = 3, EXPIRED = 4;

    /** Package states: in stock, signed for, returned. */
    public static final String IN_STOCK = "25", SIGNED = "45", RETURNED = "50";

    public static class Ticket {
        public String ticket;
        public int status = WAITING;
        public long expiresAt;
        public JsonObject login;
    }

    /** A stored upload: its form fields and its files by part name. */
    public static class Upload {
        public final String kind;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String receivedAt = now();

        Upload(String kind) {
            this.kind = kind;
        }
    }

    public static class AppVersion {
        public String systemCode;
        public int version;
        public String versionName;
        public String description;
        public boolean force;
        public String fileName;
        public byte[] apk;
        public int downloads;
    }

    final Map<String, JsonObject> stations = new LinkedHashMap<>();
    final Map<String, JsonObject> packages = new LinkedHashMap<>();
    final List<JsonObject> devices = new ArrayList<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final List<AppVersion> versions = new ArrayList<>();
    final Map<String, JsonObject> ossApps = new LinkedHashMap<>();
    final List<JsonObject> ossCredentials = new ArrayList<>();
    final List<JsonObject> ossCallbacks = new ArrayList<>();
    final List<JsonObject> doorOpens = new ArrayList<>();
    final List<Upload> errorLogs = new ArrayList<>();
    final List<JsonObject> voiceTokens = new ArrayList<>();
    final List<Map<String, String>> voiceTexts = new ArrayList<>();
    final List<Upload> voiceFiles = new ArrayList<>();
    final List<JsonObject> requests = new ArrayList<>();
    final Map<String, int[]> netTests = new LinkedHashMap<>();
    final Map<String, JsonObject> faults = new LinkedHashMap<>();
    final JsonObject config = new JsonObject();

    public BackendState() {
        reset();
    }

    public synchronized void reset() {
        stations.clear();
        packages.clear();
        devices.clear();
        tickets.clear();
        versions.clear();
        ossApps.clear();
        ossCredentials.clear();
        ossCallbacks.clear();
        doorOpens.clear();
        errorLogs.clear();
        voiceTokens.clear();
        voiceTexts.clear();
        voiceFiles.clear();
        requests.clear();
        netTests.clear();
        faults.clear();
        for (String key : new ArrayList<>(config.keySet())) config.remove(key);
        config.addProperty("qrTtlSeconds", 120);
        config.addProperty("ossEndpoint", "http://127.0.0.1:18083");
        config.addProperty("ossBucket", "station-stub");
        config.addProperty("voiceAppKey", "stub-voice-appkey");
        config.addProperty("sttText", "");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonArray array(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    // ---- data file and the stand-in's own calls -------------------------------------------------

    public void loadData(Path file) throws IOException {
        load(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    /** Merges a data-file object ({config, stations, devices, packages, ossApps, updates}). */
    public synchronized void load(JsonObject data) {
        if (data.has("config")) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
                config.add(e.getKey(), e.getValue());
            }
        }
        for (JsonElement e : array(data.get("stations"))) putStation(e.getAsJsonObject());
        for (JsonElement e : array(data.get("devices"))) putDevice(e.getAsJsonObject());
        for (JsonElement e : array(data.get("packages"))) putPackage(e.getAsJsonObject());
        for (JsonElement e : array(data.get("ossApps"))) {
            JsonObject app = e.getAsJsonObject();
            ossApps.put(str(app, "appId"), app.deepCopy());
        }
        for (JsonElement e : array(data.get("updates"))) {
            JsonObject u = e.getAsJsonObject();
            publishVersion(str(u, "systemCode"), u.get("version").getAsInt(), str(u, "versionName"),
                    str(u, "description"), u.has("force") && u.get("force").getAsBoolean(), null);
        }
    }

    public synchronized JsonObject putStation(JsonObject in) {
        String code = str(in, "stationCode");
        if (code.isEmpty()) throw new IllegalArgumentException("stationCode is required");
        JsonObject station = stations.computeIfAbsent(code, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> e : in.entrySet()) station.add(e.getKey(), e.getValue().deepCopy());
        if (!station.has("users")) station.add("users", new JsonArray());
        return station;
    }

    /**
     * Adds or changes a device record of a station. "deviceNo" gives accessControlNumber "mj_"+deviceNo,
     * "type" "led" marks a pickup-light binding (reserve2 "2", reserve1 = "baseStationNo"), "door" a door.
     */
    public synchronized JsonObject putDevice(JsonObject in) {
        JsonObject d = in.deepCopy();
        if (d.has("deviceNo")) d.addProperty("accessControlNumber", "mj_" + str(d, "deviceNo"));
        String type = str(d, "type");
        if (!type.isEmpty()) d.addProperty("reserve2", "led".equals(type) ? "2" : "1");
        if (d.has("baseStationNo")) d.addProperty("reserve1", str(d, "baseStationNo"));
        d.remove("deviceNo");
        d.remove("type");
        d.remove("baseStationNo");
        String number = str(d, "accessControlNumber");
        JsonObject station = stations.get(str(d, "stationCode"));
        if (number.isEmpty() || station == null) {
            throw new IllegalArgumentException("accessControlNumber (or deviceNo) and a known stationCode are required");
        }
        JsonObject device = findDevice(number, str(d, "reserve2"));
        if (device == null) {
            device = new JsonObject();
            device.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            device.addProperty("deviceStatus", "0");
            device.addProperty("deviceEnableStatus", "1");
            device.addProperty("enableMode", "0");
            device.addProperty("switchFlag", "1");
            device.addProperty("status", "1");
            device.addProperty("reserve2", "1");
            device.addProperty("createTime", now());
            devices.add(device);
        }
        for (Map.Entry<String, JsonElement> e : d.entrySet()) device.add(e.getKey(), e.getValue());
        device.addProperty("stationName", str(station, "stationName"));
        device.addProperty("updateTime", now());
        return device;
    }

    private JsonObject findDevice(String number, String reserve2) {
        for (JsonObject d : devices) {
            if (number.equals(str(d, "accessControlNumber")) && (reserve2.isEmpty() || reserve2.equals(str(d, "reserve2")))) {
                return d;
            }
        }
        return null;
    }

    /** Removes a binding; type "led"/"door" picks one record, none removes both. */
    public synchronized boolean unbindDevice(String number, String type) {
        String reserve2 = type == null || type.isEmpty() ? "" : "led".equals(type) ? "2" : "1";
        return devices.removeIf(d -> number.equals(str(d, "accessControlNumber"))
                && (reserve2.isEmpty() || reserve2.equals(str(d, "reserve2"))));
    }

    /**
     * Adds a package or changes the one with the same waybillNo. Besides the PackageListBean fields it
     * takes "phone" (the full number) and "daysInStock" (sets incomeTime that many days back).
     */
    public synchronized JsonObject putPackage(JsonObject in) {
        JsonObject d = in.deepCopy();
        String waybill = str(d, "waybillNo");
        if (waybill.isEmpty() || (!packages.containsKey(waybill) && !stations.containsKey(str(d, "stationCode")))) {
            throw new IllegalArgumentException("waybillNo and a known stationCode are required");
        }
        if (d.has("phone")) d.addProperty("fullPhoneNo", str(d, "phone"));
        if (d.has("daysInStock")) {
            d.addProperty("incomeTime", LocalDateTime.now().minusDays(d.get("daysInStock").getAsLong()).format(TIME));
        }
        d.remove("phone");
        d.remove("daysInStock");
        JsonObject p = packages.get(waybill);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("status", IN_STOCK);
            p.addProperty("incomeTime", now());
            p.addProperty("smsStatus", "0");
            p.addProperty("smsSuccessCount", "0");
            p.addProperty("smsUpCount", 0);
            packages.put(waybill, p);
        }
        String oldStatus = str(p, "status");
        String oldSms = str(p, "smsStatus");
        for (Map.Entry<String, JsonElement> e : d.entrySet()) p.add(e.getKey(), e.getValue());
        String status = str(p, "status");
        if (SIGNED.equals(status) && !SIGNED.equals(oldStatus) && !d.has("signatureTime")) p.addProperty("signatureTime", now());
        if (RETURNED.equals(status) && !RETURNED.equals(oldStatus) && !d.has("returnTime")) p.addProperty("returnTime", now());
        if ("34".equals(str(p, "smsStatus")) && !"34".equals(oldSms) && !d.has("smsSuccessCount")) {
            p.addProperty("smsSuccessCount", String.valueOf(Integer.parseInt("0" + str(p, "smsSuccessCount")) + 1));
            p.addProperty("smsUpCount", p.get("smsUpCount").getAsInt() + 1);
        }
        p.addProperty("statusName", SIGNED.equals(status) ? "已签收" : RETURNED.equals(status) ? "已退回" : "待取件");
        String phone = str(p, "fullPhoneNo");
        p.addProperty("destPhone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        p.addProperty("modifyTime", now());
        return p;
    }

    public synchronized boolean removePackage(String waybillNo) {
        return packages.remove(waybillNo) != null;
    }

    // ---- QR login --------------------------------------------------------------------------------

    public synchronized Ticket newTicket() {
        Ticket t = new Ticket();
        t.ticket = UUID.randomUUID().toString().replace("-", "");
        t.expiresAt = System.currentTimeMillis() + config.get("qrTtlSeconds").getAsLong() * 1000;
        tickets.put(t.ticket, t);
        return t;
    }

    /** The ticket with its status brought up to date; an unknown ticket reads as expired. */
    public synchronized Ticket ticket(String id) {
        Ticket t = tickets.get(id);
        if (t == null) {
            t = new Ticket();
            t.ticket = id;
            t.status = EXPIRED;
        } else if (t.status < CONFIRMED && System.currentTimeMillis() > t.expiresAt) {
            t.status = EXPIRED;
        }
        return t;
    }

    /** The courier's phone scanned the code. */
    public synchronized Ticket scan(String id) {
        Ticket t = ticket(id);
        if (t.status != WAITING) throw new IllegalStateException("ticket is " + statusName(t.status));
        t.status = SCANNED;
        return t;
    }

    /** The courier confirmed the login for a station (and one of its users, the first by default). */
    public synchronized Ticket confirm(String id, String stationCode, String userName) {
        Ticket t = ticket(id);
        if (t.status != SCANNED) throw new IllegalStateException("ticket is " + statusName(t.status) + ", not scanned");
        JsonObject station = stations.get(stationCode);
        if (station == null) throw new IllegalArgumentException("unknown stationCode " + stationCode);
        JsonObject user = null;
        for (JsonElement e : array(station.get("users"))) {
            if (userName == null || userName.isEmpty() || userName.equals(str(e.getAsJsonObject(), "userName"))) {
                user = e.getAsJsonObject();
                break;
            }
        }
        if (user == null) throw new IllegalArgumentException("station " + stationCode + " has no user " + userName);
        JsonObject login = new JsonObject();
        login.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        login.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        login.addProperty("stationCode", stationCode);
        login.addProperty("stationName", str(station, "stationName"));
        login.addProperty("orgCode", str(station, "orgCode"));
        login.addProperty("userName", str(user, "userName"));
        login.addProperty("empCode", str(user, "empCode"));
        login.addProperty("realname", str(user, "realname"));
        login.addProperty("mobile", str(user, "mobile"));
        login.addProperty("role", str(user, "role"));
        login.addProperty("pushTakeStatus", false);
        t.login = login;
        t.status = CONFIRMED;
        return t;
    }

    public synchronized Ticket expire(String id) {
        Ticket t = ticket(id);
        if (t.status == CONFIRMED) throw new IllegalStateException("ticket is confirmed");
        t.expiresAt = 0;
        t.status = EXPIRED;
        return t;
    }

    static String statusName(int status) {
        return status == WAITING ? "waiting" : status == SCANNED ? "scanned" : status == CONFIRMED ? "confirmed" : "expired";
    }

    // ---- queries ---------------------------------------------------------------------------------

    /** Devices of a station (none for an empty code). */
    public synchronized List<JsonObject> devicesOf(String stationCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : devices) {
            if (!stationCode.isEmpty() && stationCode.equals(str(d, "stationCode"))) list.add(d.deepCopy());
        }
        return list;
    }

    /**
     * Packages matching what a query asks, newest first (sortFlag "0": oldest first), one page of it.
     * Keys read: stationCode, searchValue, ifSign, outDay, smsStatus, beginDate, endDate, logisticsCode,
     * sortFlag, pageIndex (from 0), pageSize; withLight keeps only packages with a light code.
     */
    public synchronized List<JsonObject> queryPackages(Map<String, String> q, boolean withLight) {
        List<JsonObject> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (JsonObject p : packages.values()) {
            String status = str(p, "status");
            LocalDate income = LocalDateTime.parse(str(p, "incomeTime"), TIME).toLocalDate();
            if (!q.getOrDefault("stationCode", "").isEmpty() && !q.get("stationCode").equals(str(p, "stationCode"))) continue;
            if (!matches(p, q.getOrDefault("searchValue", "").trim())) continue;
            if (withLight && str(p, "lightCode").isEmpty()) continue;
            String ifSign = q.getOrDefault("ifSign", "");
            if ("0".equals(ifSign) && (SIGNED.equals(status) || RETURNED.equals(status))) continue;
            if ("1".equals(ifSign) && !SIGNED.equals(status)) continue;
            String outDay = q.getOrDefault("outDay", "");
            if (!outDay.isEmpty()) {
                // days in stock: exactly that many, the last option ("7") meaning that many or more
                int want = Integer.parseInt(outDay);
                long days = ChronoUnit.DAYS.between(income, today);
                if (want >= 7 ? days < want : days != want) continue;
            }
            if (!q.getOrDefault("smsStatus", "").isEmpty() && !q.get("smsStatus").equals(str(p, "smsStatus"))) continue;
            if (!q.getOrDefault("beginDate", "").isEmpty() && income.isBefore(day(q.get("beginDate")))) continue;
            if (!q.getOrDefault("endDate", "").isEmpty() && income.isAfter(day(q.get("endDate")))) continue;
            if (!q.getOrDefault("logisticsCode", "").isEmpty() && !q.get("logisticsCode").equals(str(p, "logisticsCode"))) continue;
            list.add(p.deepCopy());
        }
        Comparator<JsonObject> byIncome = Comparator.comparing(p -> str(p, "incomeTime"));
        list.sort("0".equals(q.get("sortFlag")) ? byIncome : byIncome.reversed());
        int size = Math.max(1, Integer.parseInt(q.getOrDefault("pageSize", "20").isEmpty() ? "20" : q.get("pageSize")));
        int index = Math.max(0, Integer.parseInt(q.getOrDefault("pageIndex", "0").isEmpty() ? "0" : q.get("pageIndex")));
        int from = Math.min(list.size(), index * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A "yyyy-MM-dd" date, also from the head of a "yyyy-MM-dd HH:mm:ss" time. */
    static LocalDate day(String s) {
        return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
    }

    /**
     * What a customer types at the kiosk: the take code (whole, without dashes, or its last part), the
     * last four digits or the whole of the phone number, the waybill number or the 12-character light code.
     */
    static boolean matches(JsonObject p, String v) {
        if (v.isEmpty()) return true;
        String take = str(p, "takeCode");
        String phone = str(p, "fullPhoneNo");
        return v.equalsIgnoreCase(take) || v.equalsIgnoreCase(take.replace("-", "")) || take.endsWith("-" + v)
                || (v.length() == 4 && v.chars().allMatch(Character::isDigit) && phone.endsWith(v)) || v.equals(phone)
                || v.equalsIgnoreCase(str(p, "waybillNo")) || v.equalsIgnoreCase(str(p, "lightCode"));
    }

    // ---- uploads ---------------------------------------------------------------------------------

    public synchronized JsonObject addDoorOpen(JsonObject record, String source) {
        JsonObject r = record.deepCopy();
        r.addProperty("source", source);
        r.addProperty("receivedAt", now());
        doorOpens.add(r);
        return r;
    }

    public synchronized AppVersion publishVersion(String systemCode, int version, String versionName, String description,
                                                  boolean force, byte[] apk) {
        AppVersion v = new AppVersion();
        v.systemCode = systemCode;
        v.version = version;
        v.versionName = versionName.isEmpty() ? String.valueOf(version) : versionName;
        v.description = description;
        v.force = force;
        v.fileName = systemCode + "-" + version + ".apk";
        v.apk = apk != null && apk.length > 0 ? apk : placeholderApk(v);
        versions.removeIf(o -> o.fileName.equals(v.fileName));
        versions.add(v);
        return v;
    }

    /** A small zip (an apk is one) naming the version, when no package bytes were given. */
    static byte[] placeholderApk(AppVersion v) {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write((v.systemCode + " " + v.version + " " + v.versionName).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized AppVersion latestVersion(String systemCode) {
        AppVersion best = null;
        for (AppVersion v : versions) {
            if ((systemCode.isEmpty() || systemCode.equals(v.systemCode)) && (best == null || v.version > best.version)) best = v;
        }
        return best;
    }

    public synchronized AppVersion versionFile(String fileName) {
        for (AppVersion v : versions) if (v.fileName.equals(fileName)) return v;
        return null;
    }

    static String md5Base64(String s) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- read-back for tests -----------------------------------------------------------------------

    public synchronized List<JsonObject> doorOpens() {
        return new ArrayList<>(doorOpens);
    }

    public synchronized List<Upload> errorLogs() {
        return new ArrayList<>(errorLogs);
    }

    public synchronized List<Map<String, String>> voiceTexts() {
        return new ArrayList<>(voiceTexts);
    }

    public synchronized List<JsonObject> ossCredentials() {
        return new ArrayList<>(ossCredentials);
    }

    public synchronized List<JsonObject> ossCallbacks() {
        return new ArrayList<>(ossCallbacks);
    }

    public synchronized List<JsonObject> requests() {
        return new ArrayList<>(requests);
    }
}
