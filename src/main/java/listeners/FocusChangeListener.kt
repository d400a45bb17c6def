package listeners

/** The name the TV games screen knows [FocusListener] by (variant 6: its action button). */
typealias FocusChangeListener = FocusListener
