/*
 * Picks the card a computer player throws in a trick and the three cards it passes, reading that
 * player's hand, its getDeck() cards and the cards already in the trick. chooseCard first splits
 * on leading or following. It then checks whether the hand still holds 13 cards, whether it can
 * follow the led suit, and how many led-suit cards getDeck() holds, and it calls the static
 * rank-search helpers below. pickPassCards marks cards through nudgeCard and then reads them back
 * from the player's selectedCards. Several branches use MathUtils coin flips, so the same hand can
 * give different plays.
 */
package app.game;

import app.game.Card.Rank;
import app.game.Card.Suit;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;

public final class CardPlayStrategy {
	/**
	 * The one computer player whose cards every method here reads and whose pass selection
	 * pickPassCards changes.
	 */
	private ComputerPlayer	hand;

	public CardPlayStrategy( final ComputerPlayer hand ) {
		this.hand = hand;
	}

	/**
	 * trickCards holds the cards already thrown in this trick, so size 0 means leading and size 3
	 * means playing last; when following, tableTopCard supplies the led suit.
	 */
	public final Card chooseCard( final Array<Card> trickCards, final Card tableTopCard, final boolean heartsBroken ) {
		Array<Card> trickDeck = this.hand.getDeck();
		Array<Card> myHand = this.hand.getHand();
		Array<Card> clubCards = this.hand.findCardsBySuit( Suit.CLUB );
		Array<Card> diamondCards = this.hand.findCardsBySuit( Suit.DIAMOND );
		Array<Card> heartCards = this.hand.findCardsBySuit( Suit.HEART );
		Array<Card> spadeCards = this.hand.findCardsBySuit( Suit.SPADE );

		// Sorted once here, since later first() and peek() calls on these lists rely on this
		// order.
		clubCards.sort();
		diamondCards.sort();
		heartCards.sort();
		spadeCards.sort();
		Card throwThisCard = null;

		// the trick is empty, we're throwing the lead card
		if ( trickCards.size == 0 ) {
			// first hand, play 2C
			if ( myHand.size == 13 ) {
				// With a full hand the first club after sorting is led; first() on an empty Array
				// throws, so this path needs at least one club in hand.
				throwThisCard = clubCards.first();
				return throwThisCard;
			}

			// Suits rejected for this lead. Each pass of the loop either breaks or adds the suit
			// it looked at, so with four suits it runs at most five times.
			Array<Suit> skipSuits = new Array<Suit>();

			while ( true ) {
				Array<Card> findBySuit;
				Array<Card> ofClubs = this.hand.findCardsBySuit( Suit.CLUB );
				Array<Card> ofDiamonds = this.hand.findCardsBySuit( Suit.DIAMOND );
				Array<Card> ofHearts = this.hand.findCardsBySuit( Suit.HEART );
				Array<Card> ofSpades = this.hand.findCardsBySuit( Suit.SPADE );
				ofClubs.sort();
				ofDiamonds.sort();
				ofHearts.sort();
				ofSpades.sort();
				// The shortest suit wins, checked in club, diamond, spade, heart order with >=, so
				// ties go to the later suit: with 3 clubs, 3 diamonds and 2 spades, diamonds
				// replace clubs and spades then replace diamonds. Hearts count only once
				// heartsBroken is true, and an empty bestSuit ends the loop.
				Array<Card> bestSuit = new Array<Card>();

				// pick the shortest suit that is not skipped
				if ( !skipSuits.contains( Suit.CLUB, true ) && ofClubs.size > 0 ) {
					bestSuit = ofClubs;

					if ( !skipSuits.contains( Suit.DIAMOND, true ) && ofDiamonds.size > 0 && bestSuit.size >= ofDiamonds.size ) {
						bestSuit = ofDiamonds;
					}

					if ( !skipSuits.contains( Suit.SPADE, true ) && ofSpades.size > 0 && bestSuit.size >= ofSpades.size ) {
						bestSuit = ofSpades;
					}

					if ( !skipSuits.contains( Suit.HEART, true ) && heartsBroken && ofHearts.size > 0 && bestSuit.size >= ofHearts.size ) {
						bestSuit = ofHearts;
					}
				} else if ( !skipSuits.contains( Suit.DIAMOND, true ) && ofDiamonds.size > 0 ) {
					bestSuit = ofDiamonds;

					if ( !skipSuits.contains( Suit.SPADE, true ) && ofSpades.size > 0 && bestSuit.size >= ofSpades.size ) {
						bestSuit = ofSpades;
					}

					if ( !skipSuits.contains( Suit.HEART, true ) && heartsBroken && ofHearts.size > 0 && bestSuit.size >= ofHearts.size ) {
						bestSuit = ofHearts;
					}
				} else if ( !skipSuits.contains( Suit.SPADE, true ) && ofSpades.size > 0 ) {
					bestSuit = ofSpades;

					if ( !skipSuits.contains( Suit.HEART, true ) && heartsBroken && ofHearts.size > 0 && bestSuit.size >= ofHearts.size ) {
						bestSuit = ofHearts;
					}
				} else if ( !skipSuits.contains( Suit.HEART, true ) && heartsBroken && ofHearts.size > 0 ) {
					bestSuit = ofHearts;
				}

				if ( bestSuit.size > 0 ) {
					findBySuit = filterBySuit( trickDeck, bestSuit.get( 0 ).suit );

					// If getDeck() holds more than four cards of the chosen suit, that suit is
					// rejected and the loop retries with the next shortest.
					if ( findBySuit.size > 4 ) {
						skipSuits.add( bestSuit.first().suit );
					} else {
						// A spade lead while "s11" is absent from getDeck() must be the highest
						// spade ranked below queen; with no such spade, spades are skipped like an
						// over-full suit.
						if ( bestSuit.first().suit == Suit.SPADE && findCardByName( trickDeck, "s11" ) == null ) {
							throwThisCard = findHighestBelowRank( bestSuit, Rank.QUEEN );

							if ( throwThisCard == null ) {
								skipSuits.add( bestSuit.first().suit );
								continue;
							}
						} else {
							throwThisCard = bestSuit.first();
						}

						break;
					}
				} else {
					break;
				}
			}

			if ( throwThisCard != null ) {
				return throwThisCard;
			}

			// Fallback once every suit is rejected: the card with the lowest rank ordinal in the
			// whole hand, keeping the earlier card on a tie because the comparison is strict.
			throwThisCard = myHand.get( 0 );

			for ( int i = 1; i < myHand.size; i++ ) {
				if ( throwThisCard.rank.ordinal() > myHand.get( i ).rank.ordinal() ) {
					throwThisCard = myHand.get( i );
				}
			}

			if ( throwThisCard != null ) {
				return throwThisCard;
			}
			else {
				return myHand.random();
			}
		} else {
			Suit trickCard = tableTopCard.suit;
			boolean sameSuit = hand.findCardsBySuit( trickCard ).size > 0;

			if ( sameSuit == false ) {
				// no cards of that suit, dump a card
				if ( myHand.size == 13 ) {
					Boolean goodMatch = false;
					throwThisCard = null;

					// highest ranked card that is neither a heart nor the queen of spades
					for ( int i = 0; i < myHand.size; i++ ) {
						Card validCard = myHand.get( i );

						if ( goodMatch ) {
							if ( throwThisCard == null ) {
								throwThisCard = validCard;
							}
							else if ( throwThisCard.rank.ordinal() < validCard.rank.ordinal() ) {
								throwThisCard = validCard;
							}

							continue;
						}

						// Hearts and the queen of spades are passed over, so a full hand holding
						// nothing else returns null.
						if ( validCard.suit == Suit.HEART || validCard.suit == Suit.SPADE && validCard.rank == Rank.QUEEN ) {
							continue;
						}

						if ( throwThisCard == null ) {
							throwThisCard = validCard;
						}
						else if ( throwThisCard.rank.ordinal() < validCard.rank.ordinal() ) {
							throwThisCard = validCard;
						}
					}

					return throwThisCard;
				}

				// Holding "s11" gives an even chance of throwing it. If that flip fails, hearts
				// are not tried and play drops to the discard below. Without "s11", the last heart
				// after sorting is thrown.
				if ( hand.findCard( "s11" ) != null ) {
					if ( MathUtils.randomBoolean( 0.5f ) ) {
						throwThisCard = hand.findCard( "s11" );
					}
				} else if ( heartCards.size > 0 ) {
					throwThisCard = heartCards.peek();
				}

				if ( throwThisCard != null ) {
					return throwThisCard;
				}

				// A second flip chooses between the card with the highest rank ordinal in the hand
				// (the first one on ties) and a random card.
				if ( MathUtils.randomBoolean() ) {
					//dump a card with highest rank
					throwThisCard = myHand.get( 0 );

					for ( int i = 1; i < myHand.size; i++ ) {
						if ( throwThisCard.rank.ordinal() < myHand.get( i ).rank.ordinal() ) {
							throwThisCard = myHand.get( i );
						}
					}
					return throwThisCard;
				}
				else {
					//dump a random card
					return myHand.random();
				}
			} else {
				// match suit, we have that suit
				throwThisCard = null;
				Card highestCard = null;

				// full hand, play the top club
				if ( myHand.size == 13 ) {
					// With a full hand the last club after sorting is thrown whatever suit was
					// led; with no clubs a random card from the hand is played.
					if ( clubCards.size > 0 ) {
						throwThisCard = clubCards.peek();
					}

					if ( throwThisCard != null ) {
						return throwThisCard;
					}

					return this.hand.getHand().random();
				}
				else {
					// try to throw across, play weak card to strong card, play to hand
					Array<Card> trickDeckOfSuit = filterBySuit( trickDeck, tableTopCard.suit );
					// trickDeckOfSuit holds the led-suit cards in getDeck(); fewer than five
					// selects the cautious branch. Checked before that, playing last into a trick
					// worth at most one point, for example a single heart, plays the top card of
					// the suit.
					Array<Card> myHandOfSuit = this.hand.findCardsBySuit( tableTopCard.suit );

					// sort so peek() gives the high card in suit
					myHandOfSuit.sort();

					// if we play last in the trick, process it specially
					if ( trickCards.size == 3 && countPenaltyPoints( trickCards ) <= 1 ) {
						// play the top card unless it is the queen of spades
						if ( myHandOfSuit.peek().code.compareToIgnoreCase( "s11" ) != 0 ) {
							return myHandOfSuit.peek();
						} else {
							// If that top card is "s11", the highest card below queen is tried,
							// and failing that the lowest card of the suit.
							throwThisCard = findHighestBelowRank( myHandOfSuit, Rank.QUEEN );

							if ( throwThisCard != null ) {
								return throwThisCard;
							}
						}

						throwThisCard = myHandOfSuit.first();
						return throwThisCard;
					} else if ( trickDeckOfSuit.size < 5 /* number in trick deck before we play cautiously */ ) {
						// throwing hearts, make sure not to take it
						// play just below the highest card on the table, else just above it
						if ( tableTopCard.suit == Suit.HEART ) {
							highestCard = findHighestOfSuit( trickCards, tableTopCard.suit );
							throwThisCard = findHighestBelowRank( myHandOfSuit, highestCard.rank );

							if ( throwThisCard != null ) {
								return throwThisCard;
							} else {
								throwThisCard = findLowestAboveRank( myHandOfSuit, highestCard.rank );

								if ( throwThisCard != null ) {
									return throwThisCard;
								}
							}
						}

						// spades while the queen is not on the table
						if ( tableTopCard.suit == Suit.SPADE && findCardByName( trickCards, "s11" ) == null ) {
							// look for a card lower than the highest card
							highestCard = findHighestOfSuit( trickCards, tableTopCard.suit );
							throwThisCard = findHighestBelowRank( myHandOfSuit, highestCard.rank );

							if ( throwThisCard != null ) {
								return throwThisCard;
							}

							// look for a card lower than the queen
							throwThisCard = findHighestBelowRank( myHandOfSuit, Rank.QUEEN );

							if ( throwThisCard != null ) {
								return throwThisCard;
							}

							// When every spade held ranks queen or above, the lowest above queen
							// is thrown: holding queen and king gives the king, so "s11" is kept
							// back.
							throwThisCard = findLowestAboveRank( myHandOfSuit, Rank.QUEEN );

							if ( throwThisCard != null ) {
								return throwThisCard;
							}
						}

						// dump something just below the highest
						highestCard = findHighestOfSuit( trickCards, tableTopCard.suit );
						// Every led suit whose suit-specific checks found nothing ends here: just
						// under the table's highest card, then just over it, then the top card of
						// the suit.
						throwThisCard = findHighestBelowRank( myHandOfSuit, highestCard.rank );

						if ( throwThisCard != null ) {
							return throwThisCard;
						}

						throwThisCard = findLowestAboveRank( myHandOfSuit, highestCard.rank );

						if ( throwThisCard != null ) {
							return throwThisCard;
						}

						return myHandOfSuit.peek();
					} else {
						// play aggressively
						// play the highest rank card below the trick card

						// search for highest card on table
						highestCard = findHighestOfSuit( trickCards, tableTopCard.suit );

						// last to play and no penalty points in the trick: play our highest card of the suit
						if ( trickCards.size == 3 && countPenaltyPoints( trickCards ) == 0 && tableTopCard.suit != Suit.SPADE ) {
							throwThisCard = findHighestOfSuit( myHand, tableTopCard.suit );
							return throwThisCard;
						}

						// search for a card right below
						Array<Card> findCardsBySuit = filterBySuit( myHand, tableTopCard.suit );
						// If no card of the led suit ranks below the table's highest, the lowest
						// card of the suit is played.
						throwThisCard = findHighestBelowRank( findCardsBySuit, highestCard.rank );

						if ( throwThisCard != null ) {
							return throwThisCard;
						}

						throwThisCard = myHandOfSuit.first();
					}
				}
				return throwThisCard;
			}
		}
	}

