package com.brimeren.poker;

import java.util.Random;
import java.util.Stack;

/**
 * make a new shuffled deck
 * 
 */
public class ShuffledDeck {


	private static final long serialVersionUID = 1L;

	Stack deck;
	Card c;
	OrderedDeck o;
	int[][] shuff;
	Random generator;

public ShuffledDeck() {
	
	deck = new Stack();
	c = new Card();
	o = new OrderedDeck();
	shuff = o.getNewOrderedDeck();
	generator = new Random();
	}

public void shuffle(){
	
	int r;
	
	// Each call empties deck and pushes a fresh 52 cards, so no undealt cards pile up.
	deck.removeAllElements();
	for(int i =51; i > -1; i--){
	
		// nextInt(i + 1) returns 0 to i, so any undrawn card may come; the last pass takes index 0
		// directly.
		if(i > 0)
			r = generator.nextInt(i + 1);
		else
			r=0;
		
		c = new Card(shuff[0][r],shuff[1][r]);
		deck.push(c);
		normalizeDeck(i,r);		
	} 
}

/**
 * Moves entries index+1..last down one place and puts the drawn card at last. Undrawn cards stay
 * in 0..last-1. Example: last 51, index 3 moves 4..51 to 3..50, and the drawn card goes to 51.
 */
private void normalizeDeck(int last, int index){
	
	int[] tempCard = new int[2];

	tempCard[0] = shuff[0][index];
	tempCard[1] = shuff[1][index];
	
	// collapse the used ones
	for(int k = index; k < last; k++){
		
		try{
			
			// k+1 is at most last, which is at most 51, so the index stays inside the array.
			shuff[0][k] = shuff[0][k+1];
			shuff[1][k] = shuff[1][k+1];	
		}
		catch (IndexOutOfBoundsException e){
			
			System.out.println("error "+e);
		}							
	}	
	// place used card at top of array	
	shuff[0][last] = tempCard[0];   // place at end of list
	shuff[1][last] = tempCard[1];   // place at end of list

}

public Stack getNewShuffledDeck(){
	
	return deck;
}

public void printCurrentDeck(){
	
	while(!deck.isEmpty()){
		
		c = (Card) deck.pop();
		c.printCard();		
	}

}

public Card getNextCard(){

	// java.util.Stack throws EmptyStackException when popped empty.
	c = (Card) deck.pop();	
	return c;
}

}
