/*
 * A mutable holder for one string key and its value, both visible within the package.
 */
package app.game;

public final class NameValuePair
{
    String key;
    String value;
}
