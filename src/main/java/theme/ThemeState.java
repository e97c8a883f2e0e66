package theme;

public final class ThemeState {
    public final EditProfileFormState theme;

    /**
     * Whether the screen shown wants the app bar; true until a screen (the dashboard) hides it.
     */
    public volatile boolean showAppbar = true;

    public ThemeState() {
        // The theme is always Rebrand, and the final field is set only here.
        EditProfileFormState editProfileFormState = EditProfileFormState.Rebrand;
        this.theme = editProfileFormState;
    }

    /** The selected theme, under the name the onboarding welcome content reads it (getSelectedTheme.selectedTheme). */
    public EditProfileFormState getSelectedTheme() {
        return theme;
    }
}
