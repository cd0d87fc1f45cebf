package dalsadex.remoteconfig

/**
 * The local remote-config defaults. build() registers the instance that RemoteConfig reads when it
 * initializes.
 */
class DefaultValues private constructor(private val values: Map<String, Any>) {

    fun values(): Map<String, Any> = values

    class Builder(private val values: Map<String, Any>) {
        fun build(): DefaultValues = DefaultValues(values).also { instance = it }
    }

    companion object {
        private var instance: DefaultValues? = null

        fun instance(): DefaultValues? = instance
    }
}
