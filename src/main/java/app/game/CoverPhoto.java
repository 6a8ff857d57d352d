/*
 * Copies three properties of a cover graph object into fields, once, at construction.
 */
package app.game;

import com.facebook.model.GraphObject;

/**
 * A profile's cover: its id, the picture source and the offset of the shown part. A null graph
 * object leaves every field null.
 */
public final class CoverPhoto {

	/** One picture with its size. */
	public static final class Photo {
		/**
		 * Plain holder of size and source; CoverPhoto's constructor does not fill it.
		 */
		public Integer height;
		public Integer width;
		public String source;
	}

	private String id;
	private String source;
	private Integer offsetY;

	public CoverPhoto(final GraphObject cover) {
		if (cover == null) {
			return;
		}
		id = String.valueOf(cover.getProperty("id"));
		// String.valueOf turns a missing id or source into the text "null", not a null reference.
		source = String.valueOf(cover.getProperty("source"));
		offsetY = GraphResponseParser.getIntegerProperty(cover, "offset_y");
	}
}
