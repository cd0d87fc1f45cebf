package options

/**
 * The items of the settings menu, in the order the menu lists them.
 */
enum class SettingsMenuItem {
    CHANGE_LANGUAGE,
    RATE,
    SHARE,
    AD_PREFERENCE,
    LICENCES,
    LEARN_CODING,
    ETHICAL_HACKING,
    PRIVACY_POLICY,
    SUBSCRIPTION_MANAGEMENT;

    /**
     * The analytics event logged when the item is clicked, for example settings_menu_clicked_rate.
     */
    fun eventName(): String = "settings_menu_clicked_${name.lowercase()}"
}
