// The minified name (androidx.lifecycle.Q_2) of androidx.lifecycle.MutableLiveData, as the home's view model names
// its events: the class itself.
package androidx.lifecycle

typealias Q_2 = MutableLiveData<Any>
