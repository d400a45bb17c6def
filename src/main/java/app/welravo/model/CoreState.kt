package app.welravo.model

/** A system and the cores that can run it ([selectionItems], the first is the default). */
class CoreState(
    @JvmField val systemId: SystemId,
    @JvmField val selectionItems: List<CoreSelectionItem>,
) {
    companion object {
        /** The libretro cores of each system (by the system's tag), the default first. */
        private val cores = mapOf(
            "nes" to listOf("fceumm", "nestopia"),
            "snes" to listOf("snes9x"),
            "gb" to listOf("gambatte"),
            "gbc" to listOf("gambatte"),
            "gba" to listOf("mgba"),
            "n64" to listOf("mupen64plus_next_gles3"),
            "sms" to listOf("genesis_plus_gx"),
            "md" to listOf("genesis_plus_gx", "picodrive"),
            "gg" to listOf("genesis_plus_gx"),
            "psx" to listOf("pcsx_rearmed"),
            "psp" to listOf("ppsspp"),
            "nds" to listOf("melonds", "desmume"),
        )

        /** Every system a core runs, with its cores. */
        @JvmStatic
        fun all(): List<CoreState> = cores.keys.mapNotNull { forSystem(it) }

        /** The system of the tag [systemId] with its cores; null for a system no core runs. */
        @JvmStatic
        fun forSystem(systemId: String?): CoreState? {
            val names = cores[systemId] ?: return null
            return CoreState(SystemId(systemId!!), names.map { CoreSelectionItem(SystemId(it), emptyList(), emptyList()) })
        }
    }
}