	/**
	 * Matches the card code case-insensitively and returns the first match, or null.
	 */
	private static Card findCardByName( final Array<Card> cards, final String code ) {
		for ( Card card : cards ) {
			if ( card.code.equalsIgnoreCase( code ) ) {
				return card;
			}
		}

		return null;
	}

	/**
	 * Sorts the given array in place, then scans from its end and returns the first card whose
	 * rank ordinal is below the limit. With cards sorting as ordinals 2, 5 and 9 and a limit of 7,
	 * the 9 is skipped and the 5 returned; null if none is lower.
	 */
	private static Card findHighestBelowRank( final Array<Card> cards, final Rank rank ) {
		cards.sort();

		for ( int i = cards.size - 1; i >= 0; i-- ) {
			if ( cards.get( i ).rank.ordinal() < rank.ordinal() ) {
				return cards.get( i );
			}
		}

		return null;
	}

	/**
	 * Sorts in place and returns the first card from the start with a higher rank ordinal, or
	 * null: ordinals 2, 5 and 9 with a limit of 4 give the 5.
	 */
	private static Card findLowestAboveRank( final Array<Card> cards, final Rank rank ) {
		cards.sort();

		for ( int i = 0; i < cards.size; i++ ) {
			if ( cards.get( i ).rank.ordinal() > rank.ordinal() ) {
				return cards.get( i );
			}
		}

		return null;
	}

