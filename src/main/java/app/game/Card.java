/*
 * Represents one playing card, built either from a short code or from a suit and rank. Both paths
 * end in setup, which fills the code and loads the matching face and back sprites. placeAt moves,
 * scales and rotates both sprites together, so either side can be drawn in the same spot.
 * compareTo gives a sort order by suit, then rank.
 */
package app.game;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;

public final class Card implements Comparable
{
    private String backImageName;
    boolean selected;
    public Suit suit;
    public Rank rank;
    public String code;
    public Sprite faceSprite;
    Sprite backSprite;
    boolean faceUp;
    
    /**
     * The code is a suit letter S, D, H or C followed by a number from 1 to 13, where 1 is TWO and
     * 13 is ACE. For example, "H12" gives index 11, which is HEART KING.
     */
    public Card(final String code, final String backImageName) {
        this.faceUp = true;
        this.code = code;
        final char suit = code.charAt(0);
        if (suit == 'S') {
            this.suit = Suit.SPADE;
        }
        else if (suit == 'D') {
            this.suit = Suit.DIAMOND;
        }
        else if (suit == 'H') {
            this.suit = Suit.HEART;
        }
        else if (suit == 'C') {
            this.suit = Suit.CLUB;
        }
        this.rank = Rank.values()[Integer.parseInt(code.substring(1)) - 1];
        this.backImageName = backImageName;
        this.setup();
    }
    
    public Card(final Suit suit, final Rank rank, final String backImageName) {
        this.faceUp = true;
        this.rank = rank;
        this.suit = suit;
        this.backImageName = backImageName;
        this.setup();
    }
    
    private void setup() {
        // Rebuilds the code in the same form the string constructor reads, so a SPADE ACE becomes
        // "S13".
        this.code = this.suit.name().charAt(0) + "" + (this.rank.ordinal() + 1);
        this.faceSprite = CardAssets.cardSprite(this.suit.ordinal(), this.rank.ordinal() + 1);
        this.backSprite = CardAssets.cardBack(this.backImageName);
        // The back starts centred on screen at 0.65 scale, and placeAt replaces both values.
        this.backSprite.setPosition(GameConstants.screenWidth / 2 - this.backSprite.getWidth() / 2.0f, GameConstants.screenHeight / 2 - this.backSprite.getHeight() / 2.0f);
        this.backSprite.setScale(0.65f);
        // An origin at the bottom centre makes the rotation in placeAt pivot there, for both sides
        // alike.
        this.faceSprite.setOrigin(this.faceSprite.getWidth() / 2.0f, 0.0f);
        this.backSprite.setOrigin(this.backSprite.getWidth() / 2.0f, 0.0f);
    }
    
    public final void placeAt(final Vector2 position, final float degree, final float scaleX, final float scaleY) {
        this.faceSprite.setScale(scaleX, scaleY);
        this.faceSprite.setPosition(position.x, position.y);
        this.faceSprite.setRotation(degree);
        this.backSprite.setScale(scaleX, scaleY);
        this.backSprite.setPosition(position.x, position.y);
        this.backSprite.setRotation(degree);
    }
    
    /**
     * Sorts suits in the order club, diamond, spade, heart, and within a suit by rank. For
     * example, CLUB ACE against DIAMOND TWO gives 0 - 1 = -1, so the club comes first.
     */
    public final int compareTo(final Object other0) {
        final Card other = (Card)other0;
        int mySuit = 0;
        int otherSuit = 0;
        if (this.suit == Suit.CLUB) {
            mySuit = 0;
        }
        else if (this.suit == Suit.DIAMOND) {
            mySuit = 1;
        }
        else if (this.suit == Suit.SPADE) {
            mySuit = 2;
        }
        else {
            mySuit = 3;
        }
        if (other.suit == Suit.CLUB) {
            otherSuit = 0;
        }
        else if (other.suit == Suit.DIAMOND) {
            otherSuit = 1;
        }
        else if (other.suit == Suit.SPADE) {
            otherSuit = 2;
        }
        else {
            otherSuit = 3;
        }
        final int myRank = this.rank.ordinal();
        final int otherRank = other.rank.ordinal();
        if (mySuit - otherSuit == 0) {
            return myRank - otherRank;
        }
        return mySuit - otherSuit;
    }
    
    public enum Suit
    {
        SPADE, 
        DIAMOND, 
        HEART, 
        CLUB;
    }
    
    public enum Rank
    {
        TWO, 
        THREE, 
        FOUR, 
        FIVE, 
        SIX, 
        SEVEN, 
        EIGHT, 
        NINE, 
        TEN, 
        JACK, 
        QUEEN, 
        KING, 
        ACE;
    }
}
