/*
 * Hooks for dialog events: the confirm and cancel listeners call onConfirm and onCancel
 * respectively.
 */
package app.game;

public interface TableActionCallback
{
    public void onOpen();
    public void onConfirm();
    public void onCancel();
}