	/**
	 * Returns a new array holding the cards of one suit in their original order, leaving the input
	 * untouched.
	 */
	private static Array<Card> filterBySuit( final Array<Card> deck, final Suit suit ) {
		Array<Card> outCards = new Array<Card>();

		for ( Card card : deck ) {
			if ( card.suit == suit ) {
				outCards.add( card );
			}
		}

		return outCards;
	}

	/**
	 * Returns the total number of penalty points in the cards.
	 */
	private static int countPenaltyPoints( final Array<Card> cards ) {
		// For example, two hearts plus the queen of spades sum to 15; other suits add nothing.
		int sum = 0;

		for ( Card card : cards ) {
			switch ( card.suit ) {
			case HEART:
				// all hearts are one point
				sum++;
				break;

			case SPADE:
				// queen is 13 points
				if ( card.rank == Rank.QUEEN ) {
					sum += 13;
				}
				break;
			}
		}

		return sum;
	}

	/**
	 * Starts from the first card whatever its suit and replaces it only with a later card of the
	 * given suit whose rank ordinal is higher. A null suit therefore returns the first card, and
	 * an empty array throws.
	 */
	private static Card findHighestOfSuit( final Array<Card> cards, final Suit suit ) {
		Card highest = cards.get( 0 );

		for ( int i = 1; i < cards.size; i++ ) {
			if ( suit != null && cards.get( i ).suit == suit && highest.rank.ordinal() < cards.get( i ).rank.ordinal() ) {
				highest = cards.get( i );
			}
		}

		return highest;
	}

