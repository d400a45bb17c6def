package app.welravo.model

/** A system and the cores that can run it ([selectionItems], the first is the default). */
class CoreState(
    @JvmField val systemId: SystemId,
    @JvmField val selectionItems: List<CoreSelectionItem>,
)
