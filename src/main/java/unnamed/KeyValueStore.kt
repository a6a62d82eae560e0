/*
 * A singleton over one MMKV store opened by ID in single-process mode with a crypt key. Its typed
 * put and get calls all read and write that same store.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KeyValueStore {
    /**
     * This is opened once, when the object is first used, and every method shares it.
     */
    private var kv = MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, "YOUR_MMKV_CRYPT_KEY")
    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /**
     * A missing key yields defaultValue, and toString() turns any null result into the text
     * "null".
     */
    fun getString(key: String, defaultValue: String = "") = kv.decodeString(key, defaultValue).toString()

    /**
     * Same as getString with an empty default.
     */
    fun getUrl(key: String) = getString(key)

    /**
     * No matching getDouble exists in this object.
     */
    fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    fun putInt(key: String, value: Int) {
        kv.encode(key, value);
    }

    fun getInt(key: String, default: Int = 0): Int = kv.decodeInt(key, default)

    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value);
    }

    fun getBoolean(key: String, default: Boolean = false): Boolean = kv.decodeBool(key, default)

    fun putLong(key: String, value: Long) {
        kv.encode(key, value);
    }

    /**
     * Unlike getInt and getBoolean, the caller must pass the default here.
     */
    fun getLong(key: String, default: Long) = kv.decodeLong(key, default)

    fun putStringSet(key: String, value: Set<String>) {
        kv.encode(key, value)
    }

    fun getStringSet(key: String): Set<String> = kv.decodeStringSet(key) as MutableSet<String>

    /**
     * Removes every key in this MMKV store.
     */
    fun clearAll() {
        kv.clearAll()
    }
}
