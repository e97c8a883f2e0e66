/*
 * Collects string details in insertion order and hands them out as key/value Pairs. Each value is
 * converted with toString, or to "null", and passed through StringUtils3.truncate with 500.
 * collect(NetworkState) writes a fixed set of network_* keys describing a state, and collect() or
 * toPairList reads everything gathered so far. Putting an existing key replaces its value instead
 * of adding a duplicate.
 */
package app.netstate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;


import forgotpassword.route.TraceCompat;


import util.ListUtils;

import strings.StringUtils3;

public final class NetworkInfoCollector {

   /**
    * Insertion-ordered, so pairs come out in the order keys were first added; re-putting a key
    * keeps its original position.
    */
   public final LinkedHashMap details = new LinkedHashMap();

   public final ArrayList toPairList() {
      LinkedHashMap map = this.details;
      ArrayList arrayList = new ArrayList(
              map.size()
      );
      // The list is presized to the map size and filled in iteration order, so a new collector
      // yields an empty list.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         arrayList.add(
                 new Pair(
                         (String) entry.getKey(),
                         (String) entry.getValue()
                 )
         );
      }
      return arrayList;
   }

   /** putTruncated under the name StringArgAction's collector opcodes call it (value, then key). */
   public final void put(Object obj, String str) {
      putTruncated(obj, str);
   }

   public final void putTruncated(Object obj, String str) {
      String text;
      // Null values and values whose toString returns null are both stored as the text "null".
      if (obj == null || (text = obj.toString()) == null) {
         text = "null";
      }
      this.details.put(
              str,
              StringUtils3.truncate(
                      500,
                      text
              )
      );
   }

   /**
    * The details collected so far as pairs, for a log line that has no network state at hand (a
    * new collector gives an empty list).
    */
   public final ArrayList collect() {
      return toPairList();
   }

   public final void collect(NetworkState state) {
      // A ConnectedState expands into several keys; any other state records only its toString
      // under network_state.
      if (state instanceof ConnectedState) {
         putTruncated(
                 "connected",
                 "network_state"
         );
         ConnectedState connected = (ConnectedState) state;
         TraceCompat linkProperties = connected.linkProperties;
         putTruncated(
                 connected.isVpn,
                 "network_is_vpn"
         );
         putTruncated(
                 connected.isMetered,
                 "network_is_metered"
         );
         putTruncated(
                 connected.hasInternetConnection,
                 "network_has_internet_connection"
         );
         // A ValidConfig adds MTU, interface name and the DNS servers joined into one string; any
         // other link data is recorded as network_link_properties=invalid.
         if (linkProperties instanceof ValidConfig) {
            ValidConfig config = (ValidConfig) linkProperties;
            putTruncated(
                    config.mtu,
                    "network_link_mtu"
            );
            putTruncated(
                    config.interfaceName,
                    "network_link_interface_name"
            );
            putTruncated(
                    ListUtils.joinToString(
                            config.dnsServers,
                            null,
                            null,
                            null,
                            null,
                            31
                    ),
                    "network_dns_servers"
            );
            // The early returns keep the invalid marker from following a valid config and keep the
            // generic network_state entry from overwriting "connected".
            return;
         }
         putTruncated(
                 "invalid",
                 "network_link_properties"
         );
         return;
      }
      putTruncated(
              state.toString(),
              "network_state"
      );
   }
}
