/*
 * Holds two strings, each set once in the constructor.
 */
package app.game;

public final class StringPair {
    private final String first;
    private final String second;
    
    public StringPair(String first, String second)
    {
      this.first = first;
      this.second = second;
    }
  }
