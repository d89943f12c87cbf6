// Part of the ViewBindingKTX stand-in (com.dylanc.viewbinding.base): finds the ViewBinding class that a
// class passes as a type argument to one of its generic superclasses or interfaces.
package com.dylanc.viewbinding.base

import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

internal fun findViewBindingClass(owner: Class<*>): Class<*> {
    var c: Class<*>? = owner
    while (c != null) {
        (listOf(c.genericSuperclass) + c.genericInterfaces).forEach { type ->
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
                }
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("No ViewBinding type argument in the supertypes of ${owner.name}")
}
