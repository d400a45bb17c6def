package app.game.coroutines

/** The game screen's name for its merged `map { }` flow (IndexedFlowCollector). */
typealias MappedFlow = IndexedFlowCollector
