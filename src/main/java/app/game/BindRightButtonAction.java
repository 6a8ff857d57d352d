package app.game;

/**
 * The top seat's chip has landed: the right seat throws its chip.
 */
final class BindRightButtonAction implements Command {

    final TopChipThrow parent;


    BindRightButtonAction(TopChipThrow parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // The chip the right seat throws is kept with the table's chips.
        parent.parent.owner.table.sprites2.add(
                parent.parent.owner.table.seats.get(ButtonBinder.Side.RIGHT)
                        .throwChip(new SlideSpritesAction(this))
        );
    }
}
