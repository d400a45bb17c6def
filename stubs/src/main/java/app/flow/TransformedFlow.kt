// Another of the decompiled code's names (app.flow.TransformedFlow, in the TV home's loads) for kotlinx.coroutines'
// Flow.catch: the same as app.flows.RetryingFlow, which stands for it.
package app.flow

typealias TransformedFlow<T> = app.flows.RetryingFlow<T>
