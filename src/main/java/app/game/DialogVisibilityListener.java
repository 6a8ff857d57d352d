/*
 * When the profile dialog closes, makes the lobby's settings image visible through the menu
 * listener that owns it.
 */
package app.game;

public final class DialogVisibilityListener implements ProfileDialog.CloseListener
{
    private MenuClickListener host;

    DialogVisibilityListener(MenuClickListener host)
    {
        this.host = host;
    }

    @Override
    public final void onClose()
    {
        this.host.lobby.settingsImage.setVisible(true);
    }
}
