/*
 * Converts each education entry of a Facebook user, given as a GraphObject, into an Education
 * object for FacebookUser's education list.
 */
package app.game;

import com.facebook.model.GraphObject;

final class EducationParser implements GraphConverter<Education> 
{  
  private FacebookUser owner;

  EducationParser(FacebookUser owner) 
  {
    this.owner = owner;
  }

  @Override
  public final Object convert(final GraphObject graphObject) 
  {
    return new Education(graphObject);
  }
}
