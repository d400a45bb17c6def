package systems

import one.store.games.R

/** A game system and the name shown for it ([titleRes]) on the game cards. */
class CoreState(@JvmField val systemId: SystemId, @JvmField val titleRes: Int) {
    companion object {
        @JvmField
        val states: List<CoreState> = listOf(
            CoreState(SystemId.NES, R.string.system_nes),
            CoreState(SystemId.SNES, R.string.system_snes),
            CoreState(SystemId.GB, R.string.system_gb),
            CoreState(SystemId.GBC, R.string.system_gbc),
            CoreState(SystemId.GBA, R.string.system_gba),
            CoreState(SystemId.N64, R.string.system_n64),
            CoreState(SystemId.SMS, R.string.system_sms),
            CoreState(SystemId.GENESIS, R.string.system_genesis),
            CoreState(SystemId.GG, R.string.system_gg),
            CoreState(SystemId.PSX, R.string.system_psx),
            CoreState(SystemId.PSP, R.string.system_psp),
            CoreState(SystemId.NDS, R.string.system_nds),
        )
    }
}
