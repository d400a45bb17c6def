// The minified name (D9.T_2) of Retrofit's retrofit2.Response, as the thumbnails API declares it: the class itself.
package D9

typealias T_2<T> = retrofit2.Response<T>
