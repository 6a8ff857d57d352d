/*
 * Converts a Graph API object into a NameValuePair that holds its id property as key and its name
 * property as value.
 */
package app.game;

import com.facebook.model.GraphObject;

final class LanguageMapper implements GraphConverter<NameValuePair> 
{  
  private FacebookUser owner;

  LanguageMapper(FacebookUser owner)
  {
    this.owner = owner;
  }

  @Override
  public final Object convert(final GraphObject graphObject)
  {
    final NameValuePair language = new NameValuePair();

    // A null object gives a null key and value, while a missing property becomes the string "null"
    // through String.valueOf.
    language.key = graphObject == null ? null : String.valueOf(graphObject.getProperty("id"));
    language.value = graphObject == null ? null : String.valueOf(graphObject.getProperty("name"));
    return language;
  }
}
