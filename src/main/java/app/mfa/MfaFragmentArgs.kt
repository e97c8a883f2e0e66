/*
 * Reads the verification screen's navigation arguments from a bundle, treating each missing key as
 * absent: null email and password, false for the success flag.
 */
package app.mfa

import android.os.Bundle
import androidx.navigation.NavArgs

data class MfaFragmentArgs(
   val userEmail: String?,
   val userPassword: String?,
   val showAccountCreationSuccess: Boolean,
) : NavArgs {

   companion object {

      @JvmStatic
      fun fromBundle(bundle: Bundle): MfaFragmentArgs {

         // Set before any read so the bundle unparcels with this class's loader.
         bundle.classLoader = MfaFragmentArgs::class.java.classLoader

         val userEmail: String? = if (bundle.containsKey("userEmail")) bundle.getString("userEmail") else null
         val userPassword: String? = if (bundle.containsKey("userPassword")) bundle.getString("userPassword") else null

         // An absent key yields false.
         val showAccountCreationSuccess = if (bundle.containsKey("showAccountCreationSuccess")) {
            bundle.getBoolean("showAccountCreationSuccess")
         } else false

         return MfaFragmentArgs(userEmail, userPassword, showAccountCreationSuccess)
      }
   }
}
