/*
 * Zero-argument callback that acts on one Context, with the action picked by the integer type
 * given at construction. Types 0, 1 and 5 open the system app-details settings screen for this
 * package. Types 2 and 3 return data-store files at fixed relative paths, and type 4 wraps the
 * context in a SavedContext. Any other type returns the result of ContextResolver.resolve for the
 * context.
 */
package app.deals.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.state.SavedContext;

import app.ui2.TextViewHelper;

import app.ui.deals.ComposeNavigation;
import app.ui.deals.ContextResolver;

public final class ActionLauncher implements Function0 {
    public final Context $this_findActivity;
    public final int $type;

    public ActionLauncher(Context context, int i) {
        this.$type = i;
        this.$this_findActivity = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The settings branches return Unit, while the other branches return the object they
        // build, so a caller must know which type it created before using the result.
        switch (this.$type) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = this.$this_findActivity;
                // A "package" scheme URI holding the app's package name picks this app's details
                // page. Type 0 starts it directly from the stored context and does not look for an
                // Activity.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Activity findActivity2 = ComposeNavigation.findActivity(this.$this_findActivity);
                // If no Activity can be found for the context, nothing is started and the branch
                // still returns Unit.
                if (findActivity2 != null) {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", findActivity2.getPackageName(), null));
                    findActivity2.startActivity(intent2);
                }
                return Unit.INSTANCE;
            case 2:
                // Types 2 and 3 differ only in the relative path passed to
                // TextViewHelper.getDataStoreFile.
                return TextViewHelper.getDataStoreFile(this.$this_findActivity, "firebaseSessions/sessionConfigsDataStore.data");
            case 3:
                return TextViewHelper.getDataStoreFile(this.$this_findActivity, "firebaseSessions/sessionDataStore.data");
            case 4:
                return new SavedContext(this.$this_findActivity);
            case 5:
                Activity findActivity3 = ComposeNavigation.findActivity(this.$this_findActivity);
                if (findActivity3 != null) {
                    Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent3.setData(Uri.fromParts("package", findActivity3.getPackageName(), null));
                    findActivity3.startActivity(intent3);
                }
                return Unit.INSTANCE;
            default:
                return ContextResolver.resolve(this.$this_findActivity);
        }
    }
}
