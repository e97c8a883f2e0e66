/*
 * Maps an integer id, fixed at construction, to one value computed afresh on each invoke, so the
 * instance works wherever a no-argument function returning Any? is expected. Ids 0 to 6 and 14 to
 * 28 forward to static Braze accessors, 7 to 10 yield Unit, 12 decodes a system property into bit
 * indices, 13 builds a new OkHttp-backed client, and any other id falls to
 * CachedConfigurationProvider.a().
 */
package providers

import android.os.Build

import com.braze.communication.dust.d_2
import com.braze.communication.dust.h_2
import com.braze.communication.dust.i_2
import com.braze.configuration.BrazeConfig
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.configuration.CachedConfigurationProvider

import app.wrapper.DelegatingCallbacks

import java.util.BitSet

import ob.OkHttpNetworkClient

import okhttp3.OkHttpClient

class ProviderFactory(val id: Int) : () -> Any? {

  /**
   * Always selects case 12.
   */
  constructor(callbacks: DelegatingCallbacks) : this(12)

  override fun invoke(): Any? = when (id) {
    0 -> d_2.a()
    1 -> h_2.a()
    2 -> h_2.d()
    3 -> h_2.b()
    4 -> h_2.c()
    5 -> h_2.e()
    6 -> i_2.a()
    7 -> Unit
    8 -> Unit
    9 -> Unit
    10 -> Unit
    11 -> Build.BRAND == "google"
    12 -> {
      // Reads the backported fix ids from a system property as a bit set and returns the set bit indices.
      var propertyValue = ""
      // A reflection failure leaves the value empty, and so does a missing property, since "" is
      // the default.
      try {
        val systemProperties = Class.forName("android.os.SystemProperties")
        val result = systemProperties.getMethod("get", String::class.java, String::class.java)
          .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "")
        propertyValue = result as String
      } catch (e: Exception) {
      }
      // Parsing stops at the first part that is not a Long, so an empty property yields no words.
      val words = buildList {
        for (part in propertyValue.split(',')) {
          try {
            add(part.toLong())
          } catch (e: NumberFormatException) {
            break
          }
        }
      }
      // BitSet.valueOf reads each word from its lowest bit up, so "5,3" gives bits 0 and 2 from
      // the first long and bits 64 and 65 from the second, for a result of {0, 2, 64, 65}.
      val bits = BitSet.valueOf(words.toLongArray())
      val size = bits.size()
      if (size != 0) {
        buildSet(size) {
          var index = 0
          while (index >= 0) {
            if (bits.get(index)) {
              add(index)
            }
            // This check keeps index + 1 from overflowing, and nextSetBit returns -1 once no set
            // bit remains, which ends the loop.
            if (index == Int.MAX_VALUE) {
              break
            }
            index = bits.nextSetBit(index + 1)
          }
        }
      } else {
        emptySet<Int>()
      }
    }
    13 -> {
      val client = OkHttpClient()
      OkHttpNetworkClient(client)
    }
    14 -> BrazeConfig.Builder.a()
    15 -> BrazeConfigurationProvider.t()
    16 -> BrazeConfigurationProvider.n()
    17 -> BrazeConfigurationProvider.m()
    18 -> BrazeConfigurationProvider.i()
    19 -> BrazeConfigurationProvider.o()
    20 -> BrazeConfigurationProvider.k()
    21 -> BrazeConfigurationProvider.l()
    22 -> BrazeConfigurationProvider.s()
    23 -> BrazeConfigurationProvider.u()
    24 -> BrazeConfigurationProvider.p()
    25 -> BrazeConfigurationProvider.h()
    26 -> BrazeConfigurationProvider.j()
    27 -> BrazeConfigurationProvider.g()
    28 -> BrazeConfigurationProvider.q()
    else -> CachedConfigurationProvider.a()
  }
}
