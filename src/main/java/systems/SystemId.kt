package systems

/** The game systems (consoles) the app knows; [tag] is the console tag the backend sends. */
enum class SystemId(@JvmField val tag: String) {
    NES("nes"),
    SNES("snes"),
    GB("gb"),
    GBC("gbc"),
    GBA("gba"),
    N64("n64"),
    SMS("sms"),
    GENESIS("md"),
    GG("gg"),
    PSX("psx"),
    PSP("psp"),
    NDS("nds"),
}
