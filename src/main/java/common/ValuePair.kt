package common

/** Two values together (what `combine` of two flows hands on to the gamepad settings). */
class ValuePair<A, B>(@JvmField val first: A, @JvmField val second: B)
