/*
 * Controls light tags through base stations over an MQTT broker on this device, implementing the
 * light protocol interface. init builds an asynchronous client whose connected listener sets the
 * connection flag and subscribes to every station topic. Incoming result messages are parsed into
 * LightInfo lists and handed on the UI thread to the manager's union callback and the registered
 * callback. Status messages become base-station ONLINE/OFFLINE/UNKNOWN values posted to the
 * manager's LiveData. Outgoing commands are Gson-serialised task or group objects, split into
 * batches of at most 60 tags, and published by sendData to each station ID the manager returns;
 * commands sent while disconnected are dropped.
 */
package com.talnelin.light.imp.weici;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.auth.Mqtt3SimpleAuth;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.talnelin.light.imp.MainLooper;
import com.talnelin.light.imp.YtoLightManager;
import com.talnelin.light.protocol.ILightCallback;
import com.talnelin.light.protocol.IYtoLightProtocol;
import com.talnelin.light.protocol.LightBaseStationInfo;
import com.talnelin.light.protocol.LightBaseStationStatus;
import com.talnelin.light.protocol.LightColor;
import com.talnelin.light.protocol.LightInfo;
import com.talnelin.mqtt.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import java.util.function.Consumer;

import com.hivemq.client.mqtt.MqttClient;

public class WeiciLightDevice2 implements IYtoLightProtocol {
    private static final String mUri = "tcp://127.0.0.1:9080";
    /**
     * Per-tag task commands are published here, with the base-station ID filling the placeholder.
     */
    private static final String mOutputTopic = "/estation/%s/task";
    /**
     * Whole-group commands from allLightOn and allLightOff go here; they carry no tag IDs.
     */
    private static final String mGroupOutputTopic = "/estation/%s/group";
    /**
     * Multi-level wildcard: one subscription receives both the /result and /status replies of
     * every station; any other suffix is ignored by the callback.
     */
    private static final String mInputTopic = "/estation/#";
    /**
     * A fresh identifier per instance, built from nanoTime, so two instances in one process do not
     * present the same client ID to the broker.
     */
    private String mClientId = "INTERNAL_" + System.nanoTime();
    private Mqtt3AsyncClient mqttAndroidClient = null;
    private Gson mGson = new Gson();
    /**
     * Set and cleared only by the connect and disconnect listeners; sendData reads it to decide
     * whether to publish at all.
     */
    private boolean mMqttConnectStatus = false;
    private Map<String, LightInfo> mLightId2InfoMap = new ConcurrentHashMap<>();
    private ILightCallback mLightCallback = null;
    /**
     * Divided by five into the command Time field, so the default 25 sends Time 5.
     */
    private int mLightTime = 25;// 灯亮持续时间

