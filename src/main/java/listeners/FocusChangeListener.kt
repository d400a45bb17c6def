package listeners

/** The name the TV games screen knows [C8.FocusListener] by (variant 6: its action button). */
typealias FocusChangeListener = C8.FocusListener
