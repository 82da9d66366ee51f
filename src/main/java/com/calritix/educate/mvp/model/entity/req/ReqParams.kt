/*
 * Maps String keys to String values, and every override calls the HashMap version unchanged, so
 * behaviour matches HashMap. For example, get returns null for an absent key, getOrDefault returns
 * the given default for an absent key, and remove(key, value) removes an entry only when the key
 * currently maps to an equal value.
 */
package com.calritix.educate.mvp.model.entity.req

class ReqParams : java.util.HashMap<String, String>() {
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = super.entries

    override fun get(key: String): String? {

        return super.get(key)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key, defaultValue)
    }

    override val size: Int
        get() = super.size

    override val values: MutableCollection<String>
        get() = super.values

    override fun remove(key: String): String? {
        return super.remove(key)
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }
}
