package app.game;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.Array;

import java.util.Vector;

/**
 * Queue for notification messages displayed at top of screen.
 */
public final class MessageQueue {

    /** Whether queue is processing */
    public boolean busy;

    /** Current message text */
    public String currentMessage;

    /** Current title text */
    public String currentTitle;

    /** Current icon sprite */
    public Sprite currentIcon;

    /** List of icons */
    public Vector<Sprite> icons = new Vector<Sprite>();

    /** Pending messages */
    public Array<String> messages;

    /** Pending titles */
    public Array<String> titles;

    /** Banner sprite */
    public Sprite banner;

    /** Message font */
    public BitmapFont font;

    /** Title font */
    public BitmapFont titleFont;

    /** Text layout */
    public GlyphLayout layout;

    /** Game context */
    public GameContext game;

    /**
     * Constructor for MessageQueue.
     * @param game The GameContext
     */
    public MessageQueue(GameContext game) {
        // Titles, messages and icons are parallel queues that must stay the same length, because
        // showNext removes the head of each together.
        this.game = game;
        titles = new Array<String>();
        messages = new Array<String>();
        banner = game.getSprite2("bg/patti");
        // The banner starts centred horizontally and above the screen top, hidden until a message
        // slides it in.
        banner.setPosition(
                game.camera.viewportWidth / 2 - banner.getWidth() / 2,
                GameConstants.screenHeight + banner.getHeight()
        );
        font = game.labelFont;
        titleFont = game.timerFont;
        layout = new GlyphLayout();
    }

    /**
     * Adds a message to the queue.
     * @param title The title text
     * @param message The message text
     * @param iconName Optional icon name (null for default)
     */
    public final void enqueue(String title, String message, String iconName) {
        // Every enqueue adds one entry to each of the three queues, which keeps them aligned.
        titles.add(title);
        messages.add(message);
        if (iconName == null) {
            // With no icon name, a transparent placeholder still fills the icon slot so the queues
            // do not drift apart.
            Sprite yellow = game.getSprite2("yellow");
            yellow.setAlpha(0f);
            icons.add(yellow);
        } else {
            icons.add(game.getSprite2(iconName));
        }
        // Only an idle queue starts showing at once. Otherwise the message waits its turn.
        if (!busy) {
            showNext();
        }
    }

    /**
     * Shows the next message in queue.
     */
    public final void showNext() {
        // An empty queue leaves busy unchanged.
        if (titles.size == 0) return;

        currentMessage = null;
        currentTitle = null;
        currentIcon = null;
        // busy is set before the tween starts, so enqueue calls made during display only queue
        // their message.
        busy = true;

        if (messages.size > 0) {
            currentMessage = messages.removeIndex(0);
        }
        if (titles.size > 0) {
            currentTitle = titles.removeIndex(0);
        }
        if (icons.size() > 0) {
            currentIcon = icons.remove(0);
        }
        if (currentMessage != null) {
            layout.setText(font, currentMessage);
        }

        // The banner slides in over 0.7 s, holds for 2 s, then slides back out once.
        Tween.to(banner, SpriteTweenAccessor.Y, 0.7f)
                .target(GameConstants.screenHeight - banner.getHeight())
                .repeatYoyo(1, 2.0f)
                .setCallback(new MessageShowCallback(this))
                .start(game.animationManager.tweenManager);
    }

    public final void show(String title, String message, String iconName) {
        enqueue(title, message, iconName);
    }

    public final void hide() {
        dismissAll();
    }

    /**
     * Slides the banner out and clears all pending messages.
     */
    public final void dismissAll() {
        // The running slide is stopped first so the exit tween does not fight it.
        game.animationManager.tweenManager.killTarget(banner);
        Tween.to(banner, SpriteTweenAccessor.Y, 0.7f)
                .target(GameConstants.screenHeight)
                .start(game.animationManager.tweenManager)
                .setCallback(new MessageHideCallback(this));

        // All pending entries are dropped together, which keeps the three queues aligned.
        titles.clear();
        icons.clear();
        messages.clear();
    }
}
