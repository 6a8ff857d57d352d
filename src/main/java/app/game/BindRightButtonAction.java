package app.game;

/**
 * Binds the right button and records the binding.
 */
final class BindRightButtonAction implements Command {

    final ButtonGroup2 parent;


    BindRightButtonAction(ButtonGroup2 parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The binding returned by bind() is kept in the bindings list of the object four parents
        // up.
        parent.parent.parent.parent.bindings.add(
                parent.parent.parent.parent.buttons.get(ButtonBinder.Side.RIGHT)
                        .bind(new BindingCallback(this))
        );
    }
}
