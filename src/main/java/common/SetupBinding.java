/*
 * Holds the setup screen's views as plain public View fields with no constructor work. Every field
 * stays null until a caller assigns it, and nothing here checks that they were set.
 */
package common;

import android.view.View;

/** The views of fragment_setup, filled in by PermissionSetupFragment.onCreateView. */
public final class SetupBinding {
    public View root;
    public View accessibilityButton;
    public View overlayButton;
    public View overlayGroup;
    public View accessibilityGroup;
    public View overlayIcon;
    public View accessibilityIcon;
    public View titleText;
    public View overlayTitleText;
    public View overlayDescriptionText;
    public View accessibilityTitleText;
    public View accessibilityDescriptionText;
}
