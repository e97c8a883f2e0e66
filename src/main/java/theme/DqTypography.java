/*
 * Builds the three-entry LegacyTypography once at class init from three u0_2 objects. All three
 * share one font family value and differ in sizes, spacing and weight.
 */
package theme;

import d5.u0_2;

import app.ui2.qa_2;

public abstract class DqTypography extends DqTypography2
{
    public static final LegacyTypography textStyles;

    static {
        h5.q_2 fallbackDefaults = h5.q_2.of(DqTypographyDefaults.fontFamily);

        // x_2.g goes to the first two entries and x_2.h only to the third.
        h5.x_2 defaultBaseMaterial = h5.x_2.g;
        h5.x_2 variantAlternate = h5.x_2.h;

        float hitTitle = 20.0f;
        float partTitle = 24.0f;
        double spacingRefSet = 0.15;
        final u0_2 titleStyle;
        {
            h5.q_2 baseTextStyleDqDefaults = fallbackDefaults;
            h5.x_2 weight = defaultBaseMaterial;
            // The (int) casts keep whole values, so 20.0f and 24.0f pass as 20 and 24, but a
            // fractional size such as 20.5f would be cut to 20.
            long fontSizeSp = qa_2.c((int) hitTitle);
            long lineHeightSp = qa_2.c((int) partTitle);
            long letterSpacingSp = qa_2.b(spacingRefSet);

            titleStyle = new u0_2(0L, fontSizeSp, weight, null, baseTextStyleDqDefaults, letterSpacingSp, 0, lineHeightSp, 16645977);
        }
        float hitBody = 16.0f;
        float partBody = 24.0f;
        double spacingLabelSet = 0.5;
        final u0_2 md3t;
        {
            h5.q_2 baseTextStyleDqDefaults = fallbackDefaults;
            h5.x_2 weight = defaultBaseMaterial;
            long fontSizeSp = qa_2.c((int) hitBody);
            long lineHeightSp = qa_2.c((int) partBody);
            long letterSpacingSp = qa_2.b(spacingLabelSet);

            md3t = new u0_2(0L, fontSizeSp, weight, null, baseTextStyleDqDefaults, letterSpacingSp, 0, lineHeightSp, 16645977);
        }
        float hitBtn = 16.0f;
        float partT = 1.0f;
        final u0_2 md2t;
        {
            h5.q_2 fallbackBtnZeroLetterSpacing = fallbackDefaults;
            h5.x_2 btnWeight = variantAlternate;
            long btnFontSizeSp = qa_2.c((int) hitBtn);
            long btnLetterSpacingSp = qa_2.c((int) partT);

            // Unlike the other two entries, this one passes qa_2.c of 1 where they pass a qa_2.b
            // spacing, 0L where they pass a line height, and a different final int.
            md2t = new u0_2(0L, btnFontSizeSp, btnWeight, null, fallbackBtnZeroLetterSpacing, btnLetterSpacingSp, 0, 0L, 16777049);
        }

        LegacyTypography textPresets = new LegacyTypography(titleStyle, md3t, md2t);

        textStyles = textPresets;
    }
}
