package callbacks

/** The name the My Games screen knows [BackPressHandler] by. */
typealias BackPressCallback = BackPressHandler
