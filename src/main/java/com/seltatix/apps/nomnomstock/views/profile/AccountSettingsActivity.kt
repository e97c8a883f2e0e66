/*
 * An Android screen that fills a form from the logged-in user (names, phone, birthday, zip code,
 * email and two notification switches), tracks whether the form differs from that stored user, and
 * submits edits through AccountSettingsViewModel. Every text watcher and switch listener leads
 * back to hasUnsavedChanges(), whose result shows or hides the save button. The onCreate order
 * matters: fields and switches are filled before their listeners are attached, so the initial
 * values fire no callbacks. Saving validates all fields, disables the button and shows a loading
 * dialog; the view model's error or success event then hides the dialog and either re-evaluates
 * the button or broadcasts and closes the screen.
 */
package com.seltatix.apps.nomnomstock.views.profile

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.rengwuxian.materialedittext.MaterialEditText
import com.seltatix.NomNomCoreSDK.Models.User
import com.seltatix.NomNomCoreSDK.Helpers.BroadcastHelper
import com.seltatix.NomNomCoreSDK.Helpers.DateFormatter
import com.seltatix.NomNomCoreSDK.Services.UserService
import com.seltatix.NomNomUISDK.Utils.ActivityNavigator
import com.seltatix.NomNomUISDK.Utils.AlertUtils
import com.seltatix.NomNomUISDK.Utils.ErrorClearingWatcher
import com.seltatix.NomNomUISDK.Utils.KeyboardUtils
import com.seltatix.NomNomUISDK.Utils.NotificationUtils
import com.seltatix.NomNomUISDK.Utils.ValidationUtils
import com.seltatix.NomNomUISDK.Views.NomNomButton
import com.seltatix.NomNomUISDK.Views.NomNomTextView
import com.seltatix.apps.nomnomstock.NomNomApplication
import com.seltatix.apps.nomnomstock.R
import com.seltatix.apps.nomnomstock.analytics.AnalyticsTracker
import com.seltatix.apps.nomnomstock.utils.AppUtils
import com.seltatix.apps.nomnomstock.views.dialogs.LoadingDialog
import com.seltatix.apps.nomnomstock.views.generic.BaseActivity
import com.seltatix.apps.nomnomstock.views.generic.DatePickerHelper
import logging.util.Logger

import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The activity is itself the date, text and switch listener, so a single instance handles the
 * callbacks from every field and both switches.
 */
