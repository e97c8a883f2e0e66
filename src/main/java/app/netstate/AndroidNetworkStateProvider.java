/*
 * Reads the active network from ConnectivityManager and maps it to a NetworkState. The result is
 * NoActiveNetworkState when there is no active network, and ConnectedState with VPN, metered and
 * validated-internet flags plus parsed link data when all capability answers are present. Any
 * other case, and any thrown error, gives UnknownNetworkState. parseLinkProperties turns
 * LinkProperties into a ValidConfig of MTU, interface name and DNS servers, and falls back to
 * EmptyLinkProperties on failure. Both methods report caught throwables through Insights, each
 * with its own error marker, instead of rethrowing them.
 */
package app.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import forgotpassword.route.TraceCompat;


import app.logging.Logger2;

public final class AndroidNetworkStateProvider implements NetworkStateProvider {

   public final Context context;

   public AndroidNetworkStateProvider(Context context) {
      this.context = context;
   }

   /**
    * A null argument is accepted and yields MTU -1, an empty DNS list and the interface name
    * "unknown".
    */
   public static TraceCompat parseLinkProperties(LinkProperties linkProperties) {
      try {
         // getMtu exists only from API 29 (Q); on older releases the MTU is reported as -1.
         int mtu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && linkProperties != null
            ? linkProperties.getMtu()
            : -1;
         List dnsServers = null;
         if (linkProperties != null) {
            Iterable inetAddresses = linkProperties.getDnsServers();
            if (inetAddresses != null) {
               ArrayList dnsServersList = new ArrayList();
               for (InetAddress inetAddress : (Iterable<InetAddress>) inetAddresses) {

                  String hostAddress = inetAddress.getHostAddress();
                  NetworkStateBase ipAddress = null;

                  // Addresses without a textual form are dropped. The rest are classified by raw
                  // length: 4 bytes becomes IPv4Address and any other length, such as 16, becomes
                  // IPv6Address.
                  if (hostAddress == null) {
                     ipAddress = null;
                  } else {
                     byte[] address = inetAddress.getAddress();
                     if (address.length == 4) {
                        ipAddress = new IPv4Address(hostAddress);
                     } else {
                        ipAddress = new IPv6Address(hostAddress);
                     }
                  }

                  if (ipAddress != null) {
                     dnsServersList.add(ipAddress);
                  }
               }
               dnsServers = dnsServersList;

            }
         }

         // A missing DNS list becomes an empty list, so ValidConfig is never given null.
         if (dnsServers == null) {
            dnsServers = EmptyList.INSTANCE;
         }

         String a = "unknown";
         if (linkProperties != null) {
            String interfaceName = linkProperties.getInterfaceName();
            if (interfaceName != null) {
               a = interfaceName;
            }
         }
         return new ValidConfig(mtu, a, dnsServers);
      } catch (Throwable e) {
         Logger2 logger = Insights.crashlyticsLazy;
         Insights.reportThrowable(
                 e,
                 LinkDataError.LINK_DATA_ERROR,
                 null,
                 12
         );
         return EmptyLinkProperties.INSTANCE;
      }
   }

   public final NetworkState getNetworkState() {
      UnknownNetworkState unknownState = UnknownNetworkState.INSTANCE;
      try {
         // If the service lookup or any later call throws, including on a null manager, the catch
         // below reports the error and returns the unknown state.
         ConnectivityManager connectivityManager = this.context.getSystemService(
              ConnectivityManager.class
         );
         Network activeNetwork = connectivityManager.getActiveNetwork();
         if (activeNetwork == null) {
            return NoActiveNetworkState.INSTANCE;
         }
         NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(
                 activeNetwork
         );
         TraceCompat linkProperties = parseLinkProperties(connectivityManager.getLinkProperties(activeNetwork));
         // Each flag stays null when no capabilities are known, which forces the unknown-state
         // result below.
         Boolean hasCapability =
                 networkCapabilities != null ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN) : null;
         Boolean hasCapability2 =
                 networkCapabilities != null ? networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) : null;
         Boolean hasInternet = null;
         if (networkCapabilities != null) {
            boolean z = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            boolean z2 = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            // Internet access counts only when the network both has INTERNET and is VALIDATED,
            // e.g. a captive portal with INTERNET but not VALIDATED gives false.
            hasInternet = Boolean.valueOf(z2 & z);
         }

         // Both capability answers are negated because NOT_VPN and NOT_METERED are inverse flags;
         // e.g. a network lacking NOT_METERED is passed as metered.
         return hasCapability != null && hasCapability2 != null && hasInternet != null
            ? new ConnectedState(!hasCapability.booleanValue(), !hasCapability2.booleanValue(), hasInternet.booleanValue(), linkProperties)
            : unknownState;
      } catch (Throwable e) {
         Logger2 logger = Insights.crashlyticsLazy;
         Insights.reportThrowable(
                 e,
                 NetworkStateError.NETWORK_STATE_ERROR,
                 null,
                 12
         );
         return unknownState;
      }
   }
}
