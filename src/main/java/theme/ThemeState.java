package theme;

public final class ThemeState {
    public final EditProfileFormState theme;

    public ThemeState() {
        // The theme is always Rebrand, and the final field is set only here.
        EditProfileFormState editProfileFormState = EditProfileFormState.Rebrand;
        this.theme = editProfileFormState;
    }
}
