/*
 * Gives subclasses typed read and write access to one private SharedPreferences file, named by the
 * constructor argument. The protected put and get pass through to private extension functions,
 * which choose the typed SharedPreferences call from the runtime type of the value or the default.
 * Writes use apply, so they are queued asynchronously and may not be on disk yet when put returns.
 */
package com.bradetro.frame.storagelayer

import android.content.Context
import android.content.SharedPreferences

import com.bradetro.frame.base.BaseApplication

/**
 * 默认的sp存储基类
 */
abstract class BaseSp(spName: String) {
    /**
     * The file is opened once, when the subclass instance is constructed, and then reused for
     * every call.
     */
    private val sp = BaseApplication.getApplication().getSharedPreferences(spName, Context.MODE_PRIVATE)

    protected fun <T> put(key: String, value: T) {
        sp.put(key, value)
    }

    protected fun <T> get(key: String, def: T): T {
        return sp.get(key, def)
    }

    /**
     * Only Int, String, Boolean, Float and Long are written; null removes the key, and a value of
     * any other type is silently dropped.
     */
    private fun <T> SharedPreferences.put(key: String, value: T) {
        when (value) {
            null -> {
                edit()?.remove(key)?.apply()
            }
            is Int -> {
                edit()?.putInt(key, value)?.apply()
            }
            is String -> {
                edit()?.putString(key, value)?.apply()
            }
            is Boolean -> {
                edit()?.putBoolean(key, value)?.apply()
            }
            is Float -> {
                edit()?.putFloat(key, value)?.apply()
            }
            is Long -> {
                edit()?.putLong(key, value)?.apply()
            }
        }
    }

    private fun <T> SharedPreferences.get(key: String, def: T): T {
        // The type is chosen from def, not from what was stored. For example, get("count", 0)
        // calls getInt, but reading a key saved as Int with a Long default makes getLong throw
        // ClassCastException.
        return when (def) {
            is Int -> {
                getInt(key, def)
            }
            is String -> {
                getString(key, def)
            }
            is Boolean -> {
                getBoolean(key, def)
            }
            is Float -> {
                getFloat(key, def)
            }
            is Long -> {
                getLong(key, def)
            }
            else -> {
                // Any other default type ends here, including a null default, since null matches
                // none of the is checks.
                throw IllegalArgumentException("SharedPreferences cannot get this type")
            }
        } as T
    }
}
