// The minified name (F9.y_2) of Retrofit's retrofit2.http.Url, as the thumbnails API declares it: the annotation
// itself.
package F9

typealias y_2 = retrofit2.http.Url
