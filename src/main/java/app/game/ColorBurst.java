/*
 * Settings holder for a burst effect. Each instance creates its own ShapeRenderer and starts with
 * size 100, line width 2, speed 100 and zero offsets.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public final class ColorBurst{

	public Color color;
	public ShapeRenderer shapes;
	public float offsetX, offsetY;
	public int maxSize;
	public float lineWidth;
	public float speed;
	public int frame;
	
	public ColorBurst(Color color){
		this.color = color;
		shapes = new ShapeRenderer();
		offsetX=0;
		offsetY=0;
		maxSize=100;
		lineWidth=2;
		speed=100;
	}
}
