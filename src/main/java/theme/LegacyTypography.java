package theme;

import d5.u0_2;

/** The title, body and button styles of legacy material dialogs, as DqTypography builds them (bridge TextStyles). */
public final class LegacyTypography {
    public final u0_2 materialDialogTitle;
    public final u0_2 materialDialogBody;
    public final u0_2 materialDialogButton;

    public LegacyTypography(u0_2 materialDialogTitle, u0_2 materialDialogBody, u0_2 materialDialogButton) {
        this.materialDialogTitle = materialDialogTitle;
        this.materialDialogBody = materialDialogBody;
        this.materialDialogButton = materialDialogButton;
    }

    /** The same styles as the library TextStyles. */
    public DqLegacyTypography toStyles() {
        return new DqLegacyTypography(materialDialogTitle.style, materialDialogBody.style, materialDialogButton.style);
    }
}
