package tvsignin

import app.ui2.BaseNavigator

/** The TV sign-in screen as seen by its view model. */
interface SignInScreen : BaseNavigator
