// Another of the decompiled code's names (app.flow.LoginFlow, in the TV home's loads) for kotlinx.coroutines' flow { }
// builder: the same as app.flows.LoginFlow, which stands for it.
package app.flow

typealias LoginFlow<T> = app.flows.LoginFlow<T>
