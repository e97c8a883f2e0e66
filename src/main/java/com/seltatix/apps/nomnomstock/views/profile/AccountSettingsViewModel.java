package com.seltatix.apps.nomnomstock.views.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Services.SessionManager;
import com.seltatix.NomNomCoreSDK.Utils.AsyncTasks;

/**
 * Saves the member's profile edits from the account settings screen. Each save ends in exactly
 * one event: updateSuccessEvent, or errorEvent with the failure. Events are handed out once, so a
 * screen rebuilt after rotation does not react to them again.
 */
public class AccountSettingsViewModel extends ViewModel {

    /** A value that is handed out once. */
    public static class Event<T> {
        private final T content;
        private boolean handled;

        public Event(T content) {
            this.content = content;
        }

        /** The value the first time; null after that. */
        public synchronized T getContentIfNotHandled() {
            if (handled) {
                return null;
            }
            handled = true;
            return content;
        }

        public T peekContent() {
            return content;
        }
    }

    private final MutableLiveData<Event<Exception>> errorEvent = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> updateSuccessEvent = new MutableLiveData<>();

    public LiveData<Event<Exception>> getErrorEvent() {
        return errorEvent;
    }

    public LiveData<Event<Boolean>> getUpdateSuccessEvent() {
        return updateSuccessEvent;
    }

    /**
     * A null birthday leaves the stored one as it is (it is sent only when picked on the screen).
     */
    public void updateAccount(String firstName, String lastName, String phoneDigits, String birthday,
                              boolean emailSubscription, boolean pushNotifications, String zipCode) {
        final User user = SessionManager.getInstance().getUser();
        if (user == null) {
            errorEvent.setValue(new Event<Exception>(new IllegalStateException("No member is logged in")));
            return;
        }
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setContactNumber(phoneDigits);
        if (birthday != null) {
            user.setBirthday(birthday);
        }
        user.setEmailSubscription(emailSubscription);
        user.setPushNotificationSubscription(pushNotifications);
        user.setZipCode(zipCode);
        AsyncTasks.runInBackground(
                () -> SessionManager.getInstance().saveUser(user),
                error -> {
                    if (error != null) {
                        errorEvent.setValue(new Event<>(error));
                    } else {
                        updateSuccessEvent.setValue(new Event<>(Boolean.TRUE));
                    }
                });
    }
}
