/*
 * Finds, by reflection, the methods of an object that should be told about network changes, and
 * returns each one as a NetworkStateReceiverMethod bound to that object. findAnnotationMethod
 * starts at the object's runtime class. collectAnnotatedMethods then walks up through each
 * superclass. It keeps methods that take exactly one NetworkState parameter and carry
 * NetworkMonitor, together with that annotation's monitorFilter.
 */
package com.garnetro.network.monitor.util

import com.garnetro.network.monitor.NetworkStateReceiverMethod
import com.garnetro.network.monitor.enums.NetworkState
import com.garnetro.network.monitor.interfaces.NetworkMonitor

/**
 * 获取带有特定注解的方法 工具类
 */
object AnnotationUtils {

    /**
     * 获取目标类中的所有被特定注解标记的方法
     *
     * @return 被注解标记的方法集合
     */
    fun findAnnotationMethod(any: Any): ArrayList<NetworkStateReceiverMethod> {
        return collectAnnotatedMethods(any, any.javaClass)
    }

    /**
     * 递归收集目标类及其父类中的所有被特定注解标记的方法
     *
     * @param any   带注解的目标类
     * @param clazz 目标类对应的 Class 对象
     * @return 被注解标记的方法集合
     */
    private fun collectAnnotatedMethods(any: Any, clazz: Class<Any>): ArrayList<NetworkStateReceiverMethod> {
        val targets = ArrayList<NetworkStateReceiverMethod>()
        // declaredMethods includes private and protected methods but only those declared on this
        // class, not inherited ones, which is why superclasses are walked further down.
        val declaredMethods = clazz.declaredMethods
        for (method in declaredMethods) {
            val parameterTypes = method.parameterTypes
            // 只处理有一个 NetworkState 参数的方法
            if (1 != parameterTypes.size || parameterTypes[0].name != NetworkState::class.java.name) {
                continue
            }
            val annotations = method.annotations
            for (annotation in annotations) {
                if (annotation.annotationClass == NetworkMonitor::class) {
                    val networkMonitor = method.getAnnotation(NetworkMonitor::class.java)
                    val networkState = networkMonitor?.monitorFilter
                    val networkStateMethod = NetworkStateReceiverMethod(any, method, networkState)
                    targets.add(networkStateMethod)
                }
            }
        }

        // 递归处理父类
        val superClazz = clazz.superclass
        // Recursion stops at Object, whose superclass is null; the cast only widens the generic
        // type for the recursive call.
        if (superClazz != null) {
            @Suppress("UNCHECKED_CAST")
            targets.addAll(collectAnnotatedMethods(any, superClazz as Class<Any>))
        }
        return targets
    }
}