	/**
	 * Returns the codes of the cards to pass joined by commas, or null if none end up selected.
	 */
	public final String pickPassCards() {
		HashMap<Suit, Array<Card>> handMap = new HashMap<Suit, Array<Card>>();

		handMap.put( Suit.CLUB, this.hand.findCardsBySuit( Suit.CLUB ) );
		handMap.put( Suit.DIAMOND, this.hand.findCardsBySuit( Suit.DIAMOND ) );
		handMap.put( Suit.HEART, this.hand.findCardsBySuit( Suit.HEART ) );
		handMap.put( Suit.SPADE, this.hand.findCardsBySuit( Suit.SPADE ) );

		// In this branch the special card is sent only when fewer than three spades are held,
		// while the other branch always sends it; both then add the ace and king of spades if
		// held.
		if ( MathUtils.randomBoolean() ) {
			int count = 0;
			Card card = this.hand.getSpecialCard();

			if ( card != null && handMap.get( Suit.SPADE ).size < 3 ) {
				this.hand.nudgeCard( card );
				count++;
			}

			card = findCardWithRank( handMap.get( Suit.SPADE ), Rank.ACE );

			if ( card != null ) {
				this.hand.nudgeCard( card );
				count++;
			}

			card = findCardWithRank( handMap.get( Suit.SPADE ), Rank.KING );

			if ( card != null ) {
				this.hand.nudgeCard( card );
				count++;
			}

			// fillFromHearts receives count by value, so the count here is not updated by it.
			if ( count != 3 ) {
				this.fillFromHearts( count, handMap );
			}
		} else {
			int count = 0;
			Card card = this.hand.getSpecialCard();

			if ( card != null ) {
				this.hand.nudgeCard( card );
				count++;
			}

			card = findCardWithRank( handMap.get( Suit.SPADE ), Rank.ACE );

			if ( card != null ) {
				this.hand.nudgeCard( card );
				count++;
			}

			card = findCardWithRank( handMap.get( Suit.SPADE ), Rank.KING );

			if ( card != null ) {
				this.hand.nudgeCard( card );
				count++;
			}

			if ( count != 3 ) {
				this.fillFromHearts( count, handMap );
			}
		}

		// The result comes from selectedCards, not from the cards counted above.
		Array<Card> cards = this.hand.selectedCards;

		if ( cards.size != 3 ) {
			// handle case where there arent enough cards to pass
			Array<Card> myHand = this.hand.getHand();

			// Tops up in hand order until there are three, skipping cards already selected by
			// identity; cards are added to selectedCards directly, without nudgeCard.
			for ( int i = 0; i < myHand.size; i++ ) {
				Card outCard = myHand.get( i );
				if ( !cards.contains( outCard, true ) ) {
					cards.add( outCard );
				}

				if ( cards.size == 3 ) {
					break;
				}
			}
		}

		// create the comma separated string of the card codes
		String parcelString = null;

		for ( Card card : cards ) {
			if ( parcelString == null ) {
				parcelString = card.code;
			}
			else {
				parcelString = parcelString + "," + card.code;
			}
		}

		return parcelString;
	}

