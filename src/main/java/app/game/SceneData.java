/*
 * Captures a card table's state as plain serializable arrays. The constructor walks the seats in
 * the collection's iteration order and builds one SceneNode per seat. Each node holds the display
 * name, side, image path, animation flag, phase, hand, selected cards, played cards, score history
 * and last card. Every card is stored as a SceneItem holding its code, its face sprite's x and y
 * in a new Vector2, and its rotation. setParts stores a separate card list the same way. Both
 * inner classes are non-static and keep a parent reference, so serializing either one also pulls
 * in the enclosing SceneData.
 */
package app.game;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.io.Serializable;
import java.util.Collection;

/**
 * Serializable snapshot of a table: one node per seat, each holding card names, positions,
 * rotations and scores.
 */
public final class SceneData implements Serializable {
    public int width;
    public int height;
    public boolean locked;
    public int order;
    public ButtonBinder.Side root;
    public int index;
    public SceneItem[] parts;
    public SceneNode[] nodes;

    public SceneData(final Collection<ButtonBinder> collection, final HeartsScoreBoard heartsScoreBoard, final int index, final boolean locked, final ButtonBinder.Side root) {
        // Fixed at 4 slots. A fifth seat throws ArrayIndexOutOfBoundsException, and fewer seats
        // leave trailing nulls.
        nodes = new SceneNode[4];
        this.index = index;
        this.locked = locked;
        this.root = root;
        int n = 0;
        for (final ButtonBinder seat : collection) {
            final SceneNode sceneNode = new SceneNode();
            // Falls back to playerName when the seat has no profile.
            sceneNode.label = ((seat.profile != null) ? seat.profile.name : seat.playerName);
            sceneNode.child = seat.getSide();
            sceneNode.id = seat.imagePath;
            // isAnimating is boxed into a Boolean field here.
            sceneNode.visible = seat.isAnimating();
            sceneNode.anchorType = seat.phase;
            final Array<Card> hand = seat.getHand();
            // An empty hand yields an empty array rather than null.
            final SceneItem[] heads = new SceneItem[hand.size];
            for (int i = 0; i < hand.size; ++i) {
                final Card card = hand.get(i);
                heads[i] = new SceneItem(card.code, new Vector2(card.faceSprite.getX(), card.faceSprite.getY()), card.faceSprite.getRotation());
            }
            sceneNode.heads = heads;
            final Array<Card> selectedCards = seat.selectedCards;
            // tails stays null when the seat has no selection list. heads and tailParts are always
            // arrays, because hand and playedCards are read without a null check.
            if (selectedCards != null) {
                final SceneItem[] tails = new SceneItem[selectedCards.size];
                for (int j = 0; j < selectedCards.size; ++j) {
                    final Card card2 = selectedCards.get(j);
                    tails[j] = new SceneItem(card2.code, new Vector2(card2.faceSprite.getX(), card2.faceSprite.getY()), card2.faceSprite.getRotation());
                }
                sceneNode.tails = tails;
            }
            final Array<Card> playedCards = seat.playedCards;
            final SceneItem[] tailParts = new SceneItem[playedCards.size];
            for (int k = 0; k < playedCards.size; ++k) {
                final Card card3 = playedCards.get(k);
                tailParts[k] = new SceneItem(card3.code, new Vector2(card3.faceSprite.getX(), card3.faceSprite.getY()), card3.faceSprite.getRotation());
            }
            sceneNode.tailParts = tailParts;
            // Every seat must have an entry in the score board; a missing one throws
            // NullPointerException here.
            final Array<Integer> list = heartsScoreBoard.scores.get(seat);
            // Scores are unboxed into an int array, so a null entry in the list would throw
            // NullPointerException.
            final int[] links = new int[list.size];
            for (int l = 0; l < links.length; ++l) {
                links[l] = list.get(l);
            }
            sceneNode.links = links;
            final Card lastCard = seat.getLastCard();
            // anchor stays null when the seat has no last card.
            if (lastCard != null) {
                sceneNode.anchor = new SceneItem(lastCard.code, new Vector2(lastCard.faceSprite.getX(), lastCard.faceSprite.getY()), lastCard.faceSprite.getRotation());
            }
            // Nodes fill slots in iteration order. For example, three seats fill slots 0 to 2 and
            // leave slot 3 null.
            nodes[n++] = sceneNode;
        }
    }

    /**
     * Each call replaces parts with a new array sized to the argument; an empty array gives an
     * empty parts array.
     */
    public final void setParts(final Array<Card> array) {
        this.parts = new SceneItem[array.size];
        for (int i = 0; i < array.size; ++i) {
            final Card card = array.get(i);
            this.parts[i] = new SceneItem(card.code, new Vector2(card.faceSprite.getX(), card.faceSprite.getY()), card.faceSprite.getRotation());
        }
    }

    public final class SceneItem implements Serializable
    {
        private SceneData parent;
        public String name;
        /**
         * Each item gets its own Vector2 built from the sprite's coordinates, so it does not alias
         * the sprite's state.
         */
        public Vector2 position;
        public float rotation;

        public SceneItem(final String name, final Vector2 position, final float rotation) {
            this.parent = SceneData.this;
            this.name = name;
            this.position = position;
            this.rotation = rotation;
        }
    }

    public final class SceneNode implements Serializable
    {
        private SceneData parent;
        public String label;
        public ButtonBinder.Side child;
        public ButtonBinder.Phase anchorType;
        public String id;
        public SceneItem[] tailParts;
        public SceneItem[] heads;
        public SceneItem[] tails;
        public int[] links;
        public SceneItem anchor;
        public Boolean visible;

        /**
         * Only code inside SceneData creates nodes, and each node records the enclosing instance
         * as parent.
         */
        SceneNode() {
            this.parent = SceneData.this;
        }
    }
}
