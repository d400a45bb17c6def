package app.network

/** State of the device's network connection, as told by the connectivity callbacks. */
enum class ConnectionState {
    AVAILABLE,
    LOST,
    UNAVAILABLE,
}
