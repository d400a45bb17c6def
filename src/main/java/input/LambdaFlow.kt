package input

/** The `flow { }` builder as the game screen's long press names it (see app.flows.LoginFlow). */
typealias LambdaFlow<T> = app.flows.LoginFlow<T>
