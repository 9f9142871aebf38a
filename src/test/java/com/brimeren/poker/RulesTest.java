package com.brimeren.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * the rules under the jobs: judging a hand on the running canvas, and the deck
 */
public class RulesTest {
	
	private static Phone phone;
	
	@BeforeClass
	public static void start() throws Exception {
		
		phone = new Phone();
	}
	
	/** judges the hand, given as rank and suit pairs, and checks the payout and its name */
	private void judged(int payout, String name, int[] cards) throws Exception {
		
		phone.hand(cards);
		assertEquals(payout, phone.canvas.detectHand());
		if(name != null) assertEquals(name, Phone.get(phone.canvas, "winType"));
	}
	
	@Test
	public void detectHandPaysThePayTable() throws Exception {
		
		judged(0, null, new int[] {2,0, 5,1, 9,2, 11,3, 13,0});
		judged(0, null, new int[] {10,0, 3,1, 10,2, 5,3, 8,0});		// tens
		judged(0, null, new int[] {3,0, 4,1, 5,2, 5,3, 7,0});		// low pair, span 4
		judged(1, "One Pair", new int[] {11,0, 3,1, 11,2, 5,3, 8,0});
		judged(2, "Two Pair", new int[] {3,0, 8,1, 3,2, 8,3, 12,0});
		judged(3, "Three of a kind", new int[] {7,0, 7,1, 2,2, 7,3, 12,0});
		judged(5, "Straight", new int[] {9,0, 5,0, 7,2, 6,1, 8,3});
		judged(5, "Straight", new int[] {14,0, 12,2, 10,0, 11,1, 13,3});
		judged(7, "Flush", new int[] {2,2, 5,2, 9,2, 11,2, 13,2});
		judged(10, "Full house", new int[] {4,0, 9,1, 4,2, 9,3, 4,3});
		judged(25, "Four of a kind", new int[] {6,0, 6,1, 6,2, 14,3, 6,3});
		judged(50, "Straight Flush", new int[] {7,2, 5,2, 9,2, 6,2, 8,2});
		judged(250, "Royal Straight Flush", new int[] {13,3, 10,3, 14,3, 11,3, 12,3});
	}
	
	@Test
	public void aShuffledDeckDealsAll52Cards() {
		
		ShuffledDeck deck = new ShuffledDeck();
		deck.shuffle();
		deck.shuffle();		// as each next hand does
		Set<String> cards = new HashSet<String>();
		for(int i = 0; i < 52; i++){
			
			Card c = deck.getNextCard();
			assertTrue(c.getRankNumber() >= 2 && c.getRankNumber() <= 14);
			assertTrue(c.getSuiteNumber() >= 0 && c.getSuiteNumber() <= 3);
			cards.add(c.getCard());
		}
		assertEquals(52, cards.size());
		assertTrue(deck.getNewShuffledDeck().isEmpty());		// no cards of the first shuffle left
		
		// any card may come first from a fresh deck, not only the ordered deck's last one
		Set<String> firsts = new HashSet<String>();
		for(int i = 0; i < 20; i++){
			
			ShuffledDeck fresh = new ShuffledDeck();
			fresh.shuffle();
			firsts.add(fresh.getNextCard().getCard());
		}
		assertTrue(firsts.size() > 1);
		assertEquals("10J", new Card(10, 0).getRank() + new Card(11, 0).getRank());
		assertEquals("QKA", new Card(12, 1).getRank() + new Card(13, 2).getRank() + new Card(14, 3).getRank());
	}
}
