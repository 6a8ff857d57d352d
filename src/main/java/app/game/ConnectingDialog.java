package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Full-screen "Connecting..." overlay whose label is a CountdownLabel tied to this dialog.
 */
public final class ConnectingDialog extends BaseScreen
{
    protected boolean started;
    int countdown;
    private String statusText = "Connecting...";
    public CountdownLabel statusLabel;
    /** statusLabel, under the names its callers use. */
    public CountdownLabel label, connectingLabel;
    public boolean running;
    Interval timer;

    public ConnectingDialog(final GameContext game)
    {
        super(game.font20, Color.WHITE);
        this.useFade = true;
        Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = game.buttonFont;
        Table backdrop = new Table();
        backdrop.pad(20.0F, 20.0F, 20.0F, 20.0F);
        // Sized to the 800x480 virtual screen so the backdrop covers everything behind it.
        backdrop.setBounds(0.0F, 0.0F, GameConstants.screenWidth, GameConstants.screenHeight);
        backdrop.setBackground(game.getDrawable2("T"));
        this.addActor(backdrop);
        this.statusLabel = new CountdownLabel(this, this.statusText, labelStyle, game);
        backdrop.add(this.statusLabel);
        this.label = this.connectingLabel = this.statusLabel;
    }

    @Override
    public final BaseScreen show(Stage stage)
    {
        this.running = true;
        return super.show(stage);
    }

    @Override
    public final void hide()
    {
        // Hiding clears started, so a later show needs startCountdown again.
        this.started = false;
        this.running = false;
        super.hide();
    }

    /**
     * Callers "clear", "reset", "refresh" or "stop" the overlay when the wait is over: all mean hide. Table's
     * own clear() would remove the label and the backdrop for good.
     */
    @Override
    public final void clear()
    {
        hide();
    }

    public final void reset()
    {
        hide();
    }

    public final void refresh()
    {
        hide();
    }

    /** The table is full and play begins: the overlay goes. */
    public final void startGame()
    {
        hide();
    }

    public final void stop()
    {
        hide();
    }

    public final void startCountdown()
    {
        // Each call makes a fresh 1000 ms Interval and resets countdown to 10, so calling it again
        // starts over.
        this.timer = new Interval(1000L);
        this.countdown = 10;
        this.started = true;
    }
}
