package tuples

/** Tuples of values the game screen's flows combine. */
data class Tuple2<A, B>(val first: A, val second: B)

data class Tuple3<A, B, C>(val first: A, val second: B, val third: C)

data class Tuple5<A, B, C, D, E>(val first: A, val second: B, val third: C, val fourth: D, val fifth: E)
