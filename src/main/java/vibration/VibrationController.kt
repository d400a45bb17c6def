package vibration

/** Rumble of the game's controllers: the vibrators it drives are stopped when the game ends (the cores here send no rumble). */
class VibrationController
