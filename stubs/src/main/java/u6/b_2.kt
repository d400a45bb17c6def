// The minified name (u6.b_2) of Hilt's dagger.hilt.android.internal.managers.ActivityComponentManager, as the Hilt
// activities hold it: the class itself.
package u6

typealias b_2 = dagger.hilt.android.internal.managers.ActivityComponentManager
