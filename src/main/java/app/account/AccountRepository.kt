package app.account

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.selnonex.dairyqueen.common.domain.user.User

/** The account repository under the name the first commit's graph and view models import (one class, several names). */
typealias AccountRepository = account.UserRepository

/** The current user as live data; publish sets it from any thread. */
class UserState : MutableLiveData<User?>() {
    val currentValue: User? get() = value

    fun publish(user: User?) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = user else postValue(user)
    }

    fun setUser(user: User?) = publish(user)

    /** The held user and its setter under the names account/UserRepository uses. */
    fun get(): User? = value

    fun set(user: User?) = publish(user)
}
