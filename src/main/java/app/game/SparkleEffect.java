/*
 * Screen-wide sparkle animation made of 100 particles, each its own instance of this class with
 * its own sprite copy. The public constructor fills the particle array, and draw steps every
 * particle once per frame. Each particle rotates, drifts, fades in to 0.5 alpha and back out,
 * waits a random delay under 3 seconds while hidden, then respawns at a random spot.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.util.Calendar;
import java.util.Iterator;

public final class SparkleEffect
{
    /**
     * A particle whose centre leaves this 800 by 480 area reverses its spin and its drift.
     */
    private static Rectangle bounds = new Rectangle(0.0F, 0.0F, 800.0F, 480.0F);
    private float alpha = 0.0F;
    private int alphaDirection = 1;
    private Array<SparkleEffect> particles = new Array<SparkleEffect>();
    private int spinDirection;
    private boolean moveX;
    private boolean moveY;
    private Sprite sprite;
    private Stopwatch timer;

    private SparkleEffect(Sprite particleSprite)
    {
        this.sprite = new Sprite(particleSprite);
        this.sprite.setAlpha(0.0F);
        // Scale is random in [0.5, 1.5).
        this.sprite.setScale(MathUtils.random.nextFloat() + 0.5F);
        // Keeps x between 5 and 784 - width; for example, width 20 gives nextInt(765) + 5, which
        // is 5 to 769.
        this.sprite.setPosition((float)(MathUtils.random.nextInt(785 - (int) particleSprite.getWidth()) + 5), (float)(MathUtils.random.nextInt(465 - (int) particleSprite.getWidth()) + 5));
        // The duration, under 3000, is the hidden wait after the first fade-out; the first fade-in
        // starts at once.
        this.timer = new Stopwatch(MathUtils.random.nextInt(3000));

        switch (MathUtils.random.nextInt(2))
        {
            case 1:
                this.spinDirection = -1;
                break;
            default:
                this.spinDirection = 1;
        }

        this.moveX = MathUtils.random.nextBoolean();

        // At least one axis always moves: when x is off, y is forced on.
        if (!this.moveX)
        {
            this.moveY = true;
        }
        else
        {
            this.moveY = MathUtils.random.nextBoolean();
        }
    }

    /**
     * The byte argument only selects this overload; draw iterates the 100 particles built here.
     */
    public SparkleEffect(Sprite particleSprite, byte dummy)
    {
        int bound = 0;

        while (bound < 100)
        {
            this.particles.add(new SparkleEffect(particleSprite));
            ++bound;
        }
    }

    private void drawParticle(Batch batch)
    {
        this.sprite.draw(batch);
        // spinDirection drives both the rotation (0.5 degrees per frame) and the drift (0.2 units
        // per frame on each enabled axis), so they share a sign.
        this.sprite.rotate((float) this.spinDirection * 0.5F);

        if (this.moveX)
        {
            this.sprite.setX(this.sprite.getX() + (float) this.spinDirection * 0.2F);
        }

        if (this.moveY)
        {
            this.sprite.setY(this.sprite.getY() + (float) this.spinDirection * 0.2F);
        }

        this.sprite.setAlpha(this.alpha);
        // Alpha changes by 0.01 per frame, so a fade from 0 to 0.5 takes about 50 frames; the
        // sprite shows the previous frame's value.
        this.alpha += (float) this.alphaDirection * 0.01F;

        if (this.alpha < 0.0F)
        {
            this.alpha = 0.0F;
            this.timer.start();
        }

        if (this.alpha > 0.5F)
        {
            this.alpha = 0.5F;
        }

        // While hidden, later frames wait until the stopwatch has run longer than its duration
        // before respawning.
        if (this.alpha <= 0.0F)
        {
            if (!this.timer.started)
            {
                this.timer.start();
            }
            else
            {
                Stopwatch stopwatch = this.timer;
                // respawn once the hidden delay has elapsed
                if (stopwatch.started ? Calendar.getInstance().getTimeInMillis() - stopwatch.startTime > stopwatch.duration : 0L > stopwatch.duration)
                {
                    // Clearing the stopwatch lets the next fade-out start a fresh random wait, and
                    // alphaDirection 1 begins a new fade-in.
                    this.timer.duration = MathUtils.random.nextInt(3000);
                    this.timer.elapsed = 0L;
                    this.timer.startTime = 0L;
                    this.timer.started = false;
                    this.sprite.setPosition((float)(MathUtils.random.nextInt(785 - (int) this.sprite.getWidth()) + 5), (float)(MathUtils.random.nextInt(465 - (int) this.sprite.getWidth()) + 5));
                    this.sprite.setScale(MathUtils.random.nextFloat() + 0.5F);
                    this.alphaDirection = 1;

                    switch (MathUtils.random.nextInt(2))
                    {
                        case 0:
                            this.spinDirection = -1;
                            break;
                        default:
                            this.spinDirection = 1;
                    }

                    this.moveX = MathUtils.random.nextBoolean();

                    if (!this.moveX)
                    {
                        this.moveY = true;
                    }
                    else
                    {
                        this.moveY = MathUtils.random.nextBoolean();
                    }
                }
            }
        }

        // Hitting the 0.5 cap turns the fade around.
        if (this.alpha >= 0.5F)
        {
            this.alphaDirection = -1;
        }

        if (!bounds.contains(this.sprite.getX() + this.sprite.getWidth() / 2.0F, this.sprite.getY() + this.sprite.getWidth() / 2.0F))
        {
            this.spinDirection = -this.spinDirection;
        }
    }

    public final void draw(Batch spriteBatch)
    {
        Iterator<SparkleEffect> iterator = this.particles.iterator();

        while (iterator.hasNext())
        {
            SparkleEffect particle = iterator.next();
            particle.drawParticle(spriteBatch);
        }
    }
}
