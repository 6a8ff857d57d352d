/*
 * Handles the choices of the table action prompt for one PlayScreen2. Confirm stores the bet and
 * mode in preferences and serializes a SceneData snapshot of the table to a local file, then opens
 * the lobby. Cancel either reopens statistics with the flags given at construction or unpauses the
 * table. Open records a lost bet and returns to the lobby.
 */
package app.game;

import com.badlogic.gdx.Gdx;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

final class SaveAndExitAction implements TableActionCallback {
    private PlayScreen2 screen;
    private final boolean showDialog;
    private final boolean animate;
    private final boolean force;
    private final boolean skipAnim;

    SaveAndExitAction(PlayScreen2 playScreen2, boolean showDialog, boolean animate, boolean force, boolean skipAnim) {
        screen = playScreen2;
        this.showDialog = showDialog;
        this.animate = animate;
        this.force = force;
        this.skipAnim = skipAnim;
    }

    @Override
    public final void onConfirm() {
        GameContext context = PlayScreen2.getGame(screen);
        context.preferences.putString(GameConstants.saveBetAmountKey, String.valueOf(PlayScreen2.getBet(screen)));
        // The mode is saved as its enum ordinal, so reordering that enum's constants changes what
        // an existing save restores.
        PlayScreen2.getGame(screen).preferences.putInteger(GameConstants.saveCityKey, screen.mode.ordinal());
        Table saveTable = PlayScreen2.getTable(screen);
        // Write errors are only printed; the method still switches to the lobby afterwards.
        // write(false) replaces any earlier save file in local storage instead of appending.
        try (OutputStream stream = Gdx.files.local("javaObjects.txt").write(false)) {
            ObjectOutputStream outputStream = new ObjectOutputStream(stream);
            // When no leader is set, BOTTOM is stored as the leading side.
            SceneData saveData = new SceneData(saveTable.seats.values(), saveTable.scores, saveTable.rotation, saveTable.heartsBroken, saveTable.leader == null ? ButtonBinder.Side.BOTTOM : saveTable.leader.getSide());
            saveData.setParts(saveTable.cards);
            // SceneData's width, height and order fields carry the table's hand limit, point limit
            // and cards played, so restoring must read them back into the same table fields.
            saveData.width = saveTable.maxHands;
            saveData.height = saveTable.maxPoints;
            saveData.order = saveTable.cardsPlayed;
            outputStream.writeObject(saveData);
            // Closing the object stream flushes the serialized data into the file before the save
            // flag is set.
            outputStream.close();
            // The save flag is set once the file is written, so a failed write offers no resume.
            PlayScreen2.getGame(screen).preferences.putBoolean(GameConstants.dataSaveKey, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        PlayScreen2.getGame(screen).setScreen(new LobbyScreen(PlayScreen2.getGame(screen)));
        PlayScreen2.getTable(screen);
    }

    @Override
    public final void onCancel() {
        // With showDialog set, the stored flags go unchanged to showStatistics; otherwise play
        // simply resumes.
        if (showDialog) {
            screen.showStatistics(showDialog, animate, force, skipAnim);
        } else {
            PlayScreen2.getTable(screen).setPaused(false);
        }
    }

    @Override
    public final void onOpen() {
        PlayScreen2.getTable(screen);
        // The bet is shown as lost in a queued dialog before the lobby screen replaces the table.
        PlayScreen2.getGame(screen).enqueuePopup(new LostDialog(PlayScreen2.getGame(screen), String.valueOf(PlayScreen2.getBet(screen)), "LOST   CHIPS"));
        PlayScreen2.getGame(screen).setScreen(new LobbyScreen(PlayScreen2.getGame(screen)));
    }
}
