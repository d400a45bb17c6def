package tvhome

/** A TV home screen that its view model can reach (TvHomeActivity). */
interface HomeScreen
