/*
 * Click handler that reads a page number from the owner's dialog text. When the number is at least
 * 1, it clamps it to the owner's page count and passes it, with the owner's action type, to
 * performAction.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public final class GoToPageClickListener implements View.OnClickListener {
    public final ImageOwner owner;

    public GoToPageClickListener(ImageOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ImageOwner owner = this.owner;
        Objects.requireNonNull(owner);
        try {
            int enteredPage = Integer.parseInt(owner.dialog.getInputText());
            // Zero, negative and non-numeric entries do nothing; for example, 12 with 9 pages goes
            // to page 9.
            if (enteredPage >= 1) {
                int totalPages = owner.gear.count;
                if (enteredPage > totalPages) {
                    enteredPage = totalPages;
                }
                owner.performAction(owner.actionType, enteredPage);
            }
        } catch (NumberFormatException exception) {
            // Ignore invalid input and leave the current page untouched.
        }
    }
}
