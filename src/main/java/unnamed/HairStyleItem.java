package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One hair style on the character-make screen: the button background and the style's picture for
 * each of the four modes (human boy, human girl, doram boy, doram girl).
 */
public final class HairStyleItem {
    public Drawable background;
    public Drawable firstModeIcon;
    public Drawable secondModeIcon;
    public Drawable thirdModeIcon;
    public Drawable fourthModeIcon;
    public boolean selected;

    public HairStyleItem(Drawable background, Drawable firstModeIcon, Drawable secondModeIcon,
            Drawable thirdModeIcon, Drawable fourthModeIcon, boolean selected) {
        this.background = background;
        this.firstModeIcon = firstModeIcon;
        this.secondModeIcon = secondModeIcon;
        this.thirdModeIcon = thirdModeIcon;
        this.fourthModeIcon = fourthModeIcon;
        this.selected = selected;
    }
}
