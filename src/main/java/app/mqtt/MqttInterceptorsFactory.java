/*
 * Exposes one static method that returns a new default MQTT 5 client interceptors builder, typed
 * as the public builder interface.
 */
package app.mqtt;

import com.hivemq.client.internal.mqtt.advanced.interceptor.MqttClientInterceptorsBuilder;
import com.hivemq.client.mqtt.mqtt5.advanced.interceptor.Mqtt5ClientInterceptorsBuilder;

import org.jetbrains.annotations.NotNull;

public final class MqttInterceptorsFactory {
    public static @NotNull Mqtt5ClientInterceptorsBuilder createInterceptorsBuilder() {
        return new MqttClientInterceptorsBuilder.Default();
    }
}
