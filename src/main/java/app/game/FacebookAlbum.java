/*
 * Holds the fields of one Facebook album, read once from a GraphObject in the constructor. Text
 * fields pass the raw property through String.valueOf. The owner, count, timestamps and upload
 * flag are parsed by GraphResponseParser helpers. The source object is kept alongside the parsed
 * values, and with a null album every reference field stays null.
 */
package app.game;

import com.facebook.model.GraphObject;

public final class FacebookAlbum
{
  private String id = null;
  private GraphUser2 from = null;
  private String name = null;
  private String description = null;
  private String location = null;
  private String link = null;
  private Integer count = null;
  private String privacy = null;
  private String coverPhoto = null;
  private String type = null;
  private final GraphObject source;
  private long createdTime;
  private long updatedTime;
  private boolean canUpload;
  
  FacebookAlbum(GraphObject album)
  {
    source = album;
    // A null album returns early, so createdTime and updatedTime stay 0 and canUpload stays false.
    if (album == null) {
      return;
    }
    // If getProperty returns null, String.valueOf stores the four-character text "null" rather
    // than a null reference.
    id = (album == null ? null : String.valueOf(album.getProperty("id")));
    
    from = GraphResponseParser.getIdNameProperty(album, "from");
    name = (album == null ? null : String.valueOf(album.getProperty("name")));
    description = (album == null ? null : String.valueOf(album.getProperty("description")));
    location = (album == null ? null : String.valueOf(album.getProperty("location")));
    link = (album == null ? null : String.valueOf(album.getProperty("link")));
    count = GraphResponseParser.getIntegerProperty(album, "count");
    privacy = (album == null ? null : String.valueOf(album.getProperty("privacy")));
    coverPhoto = (album == null ? null : String.valueOf(album.getProperty("cover_photo")));
    type = (album == null ? null : String.valueOf(album.getProperty("type")));
    createdTime = GraphResponseParser.getLongProperty(album, "created_time");
    updatedTime = GraphResponseParser.getLongProperty(album, "updated_time");
    canUpload = GraphResponseParser.getBooleanProperty(album, "can_upload");
  }
}
