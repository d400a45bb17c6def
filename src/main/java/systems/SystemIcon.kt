package systems

import one.store.games.R

/** The icon drawn for each game system on the console cards. */
enum class SystemIcon(@JvmField val systemId: SystemId, @JvmField val iconResId: Int) {
    NES(SystemId.NES, R.drawable.ic_system_console),
    SNES(SystemId.SNES, R.drawable.ic_system_console),
    GB(SystemId.GB, R.drawable.ic_system_console),
    GBC(SystemId.GBC, R.drawable.ic_system_console),
    GBA(SystemId.GBA, R.drawable.ic_system_console),
    N64(SystemId.N64, R.drawable.ic_system_console),
    SMS(SystemId.SMS, R.drawable.ic_system_console),
    GENESIS(SystemId.GENESIS, R.drawable.ic_system_console),
    GG(SystemId.GG, R.drawable.ic_system_console),
    PSX(SystemId.PSX, R.drawable.ic_system_console),
    PSP(SystemId.PSP, R.drawable.ic_system_console),
    NDS(SystemId.NDS, R.drawable.ic_system_console);

    companion object {
        @JvmStatic
        fun fromSystem(systemId: SystemId): SystemIcon = entries.first { it.systemId == systemId }
    }
}