    @Override
    public void init(Context context) {
        // Any exception while building or starting the client is caught and leaves the flag false.
        // Because connect is asynchronous, the flag turns true only later, from the connected
        // listener.
        try {
            // 与本机 MQTT 服务同一份配置
            AppPreferences preferences = AppPreferences.Companion.getInstance(context);
            // Credentials come from the same preference store as the local broker; the password
            // goes out as the bytes of its string in the default charset.
            Mqtt3SimpleAuth auth = Mqtt3SimpleAuth.builder()
                    .username(preferences.current(preferences.getUname()))// 用户名
                    .password(preferences.current(preferences.getPwd()).getBytes())// 密码
                    .build();
            // The host is fixed to loopback and only the port comes from preferences. Automatic
            // reconnect means the listeners below fire again after every drop and recovery.
            mqttAndroidClient = MqttClient.builder().useMqttVersion3()
                    .serverHost("127.0.0.1")// Mqtt服务端主机
                    .serverPort(preferences.current(preferences.getMqttPort()))// Mqtt服务端端口
                    .simpleAuth(auth)// 设置连接认证信息：用户名、密码，选用默认的SimpleAuth认证方法
                    .automaticReconnectWithDefaultConfig()// 自动重连，使用默认配置
                    .identifier(mClientId)// ClientID
                    .addConnectedListener(connected -> {
                        mMqttConnectStatus = true;
                        // Subscribing from the listener repeats the subscription after each
                        // automatic reconnect, so replies keep arriving after a broker restart.
                        monitorReceiveData();
                    })
                    .addDisconnectedListener(disconnected -> {
                        mMqttConnectStatus = false;
                    })
                    .buildAsync();
            // Returns at once; failures to reach the broker surface through the listeners, not
            // through this call.
            mqttAndroidClient.connect();
        } catch (Exception e) {
            mMqttConnectStatus = false;
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        // The client is still null if init was never called or threw before the client was built.
        if (mqttAndroidClient != null) {
            // The disconnected listener then clears the connection flag, so later sendData calls
            // return without publishing.
            mqttAndroidClient.disconnect();
        }
    }

    /**
     * Registers one callback for all station topics and routes each message by its topic suffix.
     * It runs on the client's callback thread, so results are moved to the UI thread before
     * listeners see them.
     */
    private void monitorReceiveData() {
        try {
            Mqtt3AsyncClient.Mqtt3SubscribeAndCallbackBuilder.Start.Complete clientBuilder = mqttAndroidClient.subscribeWith()
                    .topicFilter(mInputTopic);
            clientBuilder.callback(new Consumer<Mqtt3Publish>() {
                @Override
                public void accept(Mqtt3Publish publish) {
                    String topic = publish.getTopic().toString();
                    byte[] data = publish.getPayloadAsBytes();
                    // Decoded with the platform default charset before Gson parses it.
                    String message = new String(data);
                    if (topic.endsWith("/result")) {// 灯的响应结果
                        String info = String.format("mqttAndroidClient subscribe: \r\n topic: %s \r\n message:%s", topic, message);
                        List<LightInfo> respond = new ArrayList<>();
                        // Any exception inside this block abandons the whole message, for example
                        // malformed JSON or a null Battery or RfPowerSend unboxed below. No
                        // callback fires, even for items already converted.
                        try {
                            WeiciLightResp resp = mGson.fromJson(message, WeiciLightResp.class);
                            for (WeiciLightItemResp item : resp.Results) {
                                if (item.ResultType.equals(0xff)) {
                                    // 结果类型为0xff的灯不返回回调
                                } else {
                                    // 其余的灯才返回回调
                                    LightInfo light = new LightInfo();
                                    light.clientId = resp.ID;
                                    light.lightId = item.TagID;
                                    light.version = item.Version;
                                    // Integer arithmetic scales a 0–31 reading to 0–100: Battery
                                    // 31 gives 3100/31 = 100, Battery 15 gives 1500/31 = 48.
                                    light.battery = (item.Battery * 100) / 31;
                                    // The status is set only on this exact value; otherwise it
                                    // stays as the new LightInfo holds it.
                                    if (item.RfPowerSend == 0xFFFFFF00) {
                                        light.status = 1;
                                    }
                                    List<WeiciLightColor> colors = item.Colors;
                                    // Only the first colour entry is read. With no entries, or
                                    // with all three bits false, the colour is left unset.
                                    if (colors != null && !colors.isEmpty()) {
                                        WeiciLightColor color = item.Colors.get(0);
                                        // Combinations are tested before single bits, so the order
                                        // matters: R and G set with B clear fall through to
                                        // YELLOW, not RED.
                                        if (color.R && color.G && color.B) {
                                            light.color = LightColor.WHITE;
                                        } else if (color.G && color.B) {
                                            light.color = LightColor.CYAN;
                                        } else if (color.R && color.B) {
                                            light.color = LightColor.PURPLE;
                                        } else if (color.R && color.G) {
                                            light.color = LightColor.YELLOW;
                                        } else if (color.R) {
                                            light.color = LightColor.RED;
                                        } else if (color.G) {
                                            light.color = LightColor.GREEN;
                                        } else if (color.B) {
                                            light.color = LightColor.BLUE;
                                        }
                                    }
                                    respond.add(light);
                                    mLightId2InfoMap.put(light.clientId, light);
                                }
                            }
                            // A message whose items were all skipped produces no callback.
                            if (!respond.isEmpty()) {
                                // The union callback is always called first. The registered
                                // callback is read when the runnable runs, so an unregister before
                                // then suppresses it.
                                MainLooper.getInstance().runOnUiThread(() -> {
                                    // 结果回调
                                    YtoLightManager.getInstance().mUnionCallback.onRespond(respond);
                                    if (mLightCallback != null) {
                                        mLightCallback.onRespond(respond);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else if (topic.endsWith("/status")) {// 心跳
                        String info = String.format("mqttAndroidClient subscribe: \r\n topic: %s \r\n message:%s", topic, message);
                        try {
                            WeiciLightHeartbeatResp resp = mGson.fromJson(message, WeiciLightHeartbeatResp.class);
                            LightBaseStationInfo stationInfo = new LightBaseStationInfo();
                            stationInfo.clientId = resp.clientId;
                            // A message without isConnected leaves the field null and is reported
                            // as UNKNOWN rather than OFFLINE.
                            if(resp.isConnected == null){
                                stationInfo.status = LightBaseStationStatus.UNKNOWN;
                            }else {
                                if (resp.isConnected) {
                                    stationInfo.status = LightBaseStationStatus.ONLINE;
                                } else {
                                    stationInfo.status = LightBaseStationStatus.OFFLINE;
                                }
                            }
                            // postValue is used because this runs on the client thread, not the
                            // main thread.
                            YtoLightManager.getInstance().getLightBaseStationInfoLiveData().postValue(stationInfo);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
            }).send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Task-topic variant, used by the per-tag lightOn and lightOff methods.
     */
    private void sendData(String tagId, String data){
        sendData(tagId, data, false);
    }

    /**
     * Publishes one payload to every station ID the manager returns for the tag. The isGroup flag
     * only picks the group topic instead of the task topic.
     */
    private void sendData(String tagId, String data, boolean isGroup){
        // Commands issued before the connected listener has run, or after a disconnect, are
        // dropped, not queued.
        if(!mMqttConnectStatus){
            return;
        }
        try {
            List<String> clientIds = new ArrayList<>();
            // TextUtils.isEmpty covers both null and an empty tag, which the group commands use to
            // reach the general station list.
            if(TextUtils.isEmpty(tagId)){
                clientIds = YtoLightManager.getInstance().getTargetClientIds();
            }else{
                clientIds = YtoLightManager.getInstance().getTargetClientIds(tagId);
            }
            // An empty station list publishes nothing. Otherwise each station gets the same bytes
            // on its own topic.
            for(String id : clientIds){
                String topic = "";
                if(isGroup) {
                    topic = String.format(mGroupOutputTopic, id);
                }else {
                    topic = String.format(mOutputTopic, id);
                }
                // QoS at most once and no retain: a station that is not subscribed at this moment
                // never receives the command.
                mqttAndroidClient.publishWith()
                        .topic(topic)
                        .payload(data.getBytes())
                        .qos(MqttQos.AT_MOST_ONCE)
                        .retain(false)
                        .send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lightOn(String tagId, boolean beepEnable, boolean flickEnable) {
        lightOn(tagId, LightColor.RED, beepEnable, flickEnable);
    }

    @Override
    public void lightOn(String tagId, LightColor color, boolean beepEnable, boolean flickEnable) {
        WeiciTaskDataCmd item = new WeiciTaskDataCmd();
        // Integer division, clamped to at least 1: a light time of 25 gives 5, while 3, 0 or a
        // negative value gives 1.
        int time = mLightTime / 5;
        time = (time <= 0) ? 1 : time;
        item.Time = time;
        item.Items = new ArrayList<>();

        WeiciTaskItemData data = new WeiciTaskItemData();
        data.TagID = tagId;
        data.Beep = beepEnable;
        data.Flashing = flickEnable;
        data.Colors = new ArrayList<>();
        WeiciLightColor weiciColor = new WeiciLightColor();
        // Each colour sets its RGB bits. A null or any other colour leaves all three false.
        if(color == LightColor.RED){
            weiciColor.R = true;
        }
        if(color == LightColor.GREEN){
            weiciColor.G = true;
        }
        if(color == LightColor.BLUE){
            weiciColor.B = true;
        }
        if(color == LightColor.YELLOW){
            weiciColor.R = true;
            weiciColor.G = true;
        }
        if(color == LightColor.PURPLE){
            weiciColor.R = true;
            weiciColor.B = true;
        }
        if(color == LightColor.CYAN){
            weiciColor.G = true;
            weiciColor.B = true;
        }
        if(color == LightColor.WHITE){
            weiciColor.R = true;
            weiciColor.G = true;
            weiciColor.B = true;
        }
        data.Colors.add(weiciColor);
        item.Items.add(data);

        String jsonStr = mGson.toJson(item);
        // Stations are chosen from this tag ID; the payload holds a single item.
        sendData(tagId, jsonStr);
    }

    @Override
    public void lightOn(List<String> tagIds, boolean beepEnable, boolean flickEnable) {
        lightOn(tagIds, LightColor.RED, beepEnable, flickEnable);
    }

    @Override
    public void lightOff(String tagId) {
        // Turning off is a task with Time 0 and all colour bits clear.
        WeiciTaskDataCmd item = new WeiciTaskDataCmd();
        item.Time = 0;
        item.Items = new ArrayList<>();

        WeiciTaskItemData data = new WeiciTaskItemData();
        data.TagID = tagId;
        data.Beep = false;
        // Gson omits null fields by default, so the off command carries no Flashing key at all.
        data.Flashing = null;
        data.Colors = new ArrayList<>();
        WeiciLightColor weiciColor = new WeiciLightColor();
        weiciColor.R = false;
        weiciColor.G = false;
        weiciColor.B = false;
        data.Colors.add(weiciColor);
        item.Items.add(data);

        String jsonStr = mGson.toJson(item);
        sendData(tagId, jsonStr);
    }

    @Override
    public void lightOff(List<String> tagIds) {
        // Sent in batches of at most 60 tags, one published message per batch.
        List<List<String>> group = splitList(tagIds, 60);
        for(List<String> batch : group) {
            WeiciTaskDataCmd item = new WeiciTaskDataCmd();
            item.Time = 0;
            item.Items = new ArrayList<>();

            for (String tagId : batch) {
                WeiciTaskItemData data = new WeiciTaskItemData();
                data.TagID = tagId;
                data.Beep = false;
                data.Flashing = null;
                data.Colors = new ArrayList<>();
                WeiciLightColor weiciColor = new WeiciLightColor();
                weiciColor.R = false;
                weiciColor.G = false;
                weiciColor.B = false;
                data.Colors.add(weiciColor);
                item.Items.add(data);
            }

            String jsonStr = mGson.toJson(item);
            if (!batch.isEmpty()) {
                // Stations for the whole batch are chosen from its first tag, and an empty input
                // list publishes nothing.
                sendData(batch.get(0), jsonStr);
            }
        }
    }

    /**
     * Splits the list into consecutive sublists of at most groupSize. The sublists are views of
     * the caller's list, not copies.
     */
    private List<List<String>> splitList(List<String> tagIds, int groupSize){
        List<List<String>> result = new ArrayList<>();
        // A list no longer than groupSize is returned whole as the only group; an empty list
        // therefore yields one empty group.
        if(tagIds.size() > groupSize) {
            int start = 0;
            int end = 0;
            while (true) {
                end++;
                // Trace with 130 tags and size 60: cuts at end 60 and 120 give [0,60) and
                // [60,120), and reaching 130 adds [120,130).
                if (end % groupSize == 0) {
                    List<String> list = tagIds.subList(start, end);
                    result.add(list);
                    start = end;
                }
                if (end == tagIds.size()) {
                    // 只有剩余元素时才添加最后一组
                    if (start < end) {
                        List<String> list = tagIds.subList(start, end);
                        result.add(list);
                    }
                    break;
                }
            }
        }else{
            result.add(tagIds);
        }
        return result;
    }

    @Override
    public void lightOn(List<String> tagIds, LightColor color, boolean beepEnable, boolean flickEnable) {
        // Same batching and first-tag station choice as lightOff(List), with a per-tag colour,
        // beep and flashing setting.
        List<List<String>> group = splitList(tagIds, 60);
        for(List<String> batch : group) {
            WeiciTaskDataCmd item = new WeiciTaskDataCmd();
            int time = mLightTime / 5;
            time = (time <= 0) ? 1 : time;
            item.Time = time;
            item.Items = new ArrayList<>();

            for (String tagId : batch) {
                WeiciTaskItemData data = new WeiciTaskItemData();
                data.TagID = tagId;
                data.Beep = beepEnable;
                data.Flashing = flickEnable;
                data.Colors = new ArrayList<>();
                WeiciLightColor weiciColor = new WeiciLightColor();
                if (color == LightColor.RED) {
                    weiciColor.R = true;
                }
                if (color == LightColor.GREEN) {
                    weiciColor.G = true;
                }
                if (color == LightColor.BLUE) {
                    weiciColor.B = true;
                }
                if (color == LightColor.YELLOW) {
                    weiciColor.R = true;
                    weiciColor.G = true;
                }
                if (color == LightColor.PURPLE) {
                    weiciColor.R = true;
                    weiciColor.B = true;
                }
                if (color == LightColor.CYAN) {
                    weiciColor.G = true;
                    weiciColor.B = true;
                }
                if (color == LightColor.WHITE) {
                    weiciColor.R = true;
                    weiciColor.G = true;
                    weiciColor.B = true;
                }
                data.Colors.add(weiciColor);
                item.Items.add(data);
            }

            String jsonStr = mGson.toJson(item);
            if (!batch.isEmpty()) {
                sendData(batch.get(0), jsonStr);
            }
        }
    }

    @Override
    public void allLightOn(LightColor color, boolean beepEnable, boolean flickEnable) {
        // Builds one group command with no tag IDs, addressed to every station through the group
        // topic.
        WeiciGroupDataCmd item = new WeiciGroupDataCmd();
        // Colors outside these seven send no color bits.
        if(color == LightColor.RED){
            item.R = true;
        }
        if(color == LightColor.GREEN){
            item.G = true;
        }
        if(color == LightColor.BLUE){
            item.B = true;
        }
        if(color == LightColor.YELLOW){
            item.R = true;
            item.G = true;
        }
        if(color == LightColor.PURPLE){
            item.R = true;
            item.B = true;
        }
        if(color == LightColor.CYAN){
            item.G = true;
            item.B = true;
        }
        if(color == LightColor.WHITE){
            item.R = true;
            item.G = true;
            item.B = true;
        }
        item.Beep = beepEnable;
        // Same Time rule as per-tag commands: light time over five, at least 1.
        int time = mLightTime / 5;
        time = (time <= 0) ? 1 : time;
        item.Times = time;

        String jsonStr = mGson.toJson(item);
        // The empty tag makes sendData use the general station list and the group topic.
        sendData("", jsonStr, true);
    }

    @Override
    public void allLightOn() {
        // Defaults to red with beep and flashing requested.
        allLightOn(LightColor.RED, true, true);
    }

    @Override
    public void allLightOff() {
        // All fields keep their defaults: Times 0 and every colour and beep flag false. Gson
        // writes primitives even when false or zero.
        WeiciGroupDataCmd item = new WeiciGroupDataCmd();

        String jsonStr = mGson.toJson(item);
        sendData("", jsonStr, true);
    }

    @Override
    public void setLightTime(int time) {
        // Stored unchecked; only commands built after this call use the new value.
        mLightTime = time;
    }

    @Override
    public int getLightTime() {
        return mLightTime;
    }

    @Override
    public void getLightStatus(String tagId) {

    }

    @Override
    public void registerLightCallback(ILightCallback callback) {
        // A single slot: registering replaces any previous callback.
        mLightCallback = callback;
    }

    @Override
    public void unRegisterLightCallback() {
        mLightCallback = null;
    }
}