class AccountSettingsActivity : BaseActivity(), DatePickerDialog.OnDateSetListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    private lateinit var accountViewModel: AccountSettingsViewModel
    private var birthdaySet = false
    /**
     * Becomes true only in onDateSet; until then the birthday is neither validated nor sent to the
     * API, which receives null for it instead.
     */
    private var birthdayEdited = false
    /**
     * The three date fields follow the Calendar and DatePicker convention, with month zero-based,
     * so January is 0.
     */
    private var year = 0
    private var month = 0
    private var dayOfMonth = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_info)
        setToolbarTitle(getString(R.string.profileAccountTitle))
        accountViewModel = ViewModelProvider(this).get(AccountSettingsViewModel::class.java)
        loadUserInfo()
        setupViews()
        if (!birthdaySet) initDateToToday()
        // Called after loadUserInfo so that the setText calls filling the form do not run
        // afterTextChanged.
        attachTextWatchers()
        loadNotificationSettings()
    }

    private fun attachTextWatchers() {
        findViewById<MaterialEditText>(R.id.firstName).addTextChangedListener(this)
        findViewById<MaterialEditText>(R.id.lastName).addTextChangedListener(this)
        // Each name field has two watchers: this activity, which keeps the save button in step,
        // and an ErrorClearingWatcher bound to the same field.
        findViewById<MaterialEditText>(R.id.firstName).addTextChangedListener(ErrorClearingWatcher(findViewById<MaterialEditText>(R.id.firstName)))
        findViewById<MaterialEditText>(R.id.lastName).addTextChangedListener(ErrorClearingWatcher(findViewById<MaterialEditText>(R.id.lastName)))
        // The formatting watcher is added before this activity, so typed digits get reformatted;
        // getPhoneDigits strips that formatting before any comparison.
        findViewById<MaterialEditText>(R.id.phoneNumber).addTextChangedListener(PhoneNumberFormattingTextWatcher())
        findViewById<MaterialEditText>(R.id.phoneNumber).addTextChangedListener(this)
        findViewById<MaterialEditText>(R.id.birthday).addTextChangedListener(this)

        // Zipcode support
        findViewById<MaterialEditText>(R.id.zipcode).addTextChangedListener(this)
    }

    private fun loadUserInfo() {
        val user = UserService.sharedInstance().loggedInUser
        if (user != null) {
            findViewById<MaterialEditText>(R.id.firstName).setText(user.firstName)
            findViewById<MaterialEditText>(R.id.lastName).setText(user.lastName)
            // On API 21 and later the number is formatted with the US country code; the
            // two-argument formatNumber returns null when it cannot format, hence the nullable
            // type.
            val phoneDisplay: String? = if (user.contactNumber != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    PhoneNumberUtils.formatNumber(user.contactNumber, Locale.US.country)
                } else {
                    PhoneNumberUtils.formatNumber(user.contactNumber)
                }
            } else ""
            findViewById<MaterialEditText>(R.id.phoneNumber).setText(phoneDisplay)
            findViewById<MaterialEditText>(R.id.birthday).setText(
                AppUtils.formatBirthday(user)
            )

            // A blank stored zip leaves the field empty; hasUnsavedChanges treats a null or empty
            // stored zip as "", so this counts as unchanged.
            if (!TextUtils.isEmpty(user.zipCode)) {
                findViewById<MaterialEditText>(R.id.zipcode).setText(user.zipCode)
            }

            showEmail(user)
        }

        // These observers are registered even when no user is logged in. On error the dialog is
        // hidden and the save button is re-evaluated, because saveAccount disabled it before the
        // request.
        accountViewModel.errorEvent.observe(this, Observer { listResource ->
            listResource.getContentIfNotHandled()?.let {
                LoadingDialog.hide()
                AppUtils.showError(this, it)
                updateSaveButton(hasUnsavedChanges())
            }
        })

        // On success the account-updated broadcast goes to the application context, then the
        // screen closes through onBackPressed.
        accountViewModel.updateSuccessEvent.observe(this, Observer { listResource ->
            listResource.getContentIfNotHandled()?.let {
                LoadingDialog.hide()
                BroadcastHelper.send(NomNomApplication.getInstance(), getString(R.string.broadcastAccountUpdated))
                onBackPressed()
            }
        })
    }


    private fun showEmail(user: User) {
        val email = user.communicationEmail()
        findViewById<MaterialEditText>(R.id.emailAddress).setText(email)
        // Email is always shown in the locked style, whatever the user's account type.
        AppUtils.applyLockedStyle(findViewById(R.id.emailAddress))
    }


    private fun setupViews() {

        // Birthday and phone are shown as editable only when the stored user has no value; once
        // stored, they get a lock icon and the locked style.
        setBirthdayEditable(!hasBirthday())
        setPhoneEditable(!hasPhoneNumber())
        findViewById<MaterialEditText>(R.id.emailAddress).isActivated = false

        val user = UserService.sharedInstance().loggedInUser
        if(user!= null) {
            // Users who signed in through Facebook get no change-password entry.
            if (user.isFacebookUser) {
                findViewById<View>(R.id.changePassword).visibility = View.GONE
            }
        }
        findViewById<NomNomButton>(R.id.saveButton).setOnClickListener { saveAccount() }
        findViewById<MaterialEditText>(R.id.birthday).setOnClickListener { showBirthdayPicker() }

        findViewById<NomNomTextView>(R.id.changePassword).setOnClickListener { openChangePassword() }
    }

    private fun hasPhoneNumber(): Boolean {
        val user = UserService.sharedInstance().loggedInUser
        // False when there is no user, or when the number is null or empty; hasBirthday below
        // applies the same rule to the birthday.
        return user?.contactNumber?.isNotEmpty() == true
    }

    private fun hasBirthday(): Boolean {
        val user = UserService.sharedInstance().loggedInUser
        return user?.birthday?.isNotEmpty() == true
    }

    /**
     * Seeds the date fields with today, so the first picker opens on the current date.
     */
    private fun initDateToToday() {
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    /**
     * Stores the picked date, marks it as edited, and writes the display text; that setText fires
     * afterTextChanged through the birthday watcher.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
        birthdayEdited = true
        showBirthdayText()
    }
    override fun afterTextChanged(s: Editable) {

        updateSaveButton(hasUnsavedChanges())
    }

    /**
     * Compares each form value with the stored user and returns false when nobody is logged in; it
     * relies on loggedInUser being non-null whenever isLoggedIn() is true. Phone is compared as
     * digits: a stored 5551234567 matches a field showing (555) 123-4567. Birthday is compared as
     * display text produced by AppUtils.formatBirthday, and the switches by their checked state.
     */
    fun hasUnsavedChanges(): Boolean {
        val userService = UserService.sharedInstance()
        if (!userService.isLoggedIn()) return false
        val user = userService.loggedInUser
        val emailSubscriptionChanged = user!!.isEmailSubscription != findViewById<SwitchCompat>(R.id.emailSubscription).isChecked
        val pushSubscriptionChanged = user.isPushNotificationSubscription != findViewById<SwitchCompat>(R.id.pushNotifications).isChecked
        val savedZip = if (TextUtils.isEmpty(user.zipCode)) "" else user.zipCode
        val zipChanged = savedZip != getZipCode()
        return user.firstName != getFirstName() ||
        user.lastName != getLastName() ||
          (user.contactNumber == null && getPhoneDigits().isNotEmpty()) ||
            (user.contactNumber != null && user.contactNumber != getPhoneDigits()) ||
            (user.birthday == null && getBirthdayText().isNotEmpty()) ||
            (user.birthday != null && AppUtils.formatBirthday(user) != getBirthdayText()) ||
          emailSubscriptionChanged || pushSubscriptionChanged ||
          zipChanged
    }

     /**
      * With no changes the button is INVISIBLE rather than GONE, so the layout keeps its space.
      */
     fun updateSaveButton(enable: Boolean) {
        findViewById<NomNomButton>(R.id.saveButton).isActivated = enable
        findViewById<NomNomButton>(R.id.saveButton).isEnabled = enable
        if (enable) findViewById<NomNomButton>(R.id.saveButton).visibility = View.VISIBLE else findViewById<NomNomButton>(R.id.saveButton).visibility = View.INVISIBLE
    }

    fun setBirthdayEditable(editable: Boolean) {
        findViewById<MaterialEditText>(R.id.birthday).isActivated = editable
        if (!editable) {
            findViewById<ImageView>(R.id.birthdaylock).visibility = View.VISIBLE
            AppUtils.applyLockedStyle(findViewById(R.id.birthday))
        } else {
            findViewById<ImageView>(R.id.birthdaylock).visibility = View.GONE
        }
    }

    fun setPhoneEditable(editable: Boolean) {
        findViewById<MaterialEditText>(R.id.phoneNumber).isActivated = editable
        if (!editable) {
            findViewById<ImageView>(R.id.phonelock).visibility = View.VISIBLE
            AppUtils.applyLockedStyle(findViewById(R.id.phoneNumber))
        } else {
            findViewById<ImageView>(R.id.phonelock).visibility = View.GONE
        }
    }

    /**
     * Every validator runs, with no short-circuit, so all invalid fields show their errors at
     * once. Zip is validated only when it differs from the stored value: a stored null zip with an
     * empty field still reaches validateZipCode, which accepts the empty value.
     */
    private fun validateForm(): Boolean {
        val isFNameOK = validateFirstName()
        val isLNameOK = validateLastName()
        val isEmailOK = validateEmail()
        val isPhoneOK = validatePhone()
        val isBirthdayOK = validateBirthday()
        val user = UserService.sharedInstance().loggedInUser
        val isZipOK = user!!.zipCode == getZipCode() || validateZipCode()
        return isFNameOK && isLNameOK && isEmailOK && isPhoneOK && isBirthdayOK && isZipOK
    }

    private fun validateFirstName(): Boolean {
        val valid = ValidationUtils.isValidName(getFirstName())
        if (!valid) findViewById<MaterialEditText>(R.id.firstName).error = getString(R.string.validateNeedFirstName)
        return valid
    }

    private fun validateLastName(): Boolean {
        val valid = ValidationUtils.isValidName(getLastName())
        if (!valid) findViewById<MaterialEditText>(R.id.lastName).error = getString(R.string.validateNeedLastName)
        return valid
    }

    private fun validateEmail(): Boolean {
        val valid = ValidationUtils.isValidEmail(getEmail())
        if (!valid) findViewById<MaterialEditText>(R.id.emailAddress).error = getString(R.string.validateNeedEmail)
        return valid
    }

    private fun validatePhone(): Boolean {
        val phone = getPhoneDigits()
        // Phone is optional; a non-empty value must pass ValidationUtils.isValidPhone with the
        // argument 10.
        val valid = phone.isEmpty() || ValidationUtils.isValidPhone(phone, 10)
        if (!valid) findViewById<MaterialEditText>(R.id.phoneNumber).error = getString(R.string.validateNeedPhone)
        return valid
    }

    /**
     * Nothing happens when validation fails, apart from the field errors. On success the button
     * stays disabled until the error observer re-evaluates it; the success path closes the screen
     * instead.
     */
    fun saveAccount() {
        if (validateForm()) {
            KeyboardUtils.hide(this)
            findViewById<NomNomButton>(R.id.saveButton).isEnabled = false

            LoadingDialog.show(this, getString(R.string.profileUpdatingInfo))

            accountViewModel.updateAccount(
                getFirstName(),
                getLastName(),
                getPhoneDigits(),
                getBirthdayForApi(),
                findViewById<SwitchCompat>(R.id.emailSubscription).isChecked,
                findViewById<SwitchCompat>(R.id.pushNotifications).isChecked,
                getZipCode()
            )
        }
    }

    private fun getBirthdayForApi(): String? {
        return if (birthdayEdited) {
            // Calendar months start at 0, so year 1990, month 4 and day 7 mean 7 May 1990.
            DateFormatter.forPattern("yyyy-MM-dd").format(getBirthdayDate())
        } else null
    }

    /**
     * Any formatting failure is logged and the field keeps its previous text.
     */
    private fun showBirthdayText() {
        try {
            findViewById<MaterialEditText>(R.id.birthday).setText(DateFormatter.formatStyle(getBirthdayDate(), DateFormatter.DateFormatStyle.MonthAndDay))
        } catch (e: Exception) {
            Logger.logError(e)

        }
    }

    /**
     * Starts from the current instant and replaces only year, month and day, so the time-of-day
     * fields keep their current values.
     */
    private fun getBirthdayDate(): Date {
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, this.dayOfMonth)
        return c.time
    }

    private fun validateBirthday(): Boolean {
        // An unedited birthday always passes; an edited one is checked by
        // ValidationUtils.isValidBirthday with the argument 13.
        val valid = if (birthdayEdited) ValidationUtils.isValidBirthday(year, month, dayOfMonth, 13) else true
        if (!valid) findViewById<MaterialEditText>(R.id.birthday).error = getString(R.string.validateNeedBDay)
        return valid
    }

    protected fun validateZipCode(): Boolean {
        val zip = findViewById<MaterialEditText>(R.id.zipcode).text.toString()
        // An empty zip is accepted, so clearing the field is allowed.
        val valid = zip.isEmpty() || AppUtils.isValidZip(zip)
        if (!valid) findViewById<MaterialEditText>(R.id.zipcode).error = getString(R.string.validateNeedZip)
        return valid
    }

    private fun getZipCode(): String {
        return findViewById<MaterialEditText>(R.id.zipcode).text?.toString() ?: ""
    }

    fun showBirthdayPicker() {
        // The picker opens only while the stored user has no birthday. It starts from the held
        // date: today at first, and the last pick afterwards.
        if (hasBirthday()) return
        DatePickerHelper.show(this, this, getString(R.string.dateSelectBDay), year, month, dayOfMonth)
    }

    private fun getFirstName(): String {
        return findViewById<MaterialEditText>(R.id.firstName).text?.toString() ?: ""
    }

    private fun getLastName(): String {
        return findViewById<MaterialEditText>(R.id.lastName).text?.toString() ?: ""
    }

    private fun getEmail(): String {
        return findViewById<MaterialEditText>(R.id.emailAddress).text?.toString() ?: ""
    }

    private fun getPhoneDigits(): String {
        return findViewById<MaterialEditText>(R.id.phoneNumber).text?.let {
            // Removes every run of non-digits, so (555) 123-4567 becomes 5551234567.
            it.toString().replace("[^\\d]+".toRegex(), "")
        } ?: ""
    }

    private fun getBirthdayText(): String {
        return findViewById<MaterialEditText>(R.id.birthday).text?.toString() ?: ""
    }

    private fun loadNotificationSettings() {
        val user = UserService.sharedInstance().loggedInUser
        // Switches are set before their listeners are attached, so the initial state shows no
        // messages and records no analytics.
        user?.let {
            findViewById<SwitchCompat>(R.id.pushNotifications).isChecked = it.isPushNotificationSubscription
            findViewById<SwitchCompat>(R.id.emailSubscription).isChecked = it.isEmailSubscription
        }
        findViewById<SwitchCompat>(R.id.pushNotifications).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(R.id.emailSubscription).setOnCheckedChangeListener(this)
    }

    /**
     * Each toggle shows an explanatory message. Turning push on records an opt-in and, when system
     * notifications are off, asks the user to enable them; turning it off records an opt-out. The
     * save button is then re-evaluated.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.emailSubscription -> AppUtils.showMessage(this,getString(R.string.notificationPrefsPromoEmailsContentDesc))
            R.id.pushNotifications -> {
                if (isChecked) {
                    AnalyticsTracker.instance.get().optIn("profile")
                    if (!NotificationUtils.areEnabled(this)) {
                        showEnablePushAlert()
                    }
                } else {
                    AnalyticsTracker.instance.get().optOut("profile")
                }
                AppUtils.showMessage(this,getString(R.string.notificationPrefsPromoPushContentDesc))

            }
        }
        updateSaveButton(hasUnsavedChanges())
    }

    private fun showEnablePushAlert() {
        val message = getString(R.string.allowPushNotificationMessage)
        // The positive button opens the system notification settings; the negative one turns the
        // switch back off without running the listener.
        AlertUtils.show(this, message,
            null,
            getString(R.string.firstAlertPositiveBtn),
            DialogInterface.OnClickListener { _, _ -> NotificationUtils.openSettings(this) },
            getString(R.string.firstAlertNegativeBtn),
            DialogInterface.OnClickListener { _, _ -> disablePushSwitchSilently() },
            false
        )
    }

    override fun onResume() {
        super.onResume()
        // This also runs after returning from settings: if notifications are still off, the switch
        // is forced off. A user whose stored preference is on then sees the save button, because
        // the switch now differs from the stored value.
        if (!NotificationUtils.areEnabled(this)) {
            disablePushSwitchSilently()
        }
        updateSaveButton(hasUnsavedChanges())
    }

    /**
     * Detaching the listener keeps this change from recording an opt-out or showing the push
     * message; it is reattached right after.
     */
    private fun disablePushSwitchSilently() {
        findViewById<SwitchCompat>(R.id.pushNotifications).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.pushNotifications).isChecked = false
        findViewById<SwitchCompat>(R.id.pushNotifications).setOnCheckedChangeListener(this)
    }

    fun openChangePassword() {
        ActivityNavigator.navigate(this, UpdatePasswordActivity::class.java)
    }

    override fun isBackNavigationEnabled(): Boolean{
        return true;
    }

    companion object
}
