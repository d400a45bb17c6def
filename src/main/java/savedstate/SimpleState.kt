package savedstate

/** A piece of saved UI state of type [T] (the favourites list keeps its scroll state in one). */
class SimpleState<T>
