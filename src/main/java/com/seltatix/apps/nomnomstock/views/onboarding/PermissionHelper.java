package com.seltatix.apps.nomnomstock.views.onboarding;

/**
 * Onboarding's location permission answer: granted or not, the location step re-checks and
 * either moves on or opens the app settings.
 */
final class PermissionHelper {
    private PermissionHelper() {
    }

    static void onRequestPermissionsResult(OnBoardingActivity activity, int requestCode, int[] grantResults) {
        activity.onLocationSettingsChecked();
    }
}
