/*
 * Runs one of several deferred actions chosen by taskType, using three untyped slots whose meaning
 * depends on that type. For types 0 to 2, invoke posts a C1.b_2 task to the Executor in source.
 * Types 3 and 4 work through the b of a p7.e_2, and any other value falls back to selectProxies.
 * The first secondary constructor yields type 1 and the second yields type 5, so the second always
 * takes the proxy path.
 */
package auth.playservices

import android.util.Log

import java.net.Proxy
import java.security.cert.X509Certificate
import java.util.concurrent.Executor

import O6.k_2

import p7.m_2
import p7.n_2

import q1.E_2

class PlayServicesCallable(
  @JvmField val source: Any?,
  @JvmField val argument: Any?,
  @JvmField val value: Any?,
  @JvmField val taskType: Int
) : k_2(0), N6.a {

  constructor(
    exception: Exception,
    executor: java.util.concurrent.Executor,
    callback: X.e_2
  ) : this(executor, callback, exception, 1)

  constructor(
    client: m_2,
    request: n_2
  ) : this(client, null, request, 5)

  /**
   * An explicit proxy in argument wins. Otherwise, a URI with no host, or a selector that returns
   * null or an empty list, gives a list holding only Proxy.NO_PROXY.
   */
  fun selectProxies(): List<*> {
    argument.let { argument ->
      if (argument != null) {
        return E_2.w(argument as Proxy)
      }
    }
    val uri = (value as n_2).h()
    if (uri.host == null) return q7.a.l(arrayOf(Proxy.NO_PROXY))

    val proxiesOrNull = ((source as m_2).f as p7.a)
      .j_2.select(uri)
    if (proxiesOrNull == null || proxiesOrNull.isEmpty()) {
      return q7.a.l(arrayOf(Proxy.NO_PROXY))
    }
    return q7.a.w(proxiesOrNull)
  }

  // taskType selects which deferred task this instance runs
  override fun invoke(): Any? {
    return when (taskType) {
      0 -> {
        val task = C1.b_2(argument as X.e_2, 8, value as O6.s_2)
        (source as Executor).execute(task)
        Unit
      }

      1 -> {
        val ex = value as Exception
        Log.w("PlayServicesImpl", "During clear credential sign out failed with $ex")
        val task = C1.b_2(argument as X.e_2, 9, ex)
        (source as Executor).execute(task)
        Unit
      }

      2 -> {
        val task = C1.b_2(argument as X.e_2, 12, value)
        (source as Executor).execute(task)
        Unit
      }

      4 -> {
        // Type 4 needs b to be non-null; the !! throws otherwise.
        with((source as p7.e_2).b!!) {
          val list = (argument as p7.k_2).a()
          this.h((value as p7.a).a_2.e, list)
        }
      }

      3 -> {
        val b = (source as p7.e_2).b
        // If b is null the argument list is returned unchanged, but every element must still be an
        // X509Certificate or the cast throws.
        var localList: List<*> = argument as List<*>
        if (b != null) {
          localList = b.h(value as String, localList)
        }
        localList.map { s ->
          s as X509Certificate
        }
      }

      else -> {
        selectProxies()
      }
    }
  }
}
