package one.store.games.data.remote.api.dto

data class AppConfig(
    val uniqueId: String,
    private val tvCheck: Boolean,
    val isSettingsEnabled: Boolean,
    val isSignInByPassEnabled: Boolean,
    val advertisements: List<AdvertisementDto>
) {
    /** The config asks the app to check for a TV device and open the TV screens there. */
    fun isTvCheckConfig(): Boolean = tvCheck
}
