package app.game.coroutines

import tuples.Tuple2
import tuples.Tuple3

/** `::Tuple2` as the game screen's combine of the touch pad and the orientation takes it. */
internal object PairCombiner : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = Tuple2(first, second)
}

/** `::Tuple3` as the game screen's combine of the pad's visibility, settings and insets takes it. */
internal object TripleCombiner : suspend (Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?, third: Any?): Any? = Tuple3(first, second, third)
}
