package provider

/**
 * A source of remote-config values named [name]. A null answer means the source has no value for the
 * key, so the caller falls back to its next source.
 */
abstract class ConfigProvider(val name: String) {
    abstract fun getBoolean(key: String): Boolean?
    abstract fun getLong(key: String): Long?
    abstract fun getString(key: String): String?
}
