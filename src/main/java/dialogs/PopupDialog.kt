package dialogs

/** A dialog a screen keeps open while it waits for the user's answer. */
interface PopupDialog
