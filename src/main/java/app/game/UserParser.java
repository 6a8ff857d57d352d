package app.game;

import com.facebook.model.GraphObject;

final class UserParser implements GraphConverter<NameValuePair> 
{  
  private FacebookUser owner;

  UserParser(FacebookUser owner)
  {
    this.owner = owner;
  }

  @Override
  public final Object convert(final GraphObject graphObject)
  {
    final GraphObject g = (GraphObject) graphObject;

    final NameValuePair tmp = new NameValuePair();

    tmp.key = g == null ? null : String.valueOf(g.getProperty("id"));
    tmp.value = g == null ? null : String.valueOf(g.getProperty("name"));
    return tmp;
  }
}
