package app.welravo.model

/** A core that can run a system, with its options ([records]) and its advanced options ([fallbacks]). */
class CoreSelectionItem(
    @JvmField val systemId: SystemId,
    @JvmField val records: List<CoreVariableRecord>,
    @JvmField val fallbacks: List<CoreVariableRecord>,
)
