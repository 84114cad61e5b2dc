package unnamed;

/**
 * Draws the create-character popup's pictures: the two race images, then the character as the
 * chosen race, sex, hair and direction show it. Runs on the task queue.
 */
public final class CharacterPreviewTask implements Runnable {
    public final HostScreen screen;

    public CharacterPreviewTask(HostScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        HostScreen.postImageUpdate(screen, screen.humanImage);
        HostScreen.postImageUpdate(screen, screen.doramImage);
        HostScreen.loadCharacterImage(screen.characterImage, CharacterAdapter.difficulty, CharacterAdapter.maxSlots,
                GameConstants.getTable()[CharacterAdapter.selectedBody], CharacterAdapter.selectedFace,
                CharacterAdapter.selectedColor, screen.scale);
    }

    /** Shows the selection on the buttons and posts a new preview. */
    public static void refresh(HostScreen screen) {
        HostScreen.updateSelection(screen, screen.maleButton, screen.femaleButton, screen.humanButton, screen.doramButton);
        TaskQueueThread queue = GameLauncher.taskQueue;
        if (queue != null) {
            queue.post(new CharacterPreviewTask(screen));
        }
    }
}
