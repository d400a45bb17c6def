package app.signin

import app.ui2.BaseNavigator

/** The phone sign-in screen as seen by its view model. */
interface SignInView : BaseNavigator
