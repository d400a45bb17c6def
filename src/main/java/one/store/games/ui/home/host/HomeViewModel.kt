/*
 * Declares a memberless view model whose BaseViewModel view type is Any.
 */
package one.store.games.ui.home.host

import base.BaseViewModel

class HomeViewModel: BaseViewModel<Any>() {
}
