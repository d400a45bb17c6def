// Another of the decompiled code's names (flows.LoginFlow, in the tilt controls' triple tap) for kotlinx.coroutines'
// flow { } builder: the same as app.flows.LoginFlow, which stands for it.
package flows

typealias LoginFlow<T> = app.flows.LoginFlow<T>
