/*
 * Checks MQTT logins for the moquette broker against a single username and password, both read
 * from the broker config when the authenticator is built. checkValid first rejects null
 * credentials. It then accepts only an exact username match together with a byte-for-byte password
 * match.
 */
package com.talnelin.mqtt.broker

import com.talnelin.log.YtoLog
import io.moquette.broker.config.IConfig
import io.moquette.broker.security.IAuthenticator
import java.util.Arrays

/**
 * 账号密码登录方式
 */
class BasicAuthenticator(config: IConfig) : IAuthenticator {

    // 验证信息，未配置时拒绝所有登录
    private val storedUserName: String
    private val storedPassword: String

    /**
     * Missing mqtt_username or mqtt_password properties leave the value empty, and every login
     * is then rejected.
     */
    init {
        storedUserName = config.getProperty(USERNAME, "")
        storedPassword = config.getProperty(PASSWORD, "")
    }

    override fun checkValid(clientId: String?, username: String?, password: ByteArray?): Boolean {
        // 简单的验证逻辑
        YtoLog.e("mqtt", "clientId:$clientId,userName:$username,password:$password")
        if (null == username || null == password) {
            YtoLog.e("mqtt", "账号密码为空")
            return false
        }

        // The password bytes are compared with the stored password encoded by toByteArray as
        // UTF-8. For example, a stored "abc" accepts only the bytes 0x61 0x62 0x63.
        if(storedUserName.isNotEmpty() && storedPassword.isNotEmpty() && username == storedUserName && Arrays.equals(
                password,
                storedPassword.toByteArray()
            )){
            return true
        }
        YtoLog.e("mqtt", "账号密码不正确")
        return false
    }

    /**
     * These are the property keys looked up in IConfig for the stored credentials.
     */
    companion object {
        const val USERNAME = "mqtt_username"
        const val PASSWORD = "mqtt_password"
    }
}
