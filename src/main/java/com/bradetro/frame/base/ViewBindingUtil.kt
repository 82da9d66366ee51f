package com.bradetro.frame.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingUtil {
    /**
     * Inflates the first ViewBinding class found among the type arguments of the owner's class
     * chain, through its static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflateWithGeneric(
        owner: Any, inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB {
        // Walks up from the runtime class, so a subclass of a generic base still finds the binding
        // declared on the base.
        var cls: Class<*>? = owner.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                // Only a concrete class counts. A type variable is not a Class, so it is skipped
                // and the search goes on to the superclass.
                val vb = type.actualTypeArguments.firstOrNull {
                    it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)
                } as Class<*>?
                if (vb != null) {
                    // The receiver is null because inflate is static. A binding class without this
                    // three-argument inflate throws NoSuchMethodException.
                    return vb.getMethod(
                        "inflate", LayoutInflater::class.java, ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    ).invoke(null, inflater, parent, attachToParent) as VB
                }
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("no ViewBinding type argument on ${owner.javaClass}")
    }
}

/**
 * Creates the i-th generic type argument of this object's class chain.
 */
fun <T> Any.getNewInstanceM(i: Int): T = Tutil.getNewInstanceM(this, i)
