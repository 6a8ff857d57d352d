/*
 * Scene2d table drawn as a text bubble whose title text sits in the top padding band, with an
 * inner table in the top right corner. It stays inside the stage when added to the root, moves to
 * the front when touched, and treats touches on the title band over a cell as hits on itself. The
 * font cache is laid out at the origin once and repositioned on every draw.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextBubbleTable extends Table {
    boolean autoFocus = true;
    private BitmapFontCache fontCache;
    private int fontAlign = 8;
    private int alignment = 1;
    boolean keepInStage = true;
    /**
     * Passed to glClearColor on each draw, setting the color used by later clears.
     */
    private Color clearColor = Color.valueOf("00000023");
    private Color tmpColor = new Color();
    private TextBubbleStyle style;
    private String text;
    private Table innerTable;
    /**
     * When set, a touch that hits no child still returns this table.
     */
    boolean acceptsEmptyHits;
    boolean pendingLayout;

    public TextBubbleTable(String text, TextBubbleStyle style) {
        this.text = text;
        this.setTouchable(Touchable.enabled);
        this.setClip(true);

        this.style = style;
        if (style.background != null) {
            this.setBackground(style.background);
        }

        if (style.font != null) {
            this.fontCache = new BitmapFontCache(style.font);
            fontCache.setColor(style.tint);
        }

        if (this.text != null) {
            String s = this.text;
            if (this.fontCache != null) {
                this.fontCache.setText(s, 0, 0);
            }
        }

        // The text is laid out before this, so the preferred width already counts it.
        this.invalidateHierarchy();
        this.setWidth(150);
        this.setHeight(150);
        this.text = text;

        if (this.fontCache != null) {
            this.fontCache.setText(text, 0, 0);
        }
        this.innerTable = new Table();

        // Added as a plain actor, not a cell, so drawBackground places it by hand.
        this.addActor(innerTable);
        // A capture listener sees the touch before any child does, so touching a child also brings
        // the bubble to the front.
        this.addCaptureListener(new BringToFrontListener(this));
        this.addListener(new ResizeListener(this));
    }

    public void draw(Batch batch, float parentAlpha) {
        Stage stage = this.getStage();
        // Takes keyboard focus only when no actor holds it.
        if (stage.getKeyboardFocus() == null) {
            stage.setKeyboardFocus(this);
        }

        // Clamping applies only when the bubble is a direct child of the stage root, where local
        // and stage coordinates match; right and top are checked after left and bottom, so a
        // bubble larger than the stage ends up aligned to the right and top edges.
        if (this.keepInStage && this.getParent() == stage.getRoot()) {
            float parentWidth = stage.getWidth();
            float parentHeight = stage.getHeight();
            if (this.getX() < 0.0F) {
                this.setX(0.0F);
            }

            if (this.getRight() > parentWidth) {
                this.setX(parentWidth - this.getWidth());
            }

            if (this.getY() < 0.0F) {
                this.setY(0.0F);
            }

            if (this.getTop() > parentHeight) {
                this.setY(parentHeight - this.getHeight());
            }
        }

        if (Gdx.graphics.isGL30Available()) {
            Gdx.gl30.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        } else {
            Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        }
        super.draw(batch, parentAlpha);
    }

    protected void drawBackground(Batch batch, float parentAlpha, float x, float y) {
        float w = this.getWidth();
        float h = this.getHeight();
        // The top padding is the band that holds the title text.
        float bodyHeight = this.getPadTop();

        super.drawBackground(batch, parentAlpha, x, y);
        this.innerTable.getColor().a = this.getColor().a;
        this.innerTable.pack();
        // The inner table is right-aligned with its bottom at the lower edge of the top padding
        // when it fits there: with height 150, padding 30 and inner height 20 it sits at y 120,
        // but with inner height 40 the minimum gives 110, so its top meets the table's top.
        this.innerTable.setPosition(w - this.innerTable.getWidth(), Math.min(h - bodyHeight, h - this.innerTable.getHeight()));
        this.innerTable.draw(batch, parentAlpha);
        // A style without a font leaves no cache, and empty text leaves the cache without a layout:
        // there is no text to draw.
        if (this.fontCache == null || this.fontCache.getLayouts().size == 0) {
            return;
        }
        // Font drawing starts at the top of the text, so the baseline is moved to the table's top
        // edge first.
        y += h;
        GlyphLayout layout = this.fontCache.getLayouts().first();
        // Bit 8 places the text at the left padding, bit 16 at the right padding, otherwise it is
        // centered; with the default alignment of 1, width 150 and text width 50, x moves by 50.
        if ((this.alignment & 8) != 0) {
            x += this.getPadLeft();
        } else if ((this.alignment & 16) != 0) {
            x += w - layout.width - this.getPadRight();
        } else {
            x += (w - layout.width) / 2;
        }

        // Without bit 2 the text is lowered inside the top band: by the full difference with bit
        // 4, else by half, which centers it; padding 30 and text height 10 gives y at the top
        // minus 10.
        if ((this.alignment & 2) == 0) {
            if ((this.alignment & 4) != 0) {
                y -= bodyHeight - layout.height;
            } else {
                y -= (bodyHeight - layout.height) / 2;
            }
        }

        // Tints the cached glyphs with the actor color, alpha included, times the style tint, so
        // fades apply to the text.
        this.fontCache.tint(this.tmpColor.set(this.getColor()).mul(this.style.tint));
        // Positions are cut to whole pixels.
        this.fontCache.setPosition((int) x, (int) y);
        this.fontCache.draw(batch, parentAlpha);
    }

    public Actor hit(float x, float y, boolean touchable) {
        float height = this.getHeight();

        Actor hit = super.hit(x, y, touchable);
        // For a touchable check this holds only when the table itself is touchable.
        if (hit == null && this.acceptsEmptyHits && (!touchable || this.getTouchable() == Touchable.enabled)) {
            return this;
        }

        if (hit != null && hit != this) {
            // The touch lies in the top padding band within the table's width.
            if (y <= height && y >= height - this.getPadTop() && x >= 0.0F && x <= this.getWidth()) {
                Actor current;
                // Walks up from the hit actor to the child held directly by this table; the hit
                // comes from this table's tree, so the walk ends.
                for (current = hit; current.getParent() != this; current = current.getParent()) {
                }

                // Only actors in a table cell are replaced by the table; the hand-placed inner
                // table keeps its own hits.
                if (this.getCell(current) != null) {
                    return this;
                }
            }
            return hit;
        } else {
            return hit;
        }
    }

    public float getPrefWidth() {
        // The text width plus left and right padding sets a minimum: text 120 wide with padding 10
        // on each side needs 140, even if the table's own width is smaller.
        return Math.max(super.getPrefWidth(), (this.fontCache == null || this.fontCache.getLayouts().size == 0
                ? 0.0F : this.fontCache.getLayouts().first().width)
                + this.getPadLeft() + this.getPadRight());
    }

    /**
     * Style values: the text tint, used when building the cache and on each draw, the background
     * drawable and the font; without a font no text is drawn.
     */
    public static final class TextBubbleStyle {
        public Color tint = new Color(1, 1, 1, 1);
        public Drawable background;
        public BitmapFont font;

        public TextBubbleStyle() {
        }

        public TextBubbleStyle(BitmapFont font, Color tint, Drawable background) {
            this.background = background;
            this.font = font;
            // The tint is copied into this style's own Color, so later changes to the passed color
            // do not carry over.
            this.tint.set(tint);
        }
    }
}
