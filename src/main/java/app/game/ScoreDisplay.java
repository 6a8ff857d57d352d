/*
 * Draws an image with chip balances laid over it in quarter-width columns, one column per seat,
 * taking four seat groups in order. A group with one seat is drawn in white with the small font. A
 * group with several seats is drawn in orange with the large font, with "- Draw -" between its
 * seats. The column index carries across groups, so each seat takes the next quarter.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

/**
 * Score display panel within the result dialog.
 */
final class ScoreDisplay extends Image {
    /**
     * The four groups fill the columns from left to right in this field order, and their combined
     * size decides how many columns are used.
     */
    private final Vector<ButtonBinder> firsts;
    private final Vector<ButtonBinder> seconds;
    private final Vector<ButtonBinder> thirds;
    private final Vector<ButtonBinder> fourths;
    private final BitmapFont smallFont;
    private final BitmapFont largeFont;
    private ResultDialog owner;

    ScoreDisplay(ResultDialog owner, Drawable drawable, Vector<ButtonBinder> firsts, BitmapFont smallFont, BitmapFont largeFont, Vector<ButtonBinder> seconds, Vector<ButtonBinder> thirds, Vector<ButtonBinder> fourths) {
        super(drawable);
        this.owner = owner;
        this.firsts = firsts;
        this.smallFont = smallFont;
        this.largeFont = largeFont;
        this.seconds = seconds;
        this.thirds = thirds;
        this.fourths = fourths;
    }

    /**
     * Each text box is a quarter of the width wide, centred horizontally in its box and vertically
     * by half the cap height. With width 400 and groups of sizes 2, 1, 1 and 0, the seats land at
     * x offsets 0, 100, 200 and 300. A fifth seat would start at 400, past the image's right edge.
     */
    @Override
    public final void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        int col = 0;
        int i = 0;

        // The column index is never reset between groups; only the per-group counters i, j and k
        // start again at zero.
        for (ButtonBinder seat : firsts) {
            if (firsts.size() == 1) {
                smallFont.setColor(Color.WHITE);
                smallFont.draw(batch, "$" + XpUtil.formatChips(seat.balance),
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + smallFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
            } else {
                // setColor changes the font object itself, so the colour stays set on it after
                // this draw returns.
                largeFont.setColor(Color.valueOf("ffc318ff"));
                largeFont.draw(batch, "$" + XpUtil.formatChips(seat.balance),
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
                // The label goes after every seat but the last in its group, shifted half a column
                // right so that it is centred on the boundary between two seats. For column 0 at
                // width 400, the box starts at 50, is 100 wide, and is centred at 100.
                if (firsts.size() - 1 != i) {
                    // Drawn in the orange that was just set on the large font.
                    largeFont.draw(batch, "- Draw -",
                            getX() + 0.25f * getWidth() * col + 0.25f * getWidth() / 2,
                            getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                            getWidth() / 4, Align.center, false);
                }
            }
            col++;
            i++;
        }

        int j = 0;
        for (ButtonBinder seat : seconds) {
            if (seconds.size() == 1) {
                smallFont.setColor(Color.WHITE);
                smallFont.draw(batch, "$" + XpUtil.formatChips(seat.balance),
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + smallFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
            } else {
                largeFont.setColor(Color.valueOf("ffc318ff"));
                largeFont.draw(batch, "$" + XpUtil.formatChips(seat.balance),
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
                if (seconds.size() - 1 != j) {
                    largeFont.draw(batch, "- Draw -",
                            getX() + 0.25f * getWidth() * col + 0.25f * getWidth() / 2,
                            getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                            getWidth() / 4, Align.center, false);
                }
            }
            col++;
            j++;
        }

        int k = 0;
        for (ButtonBinder seat : thirds) {
            if (thirds.size() == 1) {
                smallFont.setColor(Color.WHITE);
                smallFont.draw(batch, "$" + XpUtil.formatChips(seat.balance),
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + smallFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
            } else {
                largeFont.setColor(Color.valueOf("ffc318ff"));
                largeFont.draw(batch, "$" + XpUtil.formatChips(seat.balance),
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
                if (thirds.size() - 1 != k) {
                    largeFont.draw(batch, "- Draw -",
                            getX() + 0.25f * getWidth() * col + 0.25f * getWidth() / 2,
                            getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                            getWidth() / 4, Align.center, false);
                }
            }
            col++;
            k++;
        }

        // This column has no dollar sign or chip formatting.
        for (ButtonBinder seat : fourths) {
            // This group never draws the draw label, even when it has several seats, and it keeps
            // no per-group counter.
            if (fourths.size() == 1) {
                smallFont.setColor(Color.WHITE);
                smallFont.draw(batch, "" + seat.balance,
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + smallFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
            } else {
                largeFont.setColor(Color.valueOf("ffc318ff"));
                largeFont.draw(batch, "" + seat.balance,
                        getX() + 0.25f * getWidth() * col,
                        getY() + getHeight() / 2 + largeFont.getCapHeight() / 2,
                        getWidth() / 4, Align.center, false);
            }
            col++;
        }
    }
}