	/**
	 * Tries the ace, king and queen of hearts, then clubs and diamonds from the highest down,
	 * returning as soon as count reaches 3.
	 */
	private void fillFromHearts( int count, final HashMap<Suit, Array<Card>> handMap ) {
		Card card = findCardWithRank( handMap.get( Suit.HEART ), Rank.ACE );

		if ( card != null ) {
			this.hand.nudgeCard( card );
			count++;

			if ( count == 3 ) {
				return;
			}
		}

		card = findCardWithRank( handMap.get( Suit.HEART ), Rank.KING );

		if ( card != null ) {
			this.hand.nudgeCard( card );
			count++;

			if ( count == 3 ) {
				return;
			}
		}

		card = findCardWithRank( handMap.get( Suit.HEART ), Rank.QUEEN );

		if ( card != null ) {
			this.hand.nudgeCard( card );
			count++;

			if ( count == 3 ) {
				return;
			}
		}

		// Both lists in handMap are sorted in place. The suit with fewer cards goes first and ties
		// go to diamonds: with 2 clubs, 4 diamonds and count 1, both clubs are nudged and count
		// reaches 3.
		Array<Card> closeCards = handMap.get( Suit.CLUB );
		closeCards.sort();

		Array<Card> diamondCards = handMap.get( Suit.DIAMOND );
		diamondCards.sort();

		// all of the shorter suit, highest first, then the other suit
		if ( closeCards.size < diamondCards.size ) {
			for ( int i = closeCards.size - 1; i >= 0; i-- ) {
				this.hand.nudgeCard( closeCards.get( i ) );
				count++;

				if ( count == 3 ) {
					return;
				}
			}

			for ( int i = diamondCards.size - 1; i >= 0; i-- ) {
				this.hand.nudgeCard( diamondCards.get( i ) );
				count++;

				if ( count == 3 ) {
					return;
				}
			}
		} else {
			for ( int i = diamondCards.size -  1; i >= 0; i-- ) {
				this.hand.nudgeCard( diamondCards.get( i ) );
				count++;

				if ( count == 3 ) {
					return;
				}
			}

			for ( int i = closeCards.size - 1; i >= 0; i-- ) {
				this.hand.nudgeCard( closeCards.get( i ) );
				count++;
	
				if ( count == 3 ) {
					return;
				}
			}
		}
	}

	/**
	 * Returns the first card with exactly this rank, or null; suit is not checked, so callers pass
	 * a single-suit list.
	 */
	private static Card findCardWithRank( final Array<Card> cards, final Rank rank ) {
		for ( Card aCard : cards ) {
			if ( aCard.rank == rank ) {
				return aCard;
			}
		}

		return null;

	}
}
